/*
 * Drives the app's weather tab under AppTestRunner against a local content server. The test opens
 * the locations page from the shown place name, finds the search field by its SetText action,
 * types a query, taps the result and the save button. It then checks the database's current
 * location and the texts on screen. Controls are reached through the activity's semantics nodes
 * and driven by their semantics actions. The server starts when the test object is built and stops
 * after the test.
 */
package com.cylara.news.ui.locations

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.cylara.news.AppTestRunner
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.nodes
import com.cylara.news.openWeatherTab
import com.cylara.news.roots
import com.cylara.news.settle
import com.cylara.news.tap
import com.cylara.news.texts
import contentserver.ContentServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * On the weather tab a person opens the locations page from the place name, searches a place,
 * picks the result and saves it: the saved place becomes the selected one and the tab shows its
 * forecast.
 */
@RunWith(AppTestRunner::class)
class SaveSearchedLocationTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun aSavedSearchResultBecomesTheSelectedPlace() {
        val home = openWeatherTab()
        // Houston is the place shown before any save, and tapping its name opens the locations
        // page.
        settle(30) { texts(home).contains("Houston") }

        tap(home, "Houston")
        settle(10) { nodes(home).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // A lambda rather than a value, so each use looks the field up again in the current node
        // tree.
        val search = { nodes(home).first { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // The field is clicked before any text is set, with a short settle between the click and
        // SetText.
        search().config[SemanticsActions.OnClick].action!!.invoke()
        settle(2)
        search().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("San Antonio"))
        settle(20) { texts(home).contains("San Antonio, TX") }
        tap(home, "San Antonio, TX")
        settle(20) { texts(home).contains("SAVE LOCATION") }
        tap(home, "SAVE LOCATION")

        // Reads through NbcRoomDatabase.getInstance on the IO dispatcher, the same database
        // instance the app writes to.
        val selected = { runBlocking(Dispatchers.IO) { NbcRoomDatabase.getInstance().locationDao().loadCurrentLocation() } }
        settle(20) { selected()?.name == "San Antonio" }
        assertEquals("San Antonio", selected()?.name)
        assertEquals("saved", selected()?.locationType)
        val degrees = Regex("-?\\d+°")
        // Waits for a single window root, the place name and a temperature such as 72° or -3°; the
        // regex matches an optional minus sign, digits and a degree sign.
        settle(30) { roots(home).size == 1 && texts(home).let { it.contains("San Antonio") && it.any { t -> degrees.matches(t) } } }
        val shown = texts(home)
        // Houston must be gone, which shows the tab switched places; the shown texts become the
        // failure message.
        assertTrue(shown.toString(), roots(home).size == 1 && shown.contains("San Antonio") && !shown.contains("Houston"))
        assertTrue(shown.toString(), shown.any { degrees.matches(it) })
    }
}
