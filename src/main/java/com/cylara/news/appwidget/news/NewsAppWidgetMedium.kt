/*
 * Redraws one news widget. It binds the widget's list to NewsWidgetRemoteViewsService, keyed by
 * widget id, and shows a loading view while the list is empty; tapping that view sends a reload
 * broadcast. It also sets a launcher-intent template for item taps. The error code only decides
 * whether the loading texts show, and callers pass 1 when offline or when a fetch yields no items.
 */
package com.cylara.news.appwidget.news

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.cylara.news.utils.IntentUtils
import com.nbcuni.telemundostation.tlmd48.R

object NewsAppWidgetMedium {
    fun updateWidget(context: Context, appWidgetId: Int, error: Int) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val views = RemoteViews(context.packageName, R.layout.layout_app_widget_news_medium)

        val serviceIntent = Intent(context, NewsWidgetRemoteViewsService::class.java).also {
            it.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }

        views.setRemoteAdapter(R.id.lv_widget_news_medium_feed, serviceIntent)

        val reloadIntent = Intent(context, NewsAppWidgetProvider::class.java).apply {
            action = "com.cylara.news.appwidget.ACTION_RELOAD"
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means every widget shares and overwrites one
        // reload PendingIntent; the broadcast reaches NewsAppWidgetProvider.onReceive, which
        // reschedules the one-time fetch.
        val reloadPendingIntent = PendingIntent.getBroadcast(
            context, 0, reloadIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The loading texts are shown only when a non-zero error code is given
        views.setViewVisibility(
            R.id.tv_news_widget_medium_eyebrow_on_loading, if (error != 0)
                View.VISIBLE
            else
                View.INVISIBLE
        )

        views.setViewVisibility(
            R.id.tv_news_widget_medium_body_on_loading, if (error != 0)
                View.VISIBLE
            else
                View.INVISIBLE
        )

        views.setOnClickPendingIntent(R.id.rl_news_widget_medium_on_loading, reloadPendingIntent)

        views.setEmptyView(R.id.lv_widget_news_medium_feed, R.id.rl_news_widget_medium_on_loading)

        val intent = IntentUtils.createClearHomeIntent(context).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
        }

        // FLAG_MUTABLE is required because each list item's fill-in intent is merged into this
        // template when the item is tapped.
        val pendingIntentTemplate = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        // Asks the list's factory to reload its data so that new feed items appear.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.lv_widget_news_medium_feed)

        views.setPendingIntentTemplate(R.id.lv_widget_news_medium_feed, pendingIntentTemplate)

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
