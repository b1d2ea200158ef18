/*
 * Opens the live tab from the bottom navigation and checks that the channel title, its
 * availability label, the AHORA marker and at least one programme name are drawn. The guide is a
 * Compose lazy row, so the helper draws the window into a bitmap before reading texts; that forces
 * the pending layout. Any listed programme is accepted, because which one is current depends on
 * the clock.
 */
package com.cylara.news.news.live

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.cylara.news.AppTestRunner
import com.cylara.news.launchHome
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The live tab of the bottom bar shows the live channel, its description and the programme guide of its schedule. */
@RunWith(AppTestRunner::class)
class WatchTabTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    /** The texts of a drawn frame: drawing lays out what Compose changed since the last layout (the guide's lazy row). */
    private fun shown(view: View): List<String> {
        // The window is drawn into an offscreen ARGB_8888 bitmap the size of the view; the pixels
        // are thrown away, and only the layout pass the draw triggers matters.
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        return visibleTexts(view)
    }

    /** The stand-in's programmes (watch.json), which its schedule rotates through with the clock. */
    private val programs = listOf(
        "Noticiero de la mañana", "El tiempo al minuto", "Reportaje especial: nuestra comunidad",
        "Deportes en directo", "Noticiero del mediodía", "Entrevista de la semana", "Noticiero de la noche"
    )

    @Test
    fun theLiveTabShowsTheChannelAndItsGuide() {
        val home = launchHome()
        settle(30) { visibleTexts(home.window.decorView).contains("Noticias de hoy") }
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.tabWatch)!!.performClick()
        // Uses shown rather than visibleTexts, so every retry lays out the guide again before
        // checking for a programme name.
        settle(30) { shown(home.window.decorView).any { it in programs } }
        val shown = shown(home.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Noticias en vivo", "Disponible en")))
        assertTrue(shown.toString(), shown.contains("AHORA") && shown.any { it in programs })
    }
}
