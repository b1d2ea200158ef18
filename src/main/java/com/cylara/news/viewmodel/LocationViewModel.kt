/*
 * Backs a location screen: it keeps saved, recent and current locations in a Room DAO, searches
 * locations against a configured endpoint, loads current conditions for a tapped location and runs
 * the GPS permission flow. Most methods launch on viewModelScope with Dispatchers.IO, write to
 * locationDao and then pass the chosen location to weatherRepository.updateLocation. Results reach
 * the UI through LiveData filled with postValue, because the writes happen off the main thread.
 * The permission path runs in order: requestCurrentLocationPermission, then fetchLocationByTurnOn,
 * then requestCurrentLocation, which updates the DAO and reports success on Main.
 */
package com.cylara.news.viewmodel

import android.Manifest
import android.accounts.NetworkErrorException
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.CancellationTokenSource
import com.cylara.news.BaseLocationViewModel
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.config.ConfigUtils
import com.cylara.news.dao.LocationDao
import com.cylara.news.data.repository.WeatherRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.model.room.Location
import com.cylara.news.network.ApiResult
import com.cylara.news.network.dataOrNull
import com.cylara.news.network.hasData
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.WeatherForecast
import com.cylara.news.network.model.WeatherLocationSearch
import com.cylara.news.old.weather.LocationPermissionRationaleDialogFragment
import com.cylara.news.ui.locations.GpsPermissionState
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel
import com.cylara.news.utils.LocationUpdateUtils
import com.cylara.news.utils.PermissionUtils
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import com.weather.pangea.geom.LatLng
import com.weather.pangea.map.camera.CameraPosition
import com.weather.pangea.map.camera.CameraPositionBuilder
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Hilt-injected ViewModel; BaseLocationViewModel is the contract it implements for location
 * screens.
 */
