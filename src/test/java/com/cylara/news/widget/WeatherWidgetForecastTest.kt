/*
 * Drives both weather widgets through Robolectric against a local ContentServer. The test goes
 * online, launches the home screen and waits until Room holds a current location. It then creates
 * a small and a medium widget with their loading layouts and polls their views until both
 * temperature fields show a whole number of degrees, before checking each place name against the
 * stored location. Last, it builds WeatherWidgetRemoteViewsService and drives its view factory as
 * a host does, to get at least one forecast row with a time.
 */
package com.cylara.news.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import com.cylara.news.AppTestRunner
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.goOnline
import com.cylara.news.launchHome
import com.cylara.news.settle
import com.cylara.news.widget.medium.WeatherAppMediumWidgetProvider
import com.cylara.news.widget.small.WeatherAppSmallWidgetProvider
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Placed on the home screen, the small and the medium weather widget fetch the widget forecast
 * of the selected place through their worker and show its name and temperature; the medium one's
 * list gets its rows from the remote-views service.
 */
@RunWith(AppTestRunner::class)
class WeatherWidgetForecastTest {

    /**
     * Started when the test instance is built, which JUnit does once per test method, and stopped
     * in stopServer; the port is the content.port property, 8777 by default.
     */
    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun placedWidgetsShowThePlaceAndItsTemperature() {
        val app = RuntimeEnvironment.getApplication()
        // The device is online, as the widget worker's network constraint asks.
        goOnline(app)

        // The app has run once, so the config's place is the selected one.
        launchHome()
        // Queried again on every poll, on the IO dispatcher since Room forbids queries on the main
        // thread; it stays null until the app has stored a current place.
        val selected = { runBlocking(Dispatchers.IO) { NbcRoomDatabase.getInstance().locationDao().loadCurrentLocation() } }
        settle(30) { selected() != null }
        val place = selected()!!.name

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val small = widgets.createWidget(WeatherAppSmallWidgetProvider::class.java, R.layout.layout_app_widget_weather_small_loading)
        val medium = widgets.createWidget(WeatherAppMediumWidgetProvider::class.java, R.layout.layout_app_widget_weather_medium_loading)
        // matches needs the whole text to fit, so "72°" or "-5°" passes but "72°F" or a loading
        // placeholder does not.
        val degrees = Regex("-?\\d+°")
        // Gives null when the widget's current view has no such TextView, as with the loading
        // layout.
        fun text(widget: Int, id: Int) = widgets.getViewFor(widget).findViewById<TextView>(id)?.text?.toString()
        settle(30) {
            text(small, R.id.tv_weather_widget_small_temperature)?.let { degrees.matches(it) } == true &&
                text(medium, R.id.tv_weather_widget_medium_temperature)?.let { degrees.matches(it) } == true
        }

        // The small widget's text only needs to begin with the place name, while the medium one's
        // must equal it.
        assertTrue(text(small, R.id.tv_weather_widget_small_location).orEmpty(), text(small, R.id.tv_weather_widget_small_location).orEmpty().startsWith(place))
        assertTrue(text(small, R.id.tv_weather_widget_small_temperature).orEmpty(), degrees.matches(text(small, R.id.tv_weather_widget_small_temperature).orEmpty()))
        assertEquals(place, text(medium, R.id.tv_weather_widget_medium_location))
        assertTrue(text(medium, R.id.tv_weather_widget_medium_temperature).orEmpty(), degrees.matches(text(medium, R.id.tv_weather_widget_medium_temperature).orEmpty()))

        // The host binds the remote-views service for the medium widget's forecast rows.
        val service = Robolectric.buildService(WeatherWidgetRemoteViewsService::class.java).create().get()
        // The medium widget's id in the intent tells the factory which widget's rows to build;
        // onCreate then onDataSetChanged load the data before count is read.
        val rows = service.onGetViewFactory(Intent(app, WeatherWidgetRemoteViewsService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, medium))
        rows.onCreate()
        rows.onDataSetChanged()
        assertTrue(rows.count > 0)
        // apply inflates the row's RemoteViews into a real View with no parent, so its TextView
        // can be read.
        val row = rows.getViewAt(0)!!.apply(app, null)
        assertTrue(row.findViewById<TextView>(R.id.tv_weather_forecast_time)!!.text.isNotBlank())
    }
}

