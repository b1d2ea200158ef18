package com.cylara.news.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Update
import com.cylara.news.config.ConfigUtils
import com.cylara.news.model.room.Location
import com.cylara.news.network.ApiResult
import com.cylara.news.network.dataOrNull
import com.cylara.news.network.hasData
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.WeatherForecast
import timber.log.Timber

@Dao
interface LocationDao {

    /**
     * Returns null when no row has this key; the LIMIT keeps the result to a single row even if
     * keys repeat.
     */
    @Query("SELECT * FROM location WHERE key = :key LIMIT 1")
    fun findLocationByKey(key: String): Location?

    @Query("UPDATE locations SET name = :name, state = :state WHERE latitude = :latitude AND longitude = :longitude")
    fun updateLocationDetails(latitude: Double,longitude: Double, name: String, state: String, postalCode: String, isFireWeatherAlertOn: Boolean)

    @Query("SELECT count(*) FROM location")
    fun getCount(): Int

    /**
     * Rows with an empty name are not counted as saved, so this can be lower than getCount().
     */
    @Query("SELECT count(*) FROM location WHERE name <> ''")
    fun countSavedLocations(): Int

    @Query("SELECT EXISTS(SELECT 1 FROM location WHERE name <> '')")
    fun hasSavedLocations(): Boolean

    @Query("SELECT * FROM location ORDER BY sort_order ASC")
    fun observeLocations(): LiveData<List<Location>>

    /**
     * The row with the lowest sort_order is treated as the current location; null while the table
     * is empty.
     */
    @Query("SELECT * FROM location ORDER BY sort_order ASC LIMIT 1")
    fun observeCurrentLocation(): LiveData<Location?>

    @Insert
    fun insertLocation(location: Location)

    @RewriteQueriesToDropUnusedColumns
    @Query(
        "SELECT locations.* FROM locations " +
                " INNER JOIN preferences ON locations.id = preferences.id " +
                " ORDER BY preferences.sort_order ASC"
    )
    fun observeFavoriteLocations(): LiveData<List<Location>>

    @Query("SELECT * FROM location WHERE name <> '' ORDER BY sort_order ASC")
    fun observeSavedLocations(): LiveData<List<Location>>

    @Query("SELECT * FROM location")
    fun loadAllLocations(): ArrayList<Location>

    @Query("SELECT * FROM location WHERE name <> ''")
    fun loadSavedLocations(): ArrayList<Location>

    @Delete
    fun deleteLocations(locations: List<Location>)

    @Update
    fun updateLocation(location: Location)

    @Query("UPDATE location SET last_updated=:time WHERE key=:key")
    fun updateLocationTime(time: Long, key: String)

    @Delete
    fun deleteLocation(location: Location)

    /**
     * Inserts a row holding only the key and sort order, leaving the other columns at their
     * defaults.
     */
    @Query("INSERT INTO location(`key`, sort_order) VALUES (:key, :sortOrder)")
    fun setLocationKey(sortOrder: Int, key: String)

    @Update
    fun replaceLocation(oldLocation: Location, newLocation: Location)

    @Query("DELETE FROM location WHERE `key` = :key")
    fun deleteLocationByKey(key: String)

    @Query("DELETE FROM location")
    fun deleteAllLocations()

    @Insert
    fun insertLocations(locations: ArrayList<Location>)

    /**
     * Returns null when no current location is stored, when the forecast has no data or no city,
     * or when the request fails.
     */
    suspend fun updateCurrentLocationFromBackground(bgLocation: android.location.Location, configUtils: ConfigUtils, apiClient: ApiClient, triggerNotification: Boolean): Location? {
        // The current location is looked up by this fixed key.
        val currentLocation = findLocationByKey("TwcLocation 1")
        // Nothing to update until a current location has been stored
        if (currentLocation != null) {
            // Coordinates are rounded before building the URL and are used again as the match in
            // updateLocationDetails.
            val latitude = roundCoordinate(bgLocation.latitude)
            val longitude = roundCoordinate(bgLocation.longitude)
            val url = configUtils.getWeatherUrl(latitude, longitude)

            Timber.i("Calling %s", url)

            val apiService = apiClient.getApiService()
            val apiResult = apiService.getWeatherForecast(url)

            if (apiResult.hasData()) {
                apiResult.dataOrNull<WeatherForecast>()?.let { weatherForecast ->
                    weatherForecast.city?.let { newSimpleLocation ->
                        val city = newSimpleLocation.name
                        val state = newSimpleLocation.state
                        val postalCode = newSimpleLocation.postalCode

                        Timber.i("Success %s", url)
                        Timber.i("Updating DB [%s, %s - %s]", city, state, postalCode)

                        // Clearing removes every location row before the details update runs.
                        if (triggerNotification) {
                            clearLocations()
                        }

                        // Matches rows by the rounded coordinates; missing city, state or postal
                        // code are stored as empty strings.
                        updateLocationDetails(
                            latitude = latitude,
                            longitude = longitude,
                            name = city ?: "",
                            state = state ?: "",
                            postalCode = postalCode ?: "",
                            // fire weather alerts are forced on when triggerNotification is set
                            isFireWeatherAlertOn = if (triggerNotification) true else currentLocation.isFireWeatherAlertOn)

                        // Re-reads the row with the lowest sort_order instead of returning
                        // currentLocation, so the returned values come from the table.
                        return loadCurrentLocation()
                    }
                }
            } else {
                // Any result that is not an ApiResult.Error gives a null exception, which is still
                // logged.
                val error = (apiResult as? ApiResult.Error)?.exception

                Timber.e(error, "Failed %s", url)
            }
        }

        return null
    }

    @Query("SELECT * FROM location ORDER BY sort_order ASC LIMIT 1")
    fun loadCurrentLocation(): Location?

    @Query("DELETE FROM location WHERE sort_order = 0")
    fun deleteCurrentLocation()

    @Query("DELETE FROM location")
    fun clearLocations()

}
