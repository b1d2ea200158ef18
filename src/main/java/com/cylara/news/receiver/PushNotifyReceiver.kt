/*
 * Turns an opened-notification broadcast into a launch of the home screen. The launch carries the
 * push payload and, when the payload names one, the deep link as the intent's data. Any other
 * broadcast is ignored.
 */
package com.cylara.news.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cylara.news.utils.IntentUtils
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Opens the app for an opened Airship notification. NbcAirshipListener sends the push payload (a
 * JSON object string) as the "push_notification_content" extra of an explicit
 * "URBAN_NOTIFICATION_ACTION" broadcast.
 */
class PushNotifyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent also fails this check, since its action is then null.
        if (!"URBAN_NOTIFICATION_ACTION".equals(intent?.action, ignoreCase = true)) {
            return
        }
        val content = intent?.getStringExtra("push_notification_content")
        // A missing or empty payload launches nothing.
        if (content.isNullOrEmpty()) {
            return
        }
        Timber.d("Opened push notification - %s", content)

        // The home screen reads the payload extra (screens skip their page view for a launch from
        // a push) and routes the deep link in the data, e.g. "<scheme>://content/<id>", to the
        // article.
        val homeIntent = IntentUtils.createClearHomeIntent(context).apply {
            action = Intent.ACTION_VIEW
            putExtra("push_notification_content", content)
            getDeepLink(content)?.let { data = Uri.parse(it) }
        }
        context.startActivity(homeIntent)
    }

    /**
     * The deep link of the push: the value of Airship's deep-link action ("^d" or
     * "deep_link_action") in the "com.urbanairship.actions" JSON of the payload. Null when the
     * payload carries none or is not JSON.
     */
    private fun getDeepLink(content: String): String? {
        return try {
            // optString gives an empty string for a missing key. The actions value is then parsed
            // as a second JSON object, whether it arrives as a string or as an object.
            val actions = JSONObject(content).optString("com.urbanairship.actions")
            if (actions.isEmpty()) {
                null
            } else {
                val actionsJson = JSONObject(actions)
                (actionsJson.optString("^d").ifEmpty { actionsJson.optString("deep_link_action") }).ifEmpty { null }
            }
        } catch (e: JSONException) {
            // Only a JSONException is caught here; the home screen still opens, just without a
            // deep link.
            Timber.w(e, "Push notification content is not JSON")
            null
        }
    }
}
