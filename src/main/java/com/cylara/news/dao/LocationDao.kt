package com.cylara.news.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cylara.news.config.ConfigUtils
import com.cylara.news.model.room.Location
import com.cylara.news.network.ApiResult
import com.cylara.news.network.dataOrNull
import com.cylara.news.network.hasData
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.WeatherForecast
import timber.log.Timber

/**
 * Rounds a coordinate to two decimals, e.g. 40.71278 becomes 40.71. The stored current location
 * holds rounded coordinates, so compare against it only with rounded values.
 */
fun roundCoordinate(value: Double): Double = Math.round(value * 100.0) / 100.0

@Dao
interface LocationDao {

    /**
     * Returns null when no row has this key (placeId is the primary key, so at most one matches).
     */
    @Query("SELECT * FROM Location WHERE placeId = :key")
    fun findLocationByKey(key: String?): Location?

    /**
     * Updates only the 'TwcLocation 1' row, and always re-enables it.
     */
    @Query("UPDATE Location set latitude =:latitude, longitude=:longitude, state=:state, name=:name, postalCode=:postalCode, isEnabled=1, isSelected=:isSelected WHERE placeId='TwcLocation 1'")
    fun updateLocationDetails(latitude: Double,longitude: Double, name: String, state: String, postalCode: String, isSelected: Boolean)

    @Query("SELECT count(*) FROM location")
    fun getCount(): Int

    /**
     * The highest position in use, not a row count; 0 for an empty table.
     */
    @Query("SELECT MAX(position) FROM Location")
    fun getMaxPosition(): Int

    /**
     * If 'TwcLocation 1' is enabled, disables it; when it was also the selected row, selects
     * 'TwcLocation 2' and returns true.
     */
    @Transaction
    fun disableCurrentLocationAndSelectDefault(): Boolean

    /**
     * Emits only the 'TwcLocation 1' row, or null while it is absent.
     */
    @Query("SELECT * FROM Location WHERE placeId ='TwcLocation 1'")
    fun observeDeviceLocation(): LiveData<Location?>

    @Query("SELECT * FROM Location WHERE ((placeId ='TwcLocation 1' AND isEnabled =1) OR (placeId ='TwcLocation 2') AND latitude !=0.0 AND longitude !=0.0)")
    fun observeCurrentLocation(): LiveData<Location?>

    /**
     * Removes the row with this location's key; if the location was selected,
     * 'TwcLocation 2' becomes selected first.
     */
    @Transaction
    fun removeLocation(location: Location)

    /**
     * The 'recent' rows, newest addedWhen first.
     */
    @Query("SELECT * FROM Location WHERE locationType ='recent' ORDER BY addedWhen DESC")
    fun observeRecentLocations(): LiveData<ArrayList<Location>>

    @Query("SELECT * FROM Location WHERE locationType ='saved' ORDER BY position ASC")
    fun observeSavedLocations(): LiveData<ArrayList<Location>>

    /**
     * Only the 'saved' rows, by position.
     */
    @Query("SELECT * FROM Location WHERE locationType ='saved' ORDER BY position ASC")
    fun loadSavedLocations(): ArrayList<Location>

    /**
     * Every row of any type, by position.
     */
    @Query("SELECT * FROM Location ORDER BY position ASC")
    fun loadAllLocations(): ArrayList<Location>

    /**
     * Writes every row of the list with INSERT OR REPLACE (an upsert); nothing
     * is deleted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertLocations(locations: List<Location>)

    /**
     * An upsert of the whole row (INSERT OR REPLACE).
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateLocation(location: Location)

    /**
     * Stamps addedWhen and also marks the row selected, without clearing other selections.
     */
    @Query("UPDATE Location SET addedWhen = :time,  isSelected = 1  WHERE placeId =:key")
    fun updateLastUpdated(time: Long, key: String?)

    /**
     * Clears every selection and then upserts this location, so it is the only
     * selected row if its own isSelected is set.
     */
    @Transaction
    fun saveAsSelectedLocation(location: Location)

    /**
     * Makes the row a 'saved' one at this position.
     */
    @Query("UPDATE Location set locationType = 'saved', position =:sortOrder WHERE placeId =:key")
    fun setSavedPosition(sortOrder: Int, key: String?)

    /**
     * Removes oldLocation (if any), clears every selection and upserts newLocation.
     */
    @Transaction
    fun replaceLocation(newLocation: Location, oldLocation: Location?)

    /**
     * Clears every selection and selects the row with this key.
     */
    @Transaction
    fun selectLocationByKey(key: String)

    /**
     * Deletes nothing: resets 'TwcLocation 1' to 0.0, 0.0 with empty name and state, not enabled
     * and not selected.
     */
    @Transaction
    fun clearCurrentLocation()

    /**
     * Writes the list (as upsertLocations does) only while the table holds fewer than two rows.
     */
    @Transaction
    fun insertLocations(locations: ArrayList<Location>)

    /**
     * Returns null when no current location is stored, when the forecast has no data or no city,
     * or when the request fails.
     */
    suspend fun updateCurrentLocationFromBackground(location: android.location.Location, configUtils: ConfigUtils, apiClient: ApiClient, notifyNbcNewsUpdate: Boolean): Location? {
        // The current location is looked up by this fixed key.
        val currentLocation = findLocationByKey("TwcLocation 1")
        // Nothing to update until a current location has been stored
        if (currentLocation != null) {
            // Coordinates are rounded before building the URL and are used again as the match in
            // updateLocationDetails.
            val latitude = roundCoordinate(location.latitude)
            val longitude = roundCoordinate(location.longitude)
            val url = configUtils.getWeatherUrl(latitude, longitude)

            Timber.i("Calling %s", url)

            val apiService = apiClient.nbcApiService
            val apiResult = apiService.getWeatherForecast(url)

            // getWeatherForecast may return null, which counts as a failure below.
            if (apiResult != null && apiResult.hasData()) {
                (apiResult.dataOrNull() as? WeatherForecast)?.let { weatherForecast ->
                    weatherForecast.city?.let { newSimpleLocation ->
                        val city = newSimpleLocation.name
                        val state = newSimpleLocation.state
                        val postalCode = newSimpleLocation.postalCode

                        Timber.i("Success %s", url)
                        Timber.i("Updating DB [%s, %s - %s]", city, state, postalCode)

                        // Clearing drops the selection from every row, so the update below leaves the
                        // current location as the only selected one.
                        if (notifyNbcNewsUpdate) {
                            clearSelection()
                        }

                        // Writes the rounded coordinates to the 'TwcLocation 1' row; missing city,
                        // state or postal code are stored as empty strings.
                        updateLocationDetails(
                            latitude = latitude,
                            longitude = longitude,
                            name = city ?: "",
                            state = state ?: "",
                            postalCode = postalCode ?: "",
                            // the row is selected when notifyNbcNewsUpdate is set
                            isSelected = if (notifyNbcNewsUpdate) true else currentLocation.isSelected)

                        // Re-reads the selected row instead of returning currentLocation, so the
                        // returned values come from the table.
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

    /**
     * The selected row; with several selected rows, whichever the scan meets first.
     */
    @Query("SELECT * FROM Location WHERE isSelected ='1'")
    fun loadCurrentLocation(): Location?

    /**
     * Deletes every 'recent' row; when the selected row is a recent one, selects 'TwcLocation 2'
     * first.
     */
    @Transaction
    fun clearRecentLocations()

    @Query("UPDATE Location SET isSelected = 0 WHERE isSelected =1")
    fun clearSelection()

}
