/*
 * Builds and posts the persistent weather notification from a downloaded forecast.
 * createNotification cancels the old notification under id 328 and makes a content intent for the
 * weather tab. It then fills a collapsed and an expanded RemoteViews from the forecast
 * observation, choosing Celsius or Fahrenheit by showFahrenheitValues. renderTextBitmap draws the
 * current temperature into a bitmap that becomes the status-bar small icon. The notification
 * shares its channel, group and ongoing flags with the job service's settings notification, and
 * the Boolean result is passed to jobFinished as the reschedule flag.
 */
package com.cylara.news.ongoingnotification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.cylara.news.PreferenceStorage
import com.cylara.news.extension.isTablet
import com.cylara.news.extension.orDefaultValue
import com.cylara.news.model.room.Location
import com.cylara.news.network.model.WeatherForecast
import com.cylara.news.utils.IntentUtils
import com.nbcuni.telemundostation.tlmd48.R

object OngoingNotificationUtils {
    /**
     * Collapsed layout: icon, weather phrase and location on every device, and the high/low pair
     * only when isTablet is true.
     */
    private fun createCollapsedViews(
        context: Context,
        location: Location,
        weatherForecast: WeatherForecast,
        preferenceStorage: PreferenceStorage,
        icon: Bitmap?
    ): RemoteViews {
        val remoteViews = RemoteViews(
            context.packageName,
            R.layout.custom_ongoing_notification
        )

        remoteViews.setImageViewBitmap(
            R.id.notification_weather_icon, icon
        )

        // Thunderstorm is shown as T-Storms
        val weatherType = weatherForecast.observation?.weatherPhrase ?: ""
        // The comparison ignores case, so "thunderstorm" also becomes T-Storms; any other phrase,
        // or an empty one when the observation is missing, is shown unchanged.
        remoteViews.setTextViewText(
            R.id.notification_weather_type,
            if (weatherType.equals("Thunderstorm", true)) "T-Storms" else weatherType
        )
        remoteViews.setTextViewText(R.id.notification_weather_location, location.getDisplayName())

        if (context.isTablet()) {
            // False picks the Celsius fields and true the Fahrenheit ones; the expanded view and
            // the small icon use the same rule.
            val low = if (!preferenceStorage.showFahrenheitValues) {
                weatherForecast.observation?.lowTemperatureCelsius.orDefaultValue()
            } else {
                weatherForecast.observation?.lowTemperature.orDefaultValue()
            }
            val high = if (!preferenceStorage.showFahrenheitValues) {
                weatherForecast.observation?.highTemperatureCelsius.orDefaultValue()
            } else {
                weatherForecast.observation?.highTemperature.orDefaultValue()
            }

            // High comes first, e.g. high 21 and low 12 render as "21/12".
            remoteViews.setTextViewText(R.id.notification_weather_value, "$high/$low")
        }

        return remoteViews
    }

    /**
     * Expanded layout adds precipitation, humidity, feels-like and wind to the icon, temperatures,
     * phrase and location.
     */
    private fun createExpandedViews(
        context: Context,
        location: Location,
        weatherForecast: WeatherForecast,
        preferenceStorage: PreferenceStorage,
        icon: Bitmap?
    ): RemoteViews {
        val remoteViews = RemoteViews(
            context.packageName,
            R.layout.custom_ongoing_expanded_notification
        )

        remoteViews.setImageViewBitmap(
            R.id.notification_weather_icon, icon
        )

        val low = if (!preferenceStorage.showFahrenheitValues) {
            weatherForecast.observation?.lowTemperatureCelsius.orDefaultValue()
        } else {
            weatherForecast.observation?.lowTemperature.orDefaultValue()
        }
        val high = if (!preferenceStorage.showFahrenheitValues) {
            weatherForecast.observation?.highTemperatureCelsius.orDefaultValue()
        } else {
            weatherForecast.observation?.highTemperature.orDefaultValue()
        }

        if (context.isTablet()) {
            remoteViews.setTextViewText(R.id.notification_weather_value, "$high/$low")
        } else {
            // On phones the pair is split across two views: notification_weather_high gets "/low"
            // and notification_weather_low gets the high, e.g. high 21 and low 12 set "/12" and
            // "21".
            remoteViews.setTextViewText(R.id.notification_weather_high, "/$low")
            remoteViews.setTextViewText(R.id.notification_weather_low, high)
        }

        // A percent sign is appended only when the value exists, e.g. "40" becomes "40%";
        // otherwise the view is set to an empty string.
        remoteViews.setTextViewText(R.id.precip_value, weatherForecast.observation?.precipitation?.plus("%") ?: "")

        remoteViews.setTextViewText(R.id.humidity_value, weatherForecast.observation?.humidity?.plus("%") ?: "")

        val feelsLike = if (!preferenceStorage.showFahrenheitValues) {
            weatherForecast.observation?.feelsLikeCelsius.orDefaultValue()
        } else {
            weatherForecast.observation?.feelsLikeFahrenheit.orDefaultValue()
        }
        remoteViews.setTextViewText(R.id.feels_like_value, feelsLike)

        // Unit text is appended directly, e.g. wind speed 10 shows "10MPH" with no space.
        remoteViews.setTextViewText(R.id.wind_value, weatherForecast.observation?.windSpeed.toString() + "MPH")

        // Thunderstorm is shown as T-Storms
        val weatherType = weatherForecast.observation?.weatherPhrase ?: ""
        remoteViews.setTextViewText(
            R.id.notification_weather_type,
            if (weatherType.equals("Thunderstorm", true)) "T-Storms" else weatherType
        )
        remoteViews.setTextViewText(R.id.notification_weather_location, location.getDisplayName())

        return remoteViews
    }

