/*
 * Keeps a Compose snapshot list of alert state, one entry per saved location, and writes changes
 * from it back to the database. A collector started at construction rebuilds the list each time
 * the saved locations change. Each entry gets the selected tag, with its slug and label taken from
 * the tags manager's weather tag. synchronize reads the saved locations once on the IO scope,
 * stores the user preference and alert switches held in the list, and then asks the alerts manager
 * to sync.
 */
package com.cylara.news.weather.usecase

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.asFlow
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.model.Tag
import com.cylara.news.model.room.Location
import com.cylara.news.model.room.isTwcLocation1
import com.cylara.news.news.notifications.PushNotificationTagsManager
import com.cylara.news.ui.weather.usecase.data.LocationAlert
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class WeatherAlertUseCase(
    private val nbcRoomDatabase: NbcRoomDatabase,
    private val twcAlertsManager: TwcAlertsManager,
    private val alertTagManager: PushNotificationTagsManager
) {
    /**
     * The observer and the sync work both run in this scope on the IO dispatcher, off the main
     * thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Job() + Dispatchers.IO)
    private val locationDao = nbcRoomDatabase.locationDao()
    private val tagDao = nbcRoomDatabase.tagDao()

    /**
     * Alert state for each saved location
     */
    val alerts: SnapshotStateList<LocationAlert> = mutableStateListOf()

    init {
        scope.launch {
            // Each emission replaces the whole list, and every entry starts with updated at -1 and
            // isStationAlertOn null, so no earlier station choice is carried over.
            nbcRoomDatabase.locationDao().observeSavedLocations().asFlow().collect { locations ->
                val newAlerts = locations.map { location ->
                    val tag = tagDao.getSelectedTag()
                    // The selected tag is read once per location; its slug and label become null
                    // when the tags list has no entry named weather, ignoring case.
                    if (tag != null) {
                        // Take slug and label from the "weather" tag of the tags manager
                        val remoteTag = alertTagManager.tagsList.firstOrNull { it.name.equals("weather", true) }
                        tag.slug = remoteTag?.slug
                        tag.label = remoteTag?.label
                    }
                    // Only entries whose location satisfies isTwcLocation1 start expanded.
                    LocationAlert(
                        updated = -1,
                        location = location,
                        tag = tag,
                        expanded = location.isTwcLocation1(),
                        isStationAlertOn = null
                    )
                }
                // Clearing before adding makes the list order follow the order of the emitted
                // locations.
                alerts.clear()
                alerts.addAll(newAlerts)
            }
        }
    }


    fun synchronize() {
        scope.launch {
            // Only the first emission is used; if the flow ends without one, the result is null
            // and becomes an empty list below.
            val locations = locationDao.observeSavedLocations().asFlow().firstOrNull()
            // Update User Preference
            synchronized(alerts) {
                updateAlerts(locations ?: emptyList())
            }
            // This runs after the database writes in updateAlerts finish, because both steps are
            // in the same coroutine.
            twcAlertsManager.syncAlerts()
        }
    }

    /**
     * Writes the list's state back: first the station preference into the selected tag, then the
     * changed alert switches into the saved locations.
     */
    private fun updateAlerts(locations: List<Location>) {
        // Only the first entry whose location satisfies isTwcLocation1 decides the user
        // preference.
        val userPreferenceUpdate = alerts.firstOrNull { it.location.isTwcLocation1() }
        userPreferenceUpdate?.let { updateAlert ->
            tagDao.getSelectedTag()?.let { tag ->
                if (tag.isUserPreferenceEnabled != updateAlert.isStationAlertOn) {
                    // A null isStationAlertOn keeps the tag's current value. For example, a tag
                    // set to true and an alert of null still differ, so true is written again and
                    // the subscription is set again.
                    val isEnabled = updateAlert.isStationAlertOn ?: tag.isUserPreferenceEnabled
                    tagDao.insert(Tag.withUserPreferenceEnabled(tag, isEnabled))
                    PushNotificationTagsManager.setPushSubscribed(tag, isEnabled)
                }
            }
        }

        // Alerts whose saved location has the same place id but different alert switches
        val filteredAlerts = alerts.filter { alert ->
            locations.any { location ->
                (alert.location.placeId == location.placeId) &&
                    ((alert.location.isNwsAlertOn != location.isNwsAlertOn) ||
                        (alert.location.isLightningAlertOn != location.isLightningAlertOn) ||
                        (alert.location.isPrecipitationAlertOn != location.isPrecipitationAlertOn))
            }
        }
        // Locations whose stored switches differ from the alert state are written back.
        val updateLocations = filteredAlerts.map { it.location }
        // A stored location with false for NWS and a list entry with true share a placeId, so the
        // entry's location with NWS true is upserted; the list's switches override the stored
        // ones.
        if (updateLocations.isNotEmpty()) {
            locationDao.upsertLocations(updateLocations)
        }
    }
}
