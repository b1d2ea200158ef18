/*
 * Configures and starts Airship push for the app through Airship's Autopilot hooks.
 * createAirshipConfigOptions builds the options from string, drawable and color resources, with
 * production mode fixed on. onAirshipReady then turns on user notifications and installs a custom
 * notification provider. It registers a single NbcAirshipListener for channel, notification, push
 * and token events, and finally enables the push privacy feature.
 */
package com.cylara.news.news.notifications.airship

import android.content.Context
import androidx.core.content.ContextCompat
import com.cylara.news.news.notifications.airship.receiver.NbcAirshipListener
import com.cylara.news.news.notifications.airship.receiver.NbcAirshipNotificationProvider
import com.nbcuni.telemundostation.tlmd48.R
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.PrivacyManager
import com.urbanairship.UAirship
import timber.log.Timber

class NbcAutoPilot : Autopilot() {

    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        Timber.d("createAirshipConfigOptions()")
        val builder = AirshipConfigOptions.newBuilder()
            .setDevelopmentAppKey(context.getString(R.string.urbanairship_developement_app_key))
            .setDevelopmentAppSecret(context.getString(R.string.urbanairship_developement_secret_key))
            .setProductionAppKey(context.getString(R.string.urbanairship_production_app_key))
            .setProductionAppSecret(context.getString(R.string.urbanairship_production_secret_key))
            .setInProduction(true)
            .setNotificationIcon(R.drawable.status_notification_icon)
            .setNotificationLargeIcon(R.mipmap.ic_launcher)
            .setNotificationAccentColor(context.getColor(R.color.notification_text_color))
        return builder.build()
    }

    override fun onAirshipReady(airship: UAirship) {
        Timber.d("onAirshipReady()")
        val context = UAirship.getApplicationContext()
        val listener = NbcAirshipListener(context)

        val privacyManager = airship.privacyManager
        val pushManager = airship.pushManager
        // Register for push
        if (!pushManager.userNotificationsEnabled) {
            pushManager.userNotificationsEnabled = true
        }

        // Set a custom AirshipNotificationProvider to override the default.
        // This is for specifying small icon and large icon in all notifications
        val notificationProvider = NbcAirshipNotificationProvider(context, airship.airshipConfigOptions)
        // These values repeat the icons and accent set in createAirshipConfigOptions, this time on
        // the provider that builds each notification.
        notificationProvider.smallIcon = R.drawable.status_notification_icon
        notificationProvider.largeIcon = R.mipmap.ic_launcher
        notificationProvider.defaultAccentColor = ContextCompat.getColor(context, R.color.notification_text_color)
        pushManager.notificationProvider = notificationProvider

        // The same listener instance receives channel, notification, push and token callbacks.
        airship.channel.addChannelListener(listener)
        pushManager.notificationListener = listener
        pushManager.addPushListener(listener)
        pushManager.addPushTokenListener(listener)

        // enable the push feature
        privacyManager.enable(PrivacyManager.FEATURE_PUSH)
    }
}
