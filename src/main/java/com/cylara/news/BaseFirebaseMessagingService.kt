/*
 * Routes incoming FCM messages: data messages that carry a "typ" key go to the subclass's
 * handleDataMessage, and all others are wrapped as a PushMessage and passed to PushProviderBridge.
 * New tokens are logged, given to PushProviderBridge and stored in the injected PreferenceStorage.
 * The service context is localized by LocaleManager when attached and again on configuration
 * changes, following MarketUtils.isSpanish(). isAppIsInBackground lets subclasses check whether
 * the app is in the foreground.
 */
package com.cylara.news

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import com.google.firebase.messaging.RemoteMessage
import com.cylara.news.utils.LocaleManager
import com.cylara.news.utils.MarketUtils
import com.urbanairship.push.PushMessage
import com.urbanairship.push.PushProviderBridge
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Base FirebaseMessagingService; subclasses handle data messages that carry a "typ" key.
 */
@AndroidEntryPoint
abstract class BaseFirebaseMessagingService  : Hilt_BaseFirebaseMessagingService() {

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    override fun onMessageReceived(message: RemoteMessage) {
        // Only the key's presence is checked, so a "typ" with an empty value is still a data
        // message.
        if (message.data.get("typ") != null) {
            handleDataMessage(message.data)
        } else {
            // The whole data map is passed on unchanged for messages without "typ".
            val result = PushProviderBridge.ProcessPushRequest(PushMessage(message.data));
            result.a(applicationContext)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The context is localized before super receives it, so every resource this service loads
        // uses the market language.
        super.attachBaseContext(LocaleManager.localizeContext(newBase, MarketUtils.isSpanish()))
    }

    abstract fun handleDataMessage(data: Map<String, String>)

    override fun onNewToken(token: String) {
        Timber.d("FCM Token (onNewToken) - %s", token)
        PushProviderBridge.a(applicationContext, token)
        preferenceStorage.setFcmToken(token)
    }

    /**
     * Check if current app is in background
     */
    fun isAppIsInBackground() : Boolean {
        val runningProcesses = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        var isInBackground = true;
        if (!runningProcesses.isNullOrEmpty()) {
            // The app counts as foreground only if its package appears in a process with
            // IMPORTANCE_FOREGROUND; a null or empty process list leaves the result true.
            for (pkgName in runningProcesses.asSequence().filter { ami -> ami.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }
                .flatMap { ami: ActivityManager.RunningAppProcessInfo -> ami.pkgList.asSequence() }) {
                if (pkgName == packageName) {
                    isInBackground = false
                    break
                }
            }
        }

        return isInBackground
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleManager.localizeContext(this, MarketUtils.isSpanish())
    }
}
