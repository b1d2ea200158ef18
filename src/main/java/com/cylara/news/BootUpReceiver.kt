/*
 * On a boot broadcast, schedules the ongoing job with the stored preferences and asks
 * LocationHelper to request location updates through LocationUpdateUtils. Null intents, null
 * actions and any other action do nothing.
 */
package com.cylara.news

import android.content.Context
import android.content.Intent
import com.cylara.news.core.extension.scheduleOngoingJob
import com.cylara.news.utils.LocationHelper
import com.cylara.news.utils.LocationUpdateUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class BootUpReceiver : Hilt_BootUpReceiver() {

    @Inject
    lateinit var preferenceStorage: PreferenceStorage
    @Inject
    lateinit var locationUpdateUtils: LocationUpdateUtils
    @Inject
    lateinit var locationHelper: LocationHelper

    override fun onReceive(context: Context, intent: Intent?) {
        // super.onReceive runs first so the injected fields are set before they are used below.
        super.onReceive(context, intent)

        Timber.d("Action: ${intent?.action}")

        intent?.let { bootIntent ->
            bootIntent.action?.let {
                // Each action is compared ignoring case, so "ANDROID.INTENT.ACTION.BOOT_COMPLETED"
                // would also match.
                if ((Intent.ACTION_BOOT_COMPLETED.equals(it, true)) || "android.intent.action.QUICKBOOT_POWERON".equals(
                        it,
                        true
                    )
                    || "com.htc.intent.action.QUICKBOOT_POWERON".equals(it, true)
                ) {
                    Timber.d("Boot Completed - Starting ongoing notificaiton and requesting location updates")
                    context.scheduleOngoingJob(preferenceStorage)
                    locationHelper.requestLocationUpdates(context, locationUpdateUtils)
                }
            }
        }
    }
}