@HiltViewModel
class LocationViewModel @Inject constructor(
    val weatherRepository: WeatherRepository,
    val locationUpdateUtils: LocationUpdateUtils,
    val preferenceStorage: PreferenceStorage,
    val configUtils: ConfigUtils,
    val analyticsManager: AnalyticsManager,
    val twcAlertsManager: TwcAlertsManager,
    val apiClient: ApiClient,
    @ApplicationContext context: Context,
) : ViewModel(), BaseLocationViewModel {
    /**
     * Zoom level that buildCameraPosition applies to every camera it builds.
     */
    val defaultZoom = 8.0
    val gpsPermissionState = GpsPermissionState(context)
    /**
     * Taken from the database singleton rather than injected, so every instance shares the same
     * DAO.
     */
    val locationDao: LocationDao = NbcRoomDatabase.getInstance().locationDao()

    /**
     * Latest search coroutine, kept so a newer query can cancel one still running.
     */
    private var searchJob: Job? = null
    /**
     * Coroutine started by getClickedLocation; it stays active for as long as the forecast flow
     * keeps emitting.
     */
    var locationJob: Job? = null

    private val _mutableLocationResult = MutableLiveData<ApiResult<CurrentConditionsUIModel>>()
    /**
     * The getter returns the backing MutableLiveData itself, so observers get the same object that
     * postValue writes to.
     */
    val locationResult: MutableLiveData<ApiResult<CurrentConditionsUIModel>> get() = _mutableLocationResult

    /**
     * Null means there is nothing to show: the query was too short, or the search gave no data.
     */
    private val _mutableSearchResults = MutableLiveData<ArrayList<Location>?>()
    val searchResults: MutableLiveData<ArrayList<Location>?> get() = _mutableSearchResults

    var currentLocation : Location? = null
    var cameraPosition : CameraPosition? = null

    fun deleteLocation(location: Location) {
        viewModelScope.launch(Dispatchers.IO) {
            locationDao.removeLocation(location)
        }
    }

    /**
     * Posts Loading first, then maps each flow emission. Emissions with data post Success only if
     * they hold a WeatherForecast with an observation; otherwise they post nothing. Emissions
     * without data post an Error wrapping NetworkErrorException.
     */
    fun getClickedLocation(location: Location) {
        locationJob = viewModelScope.launch(Dispatchers.IO) {
            trackLocationAction("SEARCH")
            _mutableLocationResult.postValue(ApiResult.Loading)
            weatherRepository.getWeatherForecastFlow(location).collect { result ->
                if (result.hasData()){
                    (result.dataOrNull() as? WeatherForecast)?.let {
                        it.observation?.let {
                            // Unit and icon choices come from preferenceStorage and are read on
                            // each emission, so later emissions use the current settings.
                            val currentConditionsUIModel =
                                CurrentConditionsUIModel.fromObservation(
                                    it,
                                    configUtils,
                                    preferenceStorage.showFahrenheitValues,
                                    preferenceStorage.currentConditionIconCode,
                                    preferenceStorage.currentConditionMode
                                )
                            _mutableLocationResult.postValue(ApiResult.Success(currentConditionsUIModel))
                        }
                    }
                } else {
                    _mutableLocationResult.postValue(ApiResult.Error(NetworkErrorException()))
                }
            }
        }
    }

    /**
     * Gives an already stored location the next position after the highest one, e.g. max 3 gives
     * 4, so it sorts last. The row is matched by placeId; nothing is inserted here.
     */
    fun saveLocation(location: Location) {
        viewModelScope.launch(Dispatchers.IO) {
            // Set sortOrder before saving
            val order = locationDao.getMaxPosition()
            val newSortOrder = order + 1
            locationDao.setSavedPosition(newSortOrder, location.placeId)
        }
    }

    fun addDefaultLocation(locations: ArrayList<Location>?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null list ends the coroutine without touching the database.
            locationDao.insertLocations(locations ?: return@launch)
        }
    }

    fun updateSelectedLocation(location: Location) {
        // The repository is told synchronously, before the DAO selection runs on IO, so the two
        // can briefly disagree.
        weatherRepository.updateLocation(location, true)
        viewModelScope.launch(Dispatchers.IO) {
            locationDao.selectLocationByKey(location.placeId)
        }
    }

    /**
     * Stores a new location as saved and selected, at the end of the sort order. The analytics
     * event fires at once, outside the coroutine.
     */
    fun addSaveLocation(location: Location) {
        analyticsManager.trackWeatherAction(ActionModule.LOCATION_DROP_DOWN, WeatherActionName.ADD_NEW_LOCATION)
        viewModelScope.launch(Dispatchers.IO) {
            // Set sortOrder before saving
            val order = locationDao.getMaxPosition()
            val newSortOrder = order + 1
            location.sortOrder = newSortOrder
            location.isSelected = true
            location.locationType = "saved"
            locationDao.saveAsSelectedLocation(location)
            // Alerts are synced only for locations with at least one alert turned on.
            if(location.hasAnyAlertOn()){
                twcAlertsManager.syncAlerts()
            }
            // Runs after the DAO write, so the repository sees a location that is already stored.
            weatherRepository.updateLocation(location, true)
        }
    }

    /**
     * Handles three cases, keyed on the stored type for the same placeId. A saved location is left
     * untouched. An existing recent gets a fresh timestamp and selection is cleared. Anything else
     * is stored as a new recent, with alerts off.
     */
    fun addRecentLocation(location: Location) {
        viewModelScope.launch(Dispatchers.IO) {
            val saved = locationDao.loadAllLocations()
            val existingType = saved.find { it.placeId == location.placeId }?.locationType
            // saved locations are left as they are
            if (existingType != "saved") {
                if (existingType == "recent") {
                    // This stamp and the one written to the DAO come from separate clock reads, so
                    // they can differ by a few milliseconds.
                    location.lastUpdatedMillis = System.currentTimeMillis()
                    locationDao.clearSelection()
                    locationDao.updateLastUpdated(System.currentTimeMillis(), location.placeId)
                    weatherRepository.updateLocation(location, true)
                } else {
                    // Recents use -1 rather than a slot after getMaxPosition, the way saved
                    // locations do.
                    location.sortOrder = -1
                    location.locationType = "recent"
                    location.lastUpdatedMillis = System.currentTimeMillis()
                    location.isSelected = true
                    location.isNwsAlertOn = false
                    location.isLightningAlertOn = false
                    location.isPrecipitationAlertOn = false
                    val recents = saved.filter { it.locationType == "recent" }
                    // once five recent locations exist, the oldest one is replaced
                    val oldestLocation = if (recents.size == 5) {
                        recents.minByOrNull { it.lastUpdatedMillis }
                    } else {
                        null
                    }
                    locationDao.replaceLocation(location, oldestLocation)
                    weatherRepository.updateLocation(location, true)
                }
            }
        }
    }

    fun updateLocations(srcLocations: ArrayList<Location>?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Upserts the list. A null list is ignored.
            locationDao.upsertLocations(srcLocations ?: return@launch)
        }
    }

    fun clearRecentLocations() {
        // The analytics event is sent before the clear has run.
        trackLocationAction("CLEAR")
        viewModelScope.launch(Dispatchers.IO) {
            locationDao.clearRecentLocations()
        }
    }

    /**
     * Cancels any running search, then starts a new one. Queries of two characters or fewer post
     * null without a network call: "NY" posts null, while "NYC" searches.
     */
    fun getLocationSearchResults(location: String) {
        if (searchJob != null && searchJob!!.isActive) {
            searchJob?.cancel()
        }
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            if (location.isEmpty() || location.length <= 2) {
                _mutableSearchResults.postValue(null)
                return@launch
            }
            trackLocationAction("SEARCH")
            // The query is put into the weatherSearch endpoint template from the remote config by
            // String.format.
            val locationUrl: String = String.format(
                configUtils.getConfig().configurations?.endpoints?.weatherSearch ?: "",
                location
            )
            val locationSearchResult: ApiResult<WeatherLocationSearch>? =
                weatherRepository.apiClient.nbcApiService.searchWeatherLocations(locationUrl)
            // A null result, a result without data or a body without locations all lead to a null
            // post.
            val locationArrayList: ArrayList<Location>? =
                (locationSearchResult?.dataOrNull() as? WeatherLocationSearch)?.data?.locations
            _mutableSearchResults.postValue(locationArrayList)
        }
    }

    fun trackLocationAction(action: String) {
        analyticsManager.trackModuleAction(ActionModule.LOCATION_DROP_DOWN, action)
    }

    /**
     * Asks locationUpdateUtils to get location access through the given IntentSender launcher; its
     * callback then starts requestCurrentLocation.
     */
    fun fetchLocationByTurnOn(context: Context,
                              intentSenderRequest: ActivityResultLauncher<IntentSenderRequest>,
                              onLocationFetched: ((Boolean) -> Unit)?
    ){
        locationUpdateUtils.requestPermission(context,intentSenderRequest) {
            requestCurrentLocation(onLocationFetched)
        }
    }

    /** update the current location in the database
     * @param onLocationFetched will be called when location update is completed with the result true if
     * successful and false otherwise*/
    fun requestCurrentLocation(onLocationFetched: ((Boolean) -> Unit)?){
        // A new token source for each request, handed to fetchLocation.
        val cancellationTokenSource = CancellationTokenSource()
        locationUpdateUtils.fetchLocation(locationDao, cancellationTokenSource) { location ->
            viewModelScope.launch(Dispatchers.IO) {
                // When no location came back, the stored current location is cleared and the
                // callback gets false.
                if (location == null){
                    locationDao.clearCurrentLocation()
                }else {
                    // The updated row goes to the repository only when the DAO returns one.
                    val updatedCurrentLocation = locationDao.updateCurrentLocationFromBackground(
                            location, configUtils, apiClient, true
                    )
                    updatedCurrentLocation?.let {
                        weatherRepository.updateLocation(it, true)
                    }
                }
                // Switches to Main for the caller's UI work. It reports true whenever a fix was
                // obtained, even if the DAO returned no updated row.
                launch(Dispatchers.Main) { onLocationFetched?.invoke(location != null) }
            }
        }
    }

    /**
     * Waits for every request, then uses the first non-null fix. For example, [null, fix] uses
     * fix, and an all-null list returns without writing anything.
     */
    fun fetchLocation(requestLocationTasks: MutableList<Deferred<android.location.Location?>>) {
        viewModelScope.launch(Dispatchers.IO) {
            val location = requestLocationTasks.awaitAll().firstOrNull { it != null } ?: return@launch
            locationDao.updateCurrentLocationFromBackground(location, configUtils, apiClient, true)?.let {
                weatherRepository.updateLocation(it, true)
            }
        }
    }

    /**
     * Centers the camera on the location's coordinates at defaultZoom.
     */
    fun buildCameraPosition(location: Location): CameraPosition {
        val target = LatLng(location.latitude, location.longitude)
        return CameraPositionBuilder()
            .setTarget(target)
            .setZoom(defaultZoom)
            .build()
    }

    fun requestCurrentLocationPermission(
        fragment: Fragment,
        requestPermission: ActivityResultLauncher<Array<String>>,
        intentSenderRequest: ActivityResultLauncher<IntentSenderRequest>,
        onLocationFetched: ((Boolean) -> Unit)?
    ) {
        // Only on Android 10 exactly is background location asked for in the same request. Other
        // versions ask for fine and coarse only.
        val permissions = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        val context = fragment.requireContext()
        // If fine location is already granted, it skips the prompts and goes straight to turning
        // on and fetching location.
        if (PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            fetchLocationByTurnOn(fragment.requireContext(), intentSenderRequest, onLocationFetched)
            return
        }
        // Check if we should show request permission rationale for this permission
        if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Each listener removes itself before acting, so one dialog answer triggers its action
            // only once. "result_ok" goes on to the system prompt, and "result_cancelled" reports
            // false.
            fragment.setFragmentResultListener("result_ok") { _, _ ->
                fragment.clearFragmentResultListener("result_ok")
                requestPermission.launch(permissions)
            }
            fragment.setFragmentResultListener("result_cancelled") { _, _ ->
                fragment.clearFragmentResultListener("result_cancelled")
                onLocationFetched?.invoke(false)
            }
            val rationaleDialog = LocationPermissionRationaleDialogFragment()
            rationaleDialog.arguments = Bundle().apply {
                // false tells the rationale dialog that this is the foreground request.
                putBoolean("is_background", false)
            }
            rationaleDialog.show(fragment.parentFragmentManager, "LocationPermissionRationaleDialogFragment")
        } else {
            // With no rationale needed, the system prompt is launched directly. The launcher's own
            // callback handles the answer.
            requestPermission.launch(permissions)
        }
    }

    companion object {
        /**
         * Static, so callers can ask for background location without a LocationViewModel instance.
         */
        @JvmStatic
        fun requestBackgroundLocationPermission(
            fragment: Fragment,
            requestPermission: ActivityResultLauncher<String>,
            onPermissionResult: ((Boolean) -> Unit)?
        ) {
            val context = fragment.requireContext()
            // Reports true at once when background location is already granted.
            if (PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                onPermissionResult?.invoke(true)
            } else {
                // Check if we should show request permission rationale for this permission
                if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    fragment.setFragmentResultListener("result_ok") { _, _ ->
                        fragment.clearFragmentResultListener("result_ok")
                        requestPermission.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    }
                    fragment.setFragmentResultListener("result_cancelled") { _, _ ->
                        fragment.clearFragmentResultListener("result_cancelled")
                        onPermissionResult?.invoke(false)
                    }
                    // Showing a DialogFragment commits a fragment transaction, which throws once
                    // the manager's state is saved. The dialog is skipped in that state, while the
                    // listeners stay registered.
                    if (!fragment.parentFragmentManager.isStateSaved) {
                        val rationaleDialog = LocationPermissionRationaleDialogFragment()
                        rationaleDialog.arguments = Bundle().apply {
                            putBoolean("is_background", true)
                        }
                        rationaleDialog.show(
                            fragment.parentFragmentManager,
                            "LocationPermissionRationaleDialogFragment"
                        )
                    }
                } else {
                    // Without a rationale, only the background permission is asked for.
                    requestPermission.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                }
            }
        }
    }
}
