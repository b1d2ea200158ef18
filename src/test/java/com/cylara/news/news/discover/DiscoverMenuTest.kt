/*
 * Launches home on the local content server, opens the discover menu from the news tab's icon and
 * waits for the trending and section entries. Tapping the Calor trending link replaces both the
 * menu and the feed with its section page. The dispatcher's back press then brings the feed back
 * without finishing the activity. All checks read texts from the same decor view, so screen
 * changes show up as texts appearing and vanishing.
 */
package com.cylara.news.news.discover

import android.view.View
import com.cylara.news.AppTestRunner
import com.cylara.news.find
import com.cylara.news.launchHome
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The discover icon of the news tab opens the discover menu with the config's trending links
 * and sections; tapping a trending link opens its section page over the tab, and back returns to the tab.
 */
@RunWith(AppTestRunner::class)
class DiscoverMenuTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun theDiscoverMenuListsTheTrendingLinksAndOpensOne() {
        val home = launchHome()
        val screen = home.window.decorView
        settle(30) { visibleTexts(screen).contains("Noticias de hoy") }
        home.findViewById<View>(R.id.discoverIcon)!!.performClick()
        // All seven labels must be visible at once. The list holds headings and entries in menu
        // order, but containsAll ignores order.
        val menu = listOf("Tendencias", "Calor", "Inmigración", "Secciones", "Noticias locales", "Deportes", "Contáctanos")
        settle(10) { visibleTexts(screen).containsAll(menu) }
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(menu))

        screen.find("Calor")!!.performClick()
        val story = "Pronóstico del tiempo: semana calurosa con tormentas aisladas"
        settle(20) { visibleTexts(screen).contains(story) }
        val shown = visibleTexts(screen)
        assertTrue(shown.toString(), shown.contains(story) && !shown.contains("Tendencias") && !shown.contains("Noticias de hoy"))

        // The system back returns to the tab under the section.
        home.onBackPressedDispatcher.onBackPressed()
        settle(20) { visibleTexts(screen).contains("Noticias de hoy") }
        val back = visibleTexts(screen)
        // isFinishing being false shows the section page took the back press, not the activity.
        assertTrue(back.toString(), !home.isFinishing && back.contains("Noticias de hoy") && !back.contains(story))
    }
}
