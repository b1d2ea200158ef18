/*
 * Turns an incoming push data payload into a weather alert message and shows it: an alert activity
 * while the app is in the foreground, or a status bar notification otherwise. The payload map is
 * copied into a Bundle, and its location alias and numeric type code decide how the text is built.
 * The same Bundle is forwarded as extras to whichever screen opens. Payloads that yield no text
 * are only logged.
 */
package com.cylara.news.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.cylara.news.BaseFirebaseMessagingService
import com.cylara.news.old.weather.twcalerts.TwcAlertsParser
import com.cylara.news.old.weather.twcalerts.ui.TwcNotificationActivity
import com.cylara.news.utils.IntentUtils
import com.nbcuni.telemundostation.tlmd48.R

@SuppressLint
class WeatherFirebaseMessagingService : BaseFirebaseMessagingService() {

    /**
     * The typ field picks the text: 3 formats LG_D with dist and the location, 5 formats a string
     * resource named by locKey with radius and the location, and 7 and 8 delegate to
     * TwcAlertsParser. Any other number, or a missing locAlias, leaves message null.
     */
    override fun handleDataMessage(data: Map<String, String>) {
        // Every map entry becomes a String extra under the same key, so the later getString calls
        // and the forwarded extras see the raw payload values.
        val extras =
            bundleOf(*data.toList().toTypedArray())
        val context = baseContext
        var message: String? = null
        if (extras != null) {
            // 1 - get location name for the notification body
            var loc: String? = extras.getString("locAlias")
            if (loc != null) {
                // The comparison ignores case, so "twclocation 1" is also replaced by the
                // localized current-location text.
                if (loc.equals("TwcLocation 1", ignoreCase = true)) loc =
                    context.getString(R.string.your_current_location)

                // 2 - parse for the notification type
                val typeText = extras.getString("typ", null)
                if (typeText != null && typeText.isNotEmpty()) {
                    try {
                        // A non-numeric typ such as "abc" throws here and is logged by the catch
                        // below. The message stays null, so only the debug log at the end runs.
                        val type = typeText.toInt()
                        if (type == 3) {
                            val distance = extras.getString("dist", null)
                            if (distance != null && distance.isNotEmpty()) {
                                message = context.getString(
                                    R.string.LG_D,
                                    distance,
                                    loc
                                )
                            }
                        } else if (type == 5) {
                            val key = extras.getString("locKey", null)
                            val radius =
                                extras.getString("radius", null)
                            if (key != null && key.isNotEmpty() && radius != null &&
                                radius.isNotEmpty()
                            ) {
                                // getIdentifier returns 0 when no string resource has that name,
                                // and in that case no message is built.
                                val resId = context.resources.getIdentifier(
                                    key,
                                    "string",
                                    context.packageName
                                )
                                if (resId != 0) message = context.getString(resId, radius, loc)
                            }
                        } else if (type == 7) {
                            message = TwcAlertsParser.getAlertMessage(context, loc, extras)
                        } else if (type == 8) {
                            message = TwcAlertsParser.getLocationAlertText(context, extras)
                        }
                    } catch (pe: NumberFormatException) {
                        timber.log.Timber.Forest.e(pe, "Error parsing push message")
                    }
                }
            }
        }
        if (message != null && message.isNotEmpty()) {
            if (!isAppIsInBackground()) {
                // NEW_TASK is required because the activity is started from a service rather than
                // from an activity, and NO_HISTORY keeps the alert screen off the back stack once
                // the user leaves it.
                val intent = Intent(this, TwcNotificationActivity::class.java)
                intent.putExtra("args_alert_message", message)
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                )
                intent.putExtras(extras)
                startActivity(intent)
            } else {
                // status bar notification
                val intent = IntentUtils.createClearHomeIntent(this)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_TASK_ON_HOME
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.data = Uri.parse(getString(R.string.market_scheme) +
                        "://tab/weather")
                intent.putExtras(extras!!)
                // Request code 0 with FLAG_UPDATE_CURRENT makes every alert reuse one
                // PendingIntent whose extras are replaced by the latest payload, and
                // FLAG_IMMUTABLE stops the receiving side from altering it.
                val pendingIntent = PendingIntent.getActivity(
                    this, 0,
                    intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                val title = getString(applicationInfo.labelRes)
                // The package name is passed as the notification channel id.
                val notification = NotificationCompat.Builder(
                    baseContext, packageName
                )
                    .setSmallIcon(R.drawable.status_notification_icon)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                    .setColor(ContextCompat.getColor(baseContext, R.color.notification_text_color))
                    .build()
                val notificationManager = NotificationManagerCompat.from(this)
                // Because the id is fixed, a new alert replaces any earlier one still shown
                // instead of stacking beside it.
                notificationManager.notify(28193, notification)
            }
        } else {
            timber.log.Timber.Forest.d("Parsed twc alert message for - %s - is null/empty", data.toString())
        }
    }

}
