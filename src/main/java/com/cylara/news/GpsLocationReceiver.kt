package com.cylara.news

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.cylara.news.dao.LocationDao
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.utils.LocationHelper
import com.cylara.news.weather.OngoingNotification
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GpsLocationReceiver : Hilt_GpsLocationReceiver() {
     @Inject lateinit var preferenceStorage: PreferenceStorage
     @Inject lateinit var locationHelper: LocationHelper

    @Inject lateinit var ongoingNotification: OngoingNotification

    /**
     * Fetched on first use, not when the receiver is constructed, so it uses the database
     * singleton directly and a receiver built from the manifest does not open the database.
     */
    private val locationDao: LocationDao by lazy { NbcRoomDatabase.getInstance().locationDao() }

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)

        // Only provider-change broadcasts pass; a null intent or action returns early.
        if (intent?.action?.equals(LocationManager.PROVIDERS_CHANGED_ACTION, true) != true) {
            return
        }

        if (!locationHelper.isLocationEnabled(context)) {
            // disableCurrentLocationAndSelectDefault runs in the background so the database query does not block the main thread
            GlobalScope.launch (Dispatchers.IO) {
                if(locationDao.disableCurrentLocationAndSelectDefault()) {
                    // Switches back to the main thread for the disabled-location handling, and
                    // only when a current location is stored.
                    launch (Dispatchers.Main) {
                        onLocationDisabled(context)
                    }
                }
            }
        }
    }

    /**
     * The ongoing notification may be showing the device location, which is no longer selected:
     * its job and notification are removed, then the job is scheduled again (when still enabled),
     * so the next run shows the location selected now.
     */
    private fun onLocationDisabled(context: Context) {
        ongoingNotification.unregister(context)
        ongoingNotification.start(context, preferenceStorage)
    }
}
