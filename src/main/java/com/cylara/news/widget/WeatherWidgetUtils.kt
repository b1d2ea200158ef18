/*
 * Builds the two PendingIntents the weather widgets use. One opens the app's weather tab through a
 * deep link, and the other sends a reload broadcast to a given widget provider.
 */
package com.cylara.news.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cylara.news.utils.IntentUtils
import com.nbcuni.telemundostation.tlmd48.R

fun Context.createLaunchPendingIntent(): PendingIntent {
    val openAppIntent = IntentUtils.createClearHomeIntent(this).apply {
        action = Intent.ACTION_VIEW
        // The URI scheme comes from a string resource, and the path selects the weather tab.
        data = Uri.parse("${getString(R.string.market_scheme)}://tab/weather")
        addCategory(Intent.CATEGORY_LAUNCHER)
    }

    // With request code 0 and FLAG_UPDATE_CURRENT, each call reuses any matching PendingIntent and
    // updates it in place. FLAG_IMMUTABLE keeps list rows from changing its intent.
    return PendingIntent.getActivity(
        this,
        0,
        openAppIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

fun Context.createReloadPendingIntent(cls: Class<*>): PendingIntent {
    val reloadIntent = Intent(this, cls).apply {
        action = "com.cylara.weather.appwidget.ACTION_RELOAD"
    }

    // Because the intent targets cls explicitly, each provider class gets its own reload
    // broadcast.
    return PendingIntent.getBroadcast(
        this,
        0,
        reloadIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
