/*
 * Customizes the notifications that Airship builds. The base provider extends the builder first.
 * Then an accent color is applied, and the sound is chosen from the push payload's "sound" key,
 * whose name is matched without regard to case.
 */
package com.cylara.news.news.notifications.airship.receiver

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.nbcuni.telemundostation.tlmd48.R
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.push.notifications.AirshipNotificationProvider
import com.urbanairship.push.notifications.NotificationArguments

/**
 * Airship Notification Provider
 */
@StabilityInferred(parameters = 1)
class NbcAirshipNotificationProvider(context: Context, options: AirshipConfigOptions) : AirshipNotificationProvider(context, options) {

  override fun onExtendBuilder(context: Context, builder: NotificationCompat.Builder, arguments: NotificationArguments): NotificationCompat.Builder {
    // The base extension runs first, so the color and sound set below replace anything it set on
    // the same builder.
    super.onExtendBuilder(context, builder, arguments)
    //  Set the background color for the notification in the notification drawer.
    builder.setColor(ContextCompat.getColor(context, R.color.notification_text_color))
    // A "sound" key of "chime_high.wav" selects the bundled chime, otherwise the default notification sound is used.
    arguments.message.pushBundle.let { bundle ->
      bundle.keySet().find { it.equals("sound", true) }?.let { key ->
        bundle.getString(key)?.let { sound ->
          if (sound.equals("chime_high.wav", true)) {
            // Only vibration comes from the defaults, so the default-sound flag cannot override
            // the custom sound set next.
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            // Builds an android.resource URI from the package name and the raw resource id.
            builder.setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.chime_high))
            return builder
          }
        }
      }
    }
    // Reached when there is no sound key, when its value is null, or when it names any other file.
    builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

    return builder
  }
}
