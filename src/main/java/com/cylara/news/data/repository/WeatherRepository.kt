/*
 * Loads the weather screen for a location and keeps it current. Locations from the saved current
 * location or from updateLocation go into a replaying location flow. Each location is turned into
 * a per-key shared flow of WeatherWrapper, and currentLocationWeatherFlow follows whichever flow
 * is newest. Each load fetches the forecast and the weather gallery in parallel on the IO scope.
 * The last stored wrapper is shown while reloading and reused when a fetch fails.
 */
package com.cylara.news.data.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cylara.news.config.ConfigUtils
import com.cylara.news.dao.LocationDao
import com.cylara.news.data.WeatherWrapper
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.model.room.Location
import com.cylara.news.network.ApiResult
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.WeatherForecast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.shareIn

class WeatherRepository(
    val apiClient: ApiClient,
    nbcRoomDatabase: NbcRoomDatabase,
    val configUtils: ConfigUtils,
) {
    /**
     * Every coroutine launched by the class runs in this scope, on the IO dispatcher.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    private val locationDao = nbcRoomDatabase.locationDao()
    /**
     * The wrapper stored by the last load that built a new one. Loads that fail keep it, and
     * updateLocation with clear true drops it.
     */
    private var wrapper: WeatherWrapper? = null
    /**
     * The weather URL of the newest load, used as the key in flowsByKey.
     */
    private var currentKey = ""
    /**
     * Switching keys removes the previous key's entry, so at most one screen flow is held here.
     */
    private val flowsByKey = LinkedHashMap<String, MutableSharedFlow<WeatherWrapper>>()

    /**
     * Replay 1 lets the lazily started collector below still receive a location emitted earlier,
     * such as the one from init.
     */
    private val locationFlow = MutableSharedFlow<Location>(replay = 1)
    val locationFlowView: SharedFlow<Location> = locationFlow
    /**
     * The collector starts only on first access. collectLatest abandons the mapping for an older
     * location once a newer one arrives.
     */
    private val currentSourceFlow by lazy {
        MutableSharedFlow<Flow<WeatherWrapper>>(replay = 1).apply {
            scope.launch {
                locationFlowView.collectLatest { location ->
                    emit(getWeatherScreenFlow(location))
                }
            }
        }
    }

    /**
     * flatMapLatest switches to the newest screen flow. Sharing starts with the first subscriber
     * and replays the last wrapper.
     */
    val currentLocationWeatherFlow = lazy {
        currentSourceFlow.flatMapLatest { it }
            .shareIn(scope, SharingStarted.Lazily, 1)
    }

    /**
     * Restores the saved location at startup, clearing any cached wrapper.
     */
    init {
        scope.launch(Dispatchers.IO) {
            locationDao.loadCurrentLocation()?.let {
                updateLocation(it, true)
            }
        }
    }

    /**
     * Each call makes a new flow and one request, with no reuse between calls.
     */
    fun getWeatherForecastFlow(location: Location): SharedFlow<ApiResult<WeatherForecast>> {
        val key = configUtils.getWeatherUrl(location.latitude, location.longitude)
        val flow = MutableSharedFlow<ApiResult<WeatherForecast>>(replay = 1)
        scope.launch(Dispatchers.IO) {
            flow.emit(apiClient.nbcApiService.getWeatherForecast(key).orError())
        }
        return flow
    }

    /**
     * Each call starts a new load. For the same coordinates the URL key repeats, so getOrPut
     * returns the existing flow and the load emits into it. New coordinates replace the entry with
     * a fresh flow.
     */
    private fun getWeatherScreenFlow(location: Location): Flow<WeatherWrapper> {
        val key = configUtils.getWeatherUrl(location.latitude, location.longitude)
        if (key != currentKey) {
            flowsByKey.remove(currentKey)
            currentKey = key
        }
        return flowsByKey.getOrPut(key) { MutableSharedFlow(1) }.also { flow ->
            scope.launch(Dispatchers.IO) {
                val current = wrapper
                current?.stale = true
                // Show the last successful data while reloading, otherwise a loading state
                if (current != null && current.weatherForecast !is ApiResult.Error && current.newsFeed !is ApiResult.Error) {
                    flow.emit(current)
                } else {
                    flow.emit(
                        WeatherWrapper(
                            location,
                            ApiResult.Loading,
                            ApiResult.Loading
                        )
                    )
                }
                // Both requests start before either is awaited, so they run concurrently. The
                // gallery URL comes from the config.
                val forecast =
                    async { apiClient.nbcApiService.getWeatherForecast(key).orError() }
                val news = async {
                    val url = configUtils.getConfig().configurations?.endpoints?.weather ?: ""
                    apiClient.nbcApiService.getWeatherGallery(url).orError()
                }
                val forecastResult = forecast.await()
                val newsResult = news.await()
                wrapper.also {
                    // With a cached wrapper, a failure re-emits it with stale set back to false.
                    // Otherwise a new wrapper is stored and emitted, even one holding errors.
                    if ((forecastResult is ApiResult.Error || newsResult is ApiResult.Error) && it != null) {
                        it.stale = false
                        flow.emit(it)
                    } else {
                        val model = WeatherWrapper(
                            location,
                            forecastResult,
                            newsResult
                        )
                        wrapper = model
                        flow.emit(model)
                    }
                }
            }
        }

    }

    /**
     * firstOrNull waits for the replayed screen flow. A pull re-reads the saved location: new
     * coordinates go through updateLocation without clearing, and unchanged ones reload directly.
     * With no saved location, the wrapper's location is reloaded. Any other refresh re-emits the
     * screen flow's current value.
     */
    suspend fun refresh(isPull: Boolean) {
        val flow = currentSourceFlow.firstOrNull() ?: return
        if (isPull) {
            locationDao.loadCurrentLocation()?.let {
                if (wrapper?.location?.latitude != it.latitude
                    || wrapper?.location?.longitude != it.longitude
                )
                //Location changed
                    updateLocation(it, false)
                else getWeatherScreenFlow(it)

            } ?: wrapper?.location?.let { getWeatherScreenFlow(it) }
        } else {
            (flow as MutableSharedFlow<WeatherWrapper>).emit(flow.first())
        }
    }

    /**
     * With clear set, the next load shows the loading state instead of the cached wrapper.
     */
    fun updateLocation(location: Location, clear: Boolean) {
        val error = Throwable("Location changed to " + location.name + " clear " + clear)
        scope.launch {
            if (clear) wrapper = null
            if (locationFlow == null) {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log(error.message ?: "")
                crashlytics.recordException(error)
            }
            locationFlow.emit(location)
        }
    }

    /**
     * The service declares nullable results; a missing one is reported as an error.
     */
    private fun <T> ApiResult<T>?.orError(): ApiResult<T> =
        this ?: ApiResult.Error(Exception("No response"))
}
