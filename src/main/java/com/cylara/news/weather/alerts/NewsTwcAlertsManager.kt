/*
 * Keeps weather alert registration in line with the user's setting by queuing a TwcAlertsWorker
 * job. syncAlerts stops early when the market has alerts disabled. If no FCM token is stored, it
 * waits for one before handing off to updateAlertRegistration, which picks a register or
 * unregister job. Each job is unique work named by its tag, needs a network connection, and
 * receives the same tag as input data.
 */
package com.cylara.news.weather.alerts

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import com.cylara.news.PreferenceStorage
import com.cylara.news.utils.MarketUtils
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit

class NewsTwcAlertsManager @Inject constructor(
    private val preferences: PreferenceStorage,
    private val workManager: WorkManager
): TwcAlertsManager {

    init {
        // Logs only whether a token is stored, never its value.
        Timber.d("[init] FCM Token - %s", if (preferences.fcmToken == null) "null" else "present")
    }

    override fun syncAlerts() {

        // Returns before any token request or job when the market has TWC alerts turned off.
        if(MarketUtils.isTwcAlertsDisabled()) {
            return
        }

        if (preferences.fcmToken == null) {
            Timber.d("FCM Token - null")
            // On success the listener goes straight to registration; on failure it only logs, so
            // no job is queued until syncAlerts runs again.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Timber.d("FCM Token - received")
                    updateAlertRegistration()
                } else {
                    Timber.e(task.exception)
                }
            }
        } else {
            updateAlertRegistration()
        }
    }
    /**
     * Reads the alerts setting at call time; called directly, it skips the market check and token
     * wait done in syncAlerts.
     */
    fun updateAlertRegistration() {
            if (!preferences.isWeatherAlertsEnabled()) {
                Timber.d("Unregistering all Alerts")
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.IO) {
                        val tag = "twc_alerts_work_unregister"
                        val constraints = Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                        val data = Data.Builder()
                            .putString("twc_alerts_work_tag", tag).build()
                        // Linear backoff from 10000 ms means retries wait about 10 s, 20 s, 30 s
                        // and so on.
                        val request = OneTimeWorkRequest.Builder(TwcAlertsWorker::class.java)
                            .setConstraints(constraints)
                            .setInputData(data)
                            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                            .build()
                        // REPLACE cancels any pending or running job with this tag first, so
                        // repeated calls leave at most one unregister job. Register jobs use a
                        // different tag, so one of each can be queued together.
                        workManager.enqueueUniqueWork(
                            tag,
                            ExistingWorkPolicy.REPLACE,
                            request
                        )
                        request.id
                    }
                }
            } else {
                Timber.d("Registering Alerts")
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.IO) {
                        val tag = "twc_alerts_work_register"
                        val constraints = Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                        val data = Data.Builder()
                            .putString("twc_alerts_work_tag", tag).build()
                        val request = OneTimeWorkRequest.Builder(TwcAlertsWorker::class.java)
                            .setConstraints(constraints)
                            .setInputData(data)
                            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                            .build()
                        // Same REPLACE rule as the unregister path, keyed on the register tag.
                        workManager.enqueueUniqueWork(
                            tag,
                            ExistingWorkPolicy.REPLACE,
                            request
                        )
                        request.id
                    }
                }
            }

    }
}
