/*
 * Handles broadcasts carrying fused location results. For the expected action, it takes the first
 * location on an IO coroutine, stores it through the location DAO, and then syncs weather alerts.
 * The injected fields are set by the Hilt base class during super.onReceive, so that call must
 * come before anything uses them.
 */
package com.cylara.news.alerts

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.location.LocationResult
import com.cylara.news.config.ConfigUtils
import com.cylara.news.dao.LocationDao
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.network.api.ApiClient
import com.cylara.news.utils.LocationUpdateUtils
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Receiver for processing background location updates for the location manager
 */
@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class LocationUpdatesBroadcastReceiver : Hilt_LocationUpdatesBroadcastReceiver() {

    @Inject
    lateinit var configUtils: ConfigUtils
    @Inject
    lateinit var apiClient: ApiClient
    @Inject
    lateinit var twcAlertsManager: TwcAlertsManager
    /**
     * Opened on first use: the receiver is also built from the manifest, where the database must
     * not be touched yet.
     */
    private val locationDao: LocationDao by lazy { NbcRoomDatabase.getInstance().locationDao() }

    @Inject
    lateinit var locationUpdateUtils: LocationUpdateUtils

    override fun onReceive(context: Context, intent: Intent?) {
        // Must stay first: the lateinit fields are injected here, and reading them earlier throws.
        super.onReceive(context, intent)
        // This string must equal the action set on the PendingIntent in
        // WeatherLocationUpdateUtils. A null intent or any other action is ignored, and the match
        // ignores case.
        if (intent != null && intent.action.equals("com.cylara.news.weather.backgroundlocationupdates.action.PROCESS_UPDATES", ignoreCase = true)) {
            if (LocationResult.hasResult(intent)) {
                // A fresh IO-dispatcher scope keeps the database update and alert sync off the
                // receiver's main thread.
                CoroutineScope(Dispatchers.IO).launch{

                    // Only the first location of the batch is used. A missing result or an empty
                    // list ends the coroutine without updating or syncing.
                    LocationResult.extractResult(intent)?.locations?.firstOrNull()?.let {

                        Timber.d("%s", it.toString())
                        locationDao.updateCurrentLocationFromBackground(location = it, configUtils, apiClient, notifyNbcNewsUpdate = false)
                        Timber.d("Calling syncAlerts()")
                        // Runs only after the location update call has returned.
                        twcAlertsManager.syncAlerts()

                    } ?: return@launch
                }
            }
        }
    }

    companion object {
    }
}
