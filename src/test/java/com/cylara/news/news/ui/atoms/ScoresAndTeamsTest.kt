/*
 * Two home-screen tests. The first waits for a banner, treats the banner's parent RecyclerView as
 * the banner row, and scrolls to the row's end until a LiveGameCardView is shown. It checks the
 * card's teams and scores, clicks the game, and reads the recorded start intent from Robolectric
 * to see that the in-app browser opens with the game URL. The second test locates the
 * TeamPickerAdapter list, expects two teams, clicks the first team and checks that the team page
 * replaced top news.
 */
package com.cylara.news.news.ui.atoms

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.AppTestRunner
import com.cylara.news.browser.BrowserActivity
import com.cylara.news.launchHome
import com.cylara.news.news.ui.adapter.TeamPickerAdapter
import com.cylara.news.news.topnews.InAppMessageView
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The live games of the breaking feed show as score cards at the end of the banner row over
 * top news, and tapping a game opens its page in the in-app browser; the team picker heads top news
 * with the config's teams, and picking a team opens its team page.
 */
@RunWith(AppTestRunner::class)
class ScoresAndTeamsTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Depth-first list of this view and all its descendants, each parent before its children.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun liveGamesShowTheirScoresAndOpenTheGame() {
        val home = launchHome()
        settle(30) { home.window.decorView.all().any { it is InAppMessageView } }
        // Takes the first banner's direct parent as the banner row; the cast throws if that parent
        // is not a RecyclerView.
        val banners = home.window.decorView.all().first { it is InAppMessageView }.parent as RecyclerView
        settle(10) {
            banners.scrollToPosition(banners.adapter!!.itemCount - 1)
            // isShown also requires every ancestor to be visible, so the card has to be on screen,
            // not merely bound.
            home.window.decorView.all().any { it is LiveGameCardView && it.isShown }
        }
        val card = home.window.decorView.all().first { it is LiveGameCardView }
        val shown = visibleTexts(card)
        assertTrue(shown.toString(), shown.containsAll(listOf("HAL", "2", "TOR", "1", "HAL @ TOR")))

        // Climbs from the matchup label to the first ancestor that handles clicks; the !! throws
        // if none does.
        var game: View? = card.all().first { it is android.widget.TextView && it.text.toString() == "HAL @ TOR" }
        while (game != null && !game.hasOnClickListeners()) game = game.parent as? View
        game!!.performClick()
        settle(3)
        // Robolectric records start intents instead of launching them; this reads one to check its
        // target class and url extra.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component?.className)
        assertTrue(started.getStringExtra("args_url").orEmpty().endsWith("/deportes/halcones-toros-en-vivo"))
    }

    /**
     * Depth-first search that returns the first RecyclerView whose adapter is a TeamPickerAdapter,
     * or null while no such list is attached.
     */
    private fun picker(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is TeamPickerAdapter -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { picker(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun pickingATeamOpensItsTeamPage() {
        val home = launchHome()
        // Uses childCount rather than itemCount, so the wait lasts until team rows are laid out
        // and can be clicked.
        settle(30) { (picker(home.window.decorView)?.childCount ?: 0) > 0 }
        val teams = picker(home.window.decorView)!!
        assertEquals(2, teams.adapter!!.itemCount)
        var team: View? = teams.getChildAt(0)
        // Descends through first children until it reaches a view with a click listener; the
        // result is null if none lies on that chain.
        while (team != null && !team.hasOnClickListeners()) team = (team as? android.view.ViewGroup)?.getChildAt(0)
        team!!.performClick()
        val lead = "Video: los goles de la jornada en dos minutos"
        settle(30) { visibleTexts(home.window.decorView).contains(lead) }
        val shown = visibleTexts(home.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Halcones", lead)) && !shown.contains("Noticias de hoy"))
    }
}
