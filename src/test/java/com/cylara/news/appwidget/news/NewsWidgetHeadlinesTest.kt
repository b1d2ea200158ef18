/*
 * Goes online so WorkManager's network constraint is met, creates a medium news widget, and builds
 * the remote-views service and its factory by hand. The test waits for every job under the unique
 * work name news_app_widget_one_time_work to finish, then has the factory reload and inflates each
 * row to read its texts. Finally the widget's own loading text must be hidden.
 */
package com.cylara.news.appwidget.news

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.WorkManager
import com.cylara.news.AppTestRunner
import com.cylara.news.goOnline
import com.cylara.news.settle
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The news widget placed on the home screen fetches the stand-in's widget feed through its
 * worker, and the list the remote-views service builds for it carries those headlines in order.
 */
@RunWith(AppTestRunner::class)
class NewsWidgetHeadlinesTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun placedWidgetListsTheFeedsHeadlines() {
        val app = RuntimeEnvironment.getApplication()
        goOnline(app)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget gives the id the factory intent carries, which ties the factory's list to
        // this widget.
        val widgetId = widgets.createWidget(NewsAppWidgetProvider::class.java, R.layout.layout_app_widget_news_medium)

        val service = Robolectric.buildService(NewsWidgetRemoteViewsService::class.java).create().get()
        val factory = service.onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        factory.onCreate()
        val work = WorkManager.getInstance(app)
        // all is true on an empty list, so the wait also ends at once if nothing has been enqueued
        // under that name yet.
        settle(30) { work.getWorkInfosForUniqueWork("news_app_widget_one_time_work").get().all { it.state.isFinished } }
        // The reload runs only after the work has finished, so the rows show what the worker
        // stored.
        factory.onDataSetChanged()

        // RemoteViews.apply inflates each row into a throwaway parent so its TextViews can be
        // read.
        val rows = (0 until factory.count).map { factory.getViewAt(it).apply(app, FrameLayout(app)) }
        val headlines = rows.map { it.findViewById<TextView>(R.id.tv_news_widget_medium_body)!!.text.toString() }
        assertEquals(
            listOf(
                "Ciudad aprueba nuevo presupuesto para reparar calles del este",
                "Alerta por calor: cómo protegerse durante las horas más fuertes",
                "Abren centro de vacunación gratuita en la biblioteca central",
                "Lluvias intensas podrían causar inundaciones el jueves",
                "Consulado móvil ofrecerá citas para pasaportes este fin de semana"
            ),
            headlines
        )
        // The second item is a breaking story: its row is marked as such instead of its section.
        assertEquals(app.getString(R.string.breaking), rows[1].findViewById<TextView>(R.id.tv_news_widget_medium_eyebrow)!!.text.toString())
        val widget = widgets.getViewFor(widgetId)
        // INVISIBLE rather than GONE is expected: the placeholder keeps its space in the layout.
        assertEquals(View.INVISIBLE, widget.findViewById<View>(R.id.tv_news_widget_medium_body_on_loading)!!.visibility)
    }
}
