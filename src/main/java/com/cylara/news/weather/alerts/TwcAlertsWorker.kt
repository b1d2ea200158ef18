/*
 * Registers or unregisters this device for weather push alerts as a WorkManager job, by POSTing a
 * JSON subscription to endpoints taken from the app's remote config. doWork picks the path from
 * the "twc_alerts_work_tag" input string. Unregister posts a subscription whose push settings
 * carry no locations; on success it records that in PreferenceStorage and then runs register.
 * Register reads the saved locations from Room and groups them by the alert toggles each one has
 * on. It then posts them together with the FCM token and the device id. Config or JSON problems
 * end as failure, while HTTP or IO errors ask WorkManager to retry.
 */
package com.cylara.news.weather.alerts

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import com.cylara.news.dao.LocationDao
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.model.room.Location
import com.cylara.news.model.room.isTwcLocation1
import com.cylara.news.network.model.config.Notifications
import com.cylara.news.utils.LocationHelper
import com.cylara.news.weather.twcalerts.models.TwcAlertLocation
import com.cylara.news.weather.twcalerts.models.TwcPushSetting
import com.cylara.news.weather.twcalerts.models.TwcSubscription
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

@HiltWorker
class TwcAlertsWorker @AssistedInject constructor(
        @Assisted context: Context,
        @Assisted params: WorkerParameters,
        private val preferenceStorage: PreferenceStorage,
        private val configUtils: ConfigUtils,
        private val locationHelper: LocationHelper
) :
        CoroutineWorker(context, params) {
    /**
     * Taken from the Room singleton when the worker is built, rather than injected like the other
     * dependencies.
     */
    private val locationDao: LocationDao = NbcRoomDatabase.getInstance().locationDao()

    override suspend fun doWork(): Result {
        // The blocking OkHttp calls in register and postJson run on this dispatcher, so the work
        // is off the main thread.
        return withContext(Dispatchers.Default) {
            // Any missing or unknown tag ends the work as failure with no network call.
            when (inputData.getString("twc_alerts_work_tag")) {
                "twc_alerts_work_register" -> register()
                "twc_alerts_work_unregister" -> {
                    val storage = preferenceStorage
                    var unregisterJson: JSONObject? = null
                    var unregisterUrl: String? = null
                    try {
                        val notifications = getNotifications()!!
                        unregisterJson = buildUnregisterJson(storage, notifications)
                        unregisterUrl = getNotifications()?.endpoints?.unregister.toString()
                    } catch (e: IllegalArgumentException) {
                        Timber.e(e)
                    } catch (e: JSONException) {
                        Timber.e(e)
                    }
                    // Both values are set only when building the JSON finished without one of the
                    // caught exceptions.
                    if (unregisterUrl != null && unregisterJson != null) {
                        Timber.d("Unregister Json\n%s", unregisterJson.toString(2))
                        try {
                            val body = unregisterJson.toString()
                            val response = postJson(unregisterUrl, body)
                            if (response.isSuccessful) {
                                Timber.d("Unregister: Success")
                                // The flag is written before re-registering, so it stays set even
                                // if the following register call fails or asks for retry.
                                storage.isTwcUnregistered = true
                                // Register again with the current location settings
                                return@withContext register()
                            }
                        } catch (e: IOException) {
                            Timber.e(e, "Unregister: Failed")
                        }
                        // Reached on a non-success HTTP status or an IOException.
                        Result.retry()
                    } else {
                        Result.failure()
                    }
                }
                else -> Result.failure()
            }
        }
    }

    /**
     * Walks configurations, then weather, then notifications, and returns null if any level is
     * missing.
     */
    private fun getNotifications(): Notifications? {
        var notifications: Notifications? = null
        val configurations = configUtils.getConfig().configurations
        if (configurations != null) {
            val weather = configurations.weather
            if (weather != null) {
                notifications = weather.notifications
            }
        }

        return notifications
    }

    private fun buildRegisterJson(
            context: Context,
            storage: PreferenceStorage,
            notifications: Notifications,
            locationList: MutableList<Location>
    ): JSONObject {
        val tmpLightningAlertLocations: ArrayList<TwcAlertLocation> = ArrayList()
        val tmpNwsAlertLocations: ArrayList<TwcAlertLocation> = ArrayList()
        val tmpPrecipitationAlertLocations: ArrayList<TwcAlertLocation> = ArrayList()

        // Only locations with the flood toggle on are considered. Each one can then land in
        // several of the three lists. For example, a location with NWS and lightning on but
        // precipitation off goes into two lists.
        locationList
                .filter { it.isFloodAlertOn }
                .forEach {
                    // Locations matching isTwcLocation1 are skipped while fine-location permission
                    // is missing, so they are left out of every alert type.
                    if (it.isTwcLocation1() && !locationHelper.hasFineLocationPermission(context)) {
                        return@forEach
                    } else {
                        val lat = it.latitude
                        val lng = it.longitude
                        val name = it.getDisplayName()
                        val locationId = it.placeId

                        val twcAlertLocation = TwcAlertLocation(locationId, lat, lng, name)

                        if (it.isNwsAlertOn) {
                            tmpNwsAlertLocations.add(twcAlertLocation)
                        }

                        if (it.isLightningAlertOn) {
                            tmpLightningAlertLocations.add(twcAlertLocation)
                        }

                        if (it.isPrecipitationAlertOn) {
                            tmpPrecipitationAlertLocations.add(twcAlertLocation)
                        }
                    }
                }

        val pushSettings = ArrayList<TwcPushSetting>()

        val lightningAlerts = notifications.lightningAlerts!!
        val lightningAlertsSetting = TwcPushSetting.Builder(3)
        // The setting is still added when no location wants this alert. It then carries only its
        // type code, with no range, subtypes or locations.
        if (tmpLightningAlertLocations.isNotEmpty()) {
            lightningAlertsSetting.maxRange = lightningAlerts.maxRange
            lightningAlertsSetting.subTypes = lightningAlerts.subTypes
            lightningAlertsSetting.locations = tmpLightningAlertLocations
        }
        pushSettings.add(lightningAlertsSetting.build())

        val nwsAlerts = notifications.nwsAlerts!!
        val nwsAlertsSetting = TwcPushSetting.Builder(7)
        if (tmpNwsAlertLocations.isNotEmpty()) {
            nwsAlertsSetting.subTypes = nwsAlerts.subTypes
            nwsAlertsSetting.locations = tmpNwsAlertLocations
        }
        pushSettings.add(nwsAlertsSetting.build())

        val precipitationAlerts = notifications.precipitationAlerts!!
        val precipitationAlertsSetting = TwcPushSetting.Builder(8)
        if (tmpPrecipitationAlertLocations.isNotEmpty()) {
            precipitationAlertsSetting.freq = precipitationAlerts.freq
            precipitationAlertsSetting.maxStartTime = precipitationAlerts.maxStartTime
            precipitationAlertsSetting.locations = tmpPrecipitationAlertLocations
        }
        pushSettings.add(precipitationAlertsSetting.build())

        // The three settings are always added in the same order: lightning, NWS, precipitation.
        return buildSubscription(storage, notifications, pushSettings).toJson()
    }

    private fun register(): Result {
        val storage = preferenceStorage

        // Every saved location is passed in, and buildRegisterJson applies the per-location
        // filtering.
        val locations = locationDao.loadSavedLocations()

        var registerJson: JSONObject? = null
        var registerUrl: String? = null
        try {
            val notifications = getNotifications()!!
            registerJson = buildRegisterJson(applicationContext, storage, notifications, locations)
            registerUrl = getNotifications()?.endpoints?.register.toString()
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        } catch (e: JSONException) {
            Timber.e(e)
        }

        // A config or JSON problem ends the work as failure rather than retry.
        return if (registerUrl == null || registerJson == null) {
            Result.failure()
        } else {
            Timber.d("Register Json\n%s", registerJson.toString(4))
            try {
                val body = registerJson.toString()
                val response = postJson(registerUrl, body)
                if (response.isSuccessful) {
                    Timber.d("Register: Success")
                    // Called only after a successful HTTP status. A non-success status or an
                    // IOException returns retry and leaves storage unchanged.
                    storage.onTwcRegistered()
                    Result.success()
                } else {
                    Result.retry()
                }
            } catch (e: IOException) {
                Timber.e(e, "Register: Failed")
                Result.retry()
            }
        }
    }

    companion object {
        /**
         * Content type sent with both the register and the unregister bodies.
         */
        private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

        private fun buildSubscription(
                storage: PreferenceStorage,
                notifications: Notifications,
                pushSettings: ArrayList<TwcPushSetting>
        ): TwcSubscription {
            // A missing FCM token or device id is sent as an empty string instead of stopping the
            // request.
            val address = storage.fcmToken ?: ""
            val deviceId = storage.uniqueDeviceId ?: ""
            return TwcSubscription(
                    notifications.siteCode.toString(), address, deviceId, pushSettings = pushSettings
            )
        }

        private fun buildUnregisterJson(
                storage: PreferenceStorage,
                notifications: Notifications
        ): JSONObject {
            // The unregister request sends four settings that carry only their type codes. These
            // are the three codes used by register plus code 5.
            val pushSettings = ArrayList<TwcPushSetting>()
            pushSettings.add(TwcPushSetting.Builder(3).build())
            pushSettings.add(TwcPushSetting.Builder(5).build())
            pushSettings.add(TwcPushSetting.Builder(7).build())
            pushSettings.add(TwcPushSetting.Builder(8).build())

            return buildSubscription(storage, notifications, pushSettings).toJson()
        }

        private fun postJson(url: String, json: String): Response {
            val request: Request = Request.Builder()
                    .url(url)
                    .method(
                            "POST",
                            json.toRequestBody(jsonMediaType)
                    )
                    .build()

            val client = OkHttpClient()
            // The response is closed before it is returned, so callers can read only its status
            // and headers, not its body. A new OkHttpClient is built on every call.
            return client.newCall(request).execute().also { it.close() }
        }
    }
}