    /**
     * Build and display notification, returns whether the job should be rescheduled
     */
    fun createNotification(
        context: OngoingNotificationJobService,
        location: Location,
        weatherForecast: WeatherForecast,
        preferenceStorage: PreferenceStorage,
        icon: Bitmap
    ): Boolean {
        // A NullPointerException anywhere in building or posting skips the update, and the method
        // still returns false.
        try {
            //remove old notifications first
            NotificationManagerCompat.from(context).cancel(328)

            // Opens the home screen with a deep link to the weather tab under the market's own
            // scheme, with the isOngoing extra set to true.
            val launchIntent: Intent =
                IntentUtils.createClearHomeIntent(context).apply {
                    putExtra("isOngoing", true)
                    data = Uri.parse(
                        context.getString(
                            R.string.market_scheme
                        ) + "://tab/weather"
                    )
                }
            val contentIntent = PendingIntent.getActivity(
                context,
                0,
                launchIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

            val collapsedViews =
                createCollapsedViews(context, location, weatherForecast, preferenceStorage, icon)
            val expandedViews =
                createExpandedViews(context, location, weatherForecast, preferenceStorage, icon)

            // Current temperature for the small icon; a missing value falls back to "0", so 72
            // Fahrenheit renders as "72°" and a missing observation as "0°".
            val tempValue = (
                if (!preferenceStorage.showFahrenheitValues) {
                    weatherForecast.observation?.temperatureCelsius
                } else {
                    weatherForecast.observation?.temperatureFahrenheit
                }
                ) ?: "0"
            val bitmap =
                renderTextBitmap(
                    tempValue + "\u00b0"
                )
            // The !! asserts that createFromIcon returned an icon; a null there throws a
            // NullPointerException, which the catch below absorbs.
            val builder = NotificationCompat.Builder(context, context.packageName)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(
                    IconCompat.createFromIcon(
                        context,
                        android.graphics.drawable.Icon.createWithBitmap(bitmap)
                    )!!
                ).setVibrate(null).setWhen(System.currentTimeMillis())
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(collapsedViews)
                .setCustomBigContentView(expandedViews)
                .setContentIntent(contentIntent)
                .setSilent(true)
                .setOngoing(true)
                .setAutoCancel(false)
                .setChannelId("com.cylara.news.ONGOING_NOTIFICATION")
                .setGroup("com.cylara.news.ONGOING_NOTIFICATION")
            val notification = builder.build()

            // Ongoing plus no-clear keep the notification from being swiped away or cleared,
            // matching the settings notification so that either replaces the other under id 328.
            notification.flags = notification.flags or
                Notification.FLAG_ONGOING_EVENT or
                Notification.FLAG_NO_CLEAR

            NotificationManagerCompat.from(context).notify(
                328,
                notification
            )
        } catch (nullPointerException: NullPointerException) {
        }

        // Because this is always false, the service's finishJob never asks for a reschedule after
        // a call here.
        return false
    }

    /**
     * Create a bitmap with given text
     */
    private fun renderTextBitmap(text: String): Bitmap {
        // Text size is 20 scaled pixels converted with the system scaled density, plus 0.5; e.g.
        // scaledDensity 2.0 gives 40.5 pixels.
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize =
                20 * Resources.getSystem().displayMetrics.scaledDensity + 0.5f
            textAlign = Paint.Align.LEFT
            color = Color.WHITE
        }

        // ascent is negative, so negating it gives the distance from the top of the text to the
        // baseline, which keeps ascenders inside the bitmap.
        val baseline = -textPaint.ascent()

        // Both sizes are rounded to the nearest whole pixel so the bitmap just fits the text, e.g.
        // a measured width of 61.3 becomes 61.
        val width = (textPaint.measureText(text) + 0.5f).toInt()
        val height = (baseline + textPaint.descent() + 0.5f).toInt()
        // A new ARGB_8888 bitmap starts fully transparent, so only the white text is visible in
        // the icon.
        val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(image)
        canvas.drawText(text, 0F, baseline, textPaint)

        return image
    }
}
