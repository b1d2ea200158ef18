/*
 * Stores the fetched Config as JSON in a preferences DataStore and exposes it as a Flow. On each
 * save it also seeds or updates the Room location table from the config's weather default
 * location. The DataStore is a single Context extension, so every instance of this class reads and
 * writes the same config_preference file.
 */
package com.cylara.news.config

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.model.room.Location
import com.cylara.news.network.model.config.Config
import com.cylara.news.utils.LocationHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import java.io.IOException

/**
 * preferencesDataStore creates one DataStore per process for this file name; opening a second
 * DataStore on the same file is not allowed.
 */
private val Context.configDataStore: DataStore<Preferences> by preferencesDataStore(name = "config_preference")

class ConfigDataStore(
    context: Context,
    private val useCurrentLocation: Boolean,
    private val locationHelper: LocationHelper
) : IConfigDataStore {

    private val appContext: Context = context
    // getDatabase(context) is called before getInstance() is read to obtain the location DAO.
    private val locationDao = NbcRoomDatabase.run {
        getDatabase(context)
        getInstance().locationDao()
    }
    // A read IOException is replaced by empty preferences, so the missing key reaches Gson as
    // null, which yields a null Config. Any other exception is rethrown to collectors.
    private val configFlow: Flow<Config> = appContext.configDataStore.data
        .catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map { preferences -> Gson().fromJson(preferences[configKey], Config::class.java) }

    companion object {
        @JvmField
        val configKey: Preferences.Key<String> = stringPreferencesKey("config")
    }

    override suspend fun saveConfig(config: Config?) {
        val context = appContext
        // The location work runs only when the config has a weather default location; the JSON
        // write below happens in every case.
        config?.configurations?.weather?.defaultLocation?.let { defaultLocation ->
            locationDao.run {
                val locations = arrayListOf<Location>()
                // A non-empty table is only updated, while an empty table is seeded once with the
                // initial set.
                if (getCount() > 0) {
                    // Keep the stored default location in line with the config.
                    val storedDefaultLocation: Location =
                        findLocationByKey("TwcLocation 2") ?: locationHelper.createLocationFromDefault(defaultLocation)

                    // The row is rewritten when the name or coordinates differ, or when a state is
                    // set. The rewrite clears the state, so after an update this check passes
                    // until the config changes.
                    if (storedDefaultLocation.name != defaultLocation.name || storedDefaultLocation.latitude != defaultLocation.latitude || storedDefaultLocation.longitude != defaultLocation.longitude || storedDefaultLocation.state.isNotEmpty()) {
                        storedDefaultLocation.run {
                            latitude = defaultLocation.latitude
                            longitude = defaultLocation.longitude
                            name = defaultLocation.name.orEmpty()
                            postalCode = defaultLocation.postalCode.orEmpty()
                            state = ""
                        }
                        updateLocation(storedDefaultLocation)
                    }
                } else {
                    // Seeding inserts the saved location and then the default location, and adds a
                    // test location only when useCurrentLocation is true.
                    locations.add(locationHelper.createSavedLocation(context))
                    locations.add(locationHelper.createLocationFromDefault(defaultLocation))
                    if (useCurrentLocation) locations.add(locationHelper.createTestLocation())
                    insertLocations(locations)
                }
            }
        }

        context.configDataStore.edit {
            // Gson writes the whole config. A null config is stored as the JSON literal null,
            // which reads back as a null Config.
            it[configKey] = Gson().toJson(config)
        }
    }

    override fun observeConfig(): Flow<Config> {
        return configFlow
    }

}
