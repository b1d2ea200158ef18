/*
 * Walks from the discover menu into the alert settings, checks that the topic headers and topics
 * appear in order, and then toggles the sports topic twice. Each toggle is checked in two places:
 * the push channel's tag set, and the stored tag row read from the Room database on the IO
 * dispatcher. The tap helper finds a Compose semantics node by its exact text and invokes its
 * click action directly, without dispatching a touch.
 */
package com.cylara.news.news.notifications

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.cylara.news.AppTestRunner
import com.cylara.news.composeRoots
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.launchHome
import com.cylara.news.settle
import com.cylara.news.subtree
import com.cylara.news.visibleTexts
import com.nbcuni.telemundostation.tlmd48.R
import com.urbanairship.UAirship
import contentserver.ContentServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * "customize alerts" in the discover menu lists the news topics and the weather topic of
 * R.xml.tags under their headers; tapping a topic stores the choice and removes its tag from the
 * push channel, tapping it again stores that and adds the tag back.
 */
@RunWith(AppTestRunner::class)
class CustomizeAlertsTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    private fun tap(screen: View, text: String) {
        // Searches the unmerged semantics trees of every Compose root, so the node that carries
        // the text itself is found even when an ancestor merges it; first throws when no node has
        // that text.
        val node = composeRoots(screen).flatMap { subtree(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        // Runs the OnClick semantics action directly; the lookup throws if the node has no click
        // action.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * runBlocking on Dispatchers.IO keeps the database query off the calling thread; first throws
     * if no stored tag is named sports.
     */
    private fun sportsStored(): Boolean = runBlocking(Dispatchers.IO) {
        NbcRoomDatabase.getInstance().tagDao().getAll().first { it.name == "sports" }.isUserPreferenceEnabled
    }

    @Test
    fun tappingATopicStoresItAndSetsItsPushTag() {
        val home = launchHome()
        val screen = home.window.decorView
        settle(30) { visibleTexts(screen).contains("Noticias de hoy") }
        home.findViewById<View>(R.id.discoverIcon)!!.performClick()
        settle(10) { visibleTexts(screen).contains("Personalizar alertas") }
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Personalizar alertas"))
        home.findViewById<View>(R.id.customizeAlerts)!!.performClick()
        val topics = listOf("NOTICIAS", "Noticias de última hora", "Noticias locales", "Inmigración", "Deportes", "Entretenimiento", "CLIMA", "Clima")
        settle(10) { visibleTexts(screen).containsAll(topics) }
        val shown = visibleTexts(screen)
        // Only the last topics.size matching texts are compared, so an earlier visible text equal
        // to a topic name cannot shift the order check.
        assertEquals(shown.toString(), topics, shown.filter { it in topics }.takeLast(topics.size))

        val channel = UAirship.shared().channel
        // Sports starts enabled, so the first tap turns it off and the second turns it back on.
        assertTrue("sports" in channel.tags)
        tap(screen, "Deportes")
        // Waits until the channel and the database agree, since the two are updated separately.
        settle(5) { "sports" !in channel.tags && !sportsStored() }
        assertFalse("sports" in channel.tags)
        assertFalse(sportsStored())

        tap(screen, "Deportes")
        settle(5) { "sports" in channel.tags && sportsStored() }
        assertTrue("sports" in channel.tags)
        assertTrue(sportsStored())
    }
}
