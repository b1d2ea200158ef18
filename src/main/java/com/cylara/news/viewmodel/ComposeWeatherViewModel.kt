/*
 * Drives a weather screen by turning the repository's combined forecast, news feed and location
 * results into a ForecastUiModel delivered as ApiResult values through a shared flow. While
 * forecastFlow is collected, it also watches location changes to set isLoading, and it stores the
 * last applied location that refresh later reads. updateVideo and updateGallery fill whichever
 * ForecastUiModel the forecastFlow collector has just stored in the forecastUiModel field.
 * Preference listeners registered in init keep the alerts flag in sync and are removed in
 * onCleared. navigateTo records analytics and then emits a route on navigationEvents.
 */
package com.cylara.news.viewmodel

import android.accounts.NetworkErrorException
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.data.repository.WeatherRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.model.GallerySlideUiModel
import com.cylara.news.model.GalleryUiModel
import com.cylara.news.model.room.Location
import com.cylara.news.model.room.isTwcLocation1
import com.cylara.news.network.ApiResult
import com.cylara.news.network.dataOrNull
import com.cylara.news.network.hasData
import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.MeetTheTeam
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.network.model.WeatherForecast
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.ui.forecast.ForecastUiModel
import com.cylara.news.ui.forecast.WeatherForecastModel
import com.cylara.news.ui.forecast.WeatherModule
import com.cylara.news.ui.weather.alerts.WeatherAlertsUIModel
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel
import com.cylara.news.ui.weather.hourly.HourlyUiModel
import com.cylara.news.ui.weather.tenday.TenDayVM
import com.cylara.news.ui.weather.video.VideoUiModel
import com.cylara.news.weather.navigation.WeatherNavRoute
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@HiltViewModel
class ComposeWeatherViewModel @Inject constructor(
    private val repository: WeatherRepository,
    val configUtils: ConfigUtils,
    val preference: PreferenceStorage,
    private val appContext: Context,
    db: NbcRoomDatabase,
    private val articleMapper: IArticleMapper,
    val analyticsManager: AnalyticsManager,
    private val twcAlertsManager: TwcAlertsManager
) : ViewModel() {

    var customTabServiceController: CustomTabServiceController? = null

    /**
     * With replay 0, a route emitted while nobody collects is lost; with one extra buffer slot and
     * DROP_LATEST, emit never suspends, and a second route arriving while one is still buffered is
     * dropped.
     */
    private val navigationEvents = MutableSharedFlow<WeatherNavRoute>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    /**
     * Exposes the same mutable instance, not a read-only view.
     */
    val navigationEventsView = navigationEvents

    val isLoading: MutableState<Boolean> = mutableStateOf(true)
    val isRefreshing: MutableState<Boolean> = mutableStateOf(false)

    var lastUpdateTime: Long = 0
    /**
     * Written only after forecastFlow emits a result for data-bearing input; the location watcher
     * and refresh compare against it.
     */
    var location: Location? = null

    val modulesLiveData: MutableLiveData<List<WeatherModule>> =
        MutableLiveData<List<WeatherModule>>()
    /**
     * An alias of modulesLiveData, so writes through either name reach the same observers.
     */
    val modules: MutableLiveData<List<WeatherModule>> = modulesLiveData

    /**
     * Replaced with a fresh model on each data-bearing emission; updateVideo and updateGallery
     * write into whatever instance it holds at that moment.
     */
    private var forecastUiModel = ForecastUiModel()

    /**
     * shareIn starts this block at the first subscriber, stops it 5 seconds after the last one
     * leaves, and replays the latest result to new subscribers.
     */
    val forecastFlow: Flow<ApiResult<ForecastUiModel>> = flow<ApiResult<ForecastUiModel>> {
        emit(ApiResult.Loading)

        viewModelScope.launch {
            repository.locationFlowView.collectLatest {
                // TWC locations are compared by name and state, others by place id
                val isLoading = if (it.isTwcLocation1() && location != null && location!!.isTwcLocation1()) {
                    it.name != location?.name && it.state != location?.state
                } else {
                    it.placeId != location?.placeId
                }
                this@ComposeWeatherViewModel.isLoading.value = isLoading
            }
        }

        // The inner flow is read from the holder once, when the upstream starts, and that instance
        // is what gets collected.
        val input = repository.currentLocationWeatherFlow.value
        input.collect { tripleResource ->
            val rawForecast = WeatherForecastModel().apply {
                forecast = null
                mapGallery = null
            }

            // Loading on either side wins before any data check, so partial results are never
            // mapped.
            if (tripleResource.weatherForecast is ApiResult.Loading || tripleResource.newsFeed is ApiResult.Loading) {
                emit(ApiResult.Loading)
                return@collect
            }

            // If either side lacks data, only the refreshing flag is cleared; isLoading and
            // location stay as they were.
            if (!tripleResource.weatherForecast.hasData() || !tripleResource.newsFeed.hasData()) {
                isRefreshing.value = false
                emit(ApiResult.Error(NetworkErrorException()))
                return@collect
            }

            rawForecast.forecast = tripleResource.weatherForecast.dataOrNull() as WeatherForecast?
            rawForecast.mapGallery = tripleResource.newsFeed.dataOrNull() as NewsFeed?

            val result: ApiResult<ForecastUiModel> = try {
                val uiModel = ForecastUiModel()
                // Must happen before updateVideo and updateGallery run below, because they write
                // to the field rather than to uiModel.
                forecastUiModel = uiModel
                HourlyUiModel.buildHourlyModels(
                    rawForecast.forecast,
                    uiModel,
                    preference,
                    configUtils,
                    appContext
                )

                // One Formatters instance is shared by every ten-day row in the map below.
                val formatters = TenDayVM.Companion.Formatters()
                val meta = rawForecast.mapGallery?.data?.meta
                // With no observations, the list becomes empty rather than null.
                uiModel.tenDayConditionVM = rawForecast.forecast?.observations?.map {
                    TenDayVM.fromObservation(
                        appContext,
                        it,
                        configUtils,
                        preference.showFahrenheitValues,
                        meta,
                        formatters
                    )
                } ?: emptyList()
                rawForecast.forecast?.observation?.let {
                    uiModel.currentConditionsUIModel = CurrentConditionsUIModel.fromObservation(
                        it,
                        configUtils,
                        preference.showFahrenheitValues,
                        preference.currentConditionIconCode,
                        preference.currentConditionMode
                    )
                }
                // The alerts model exists only when the location has some alert switched on;
                // otherwise the field is set to null.
                uiModel.weatherAlerts = if (tripleResource.location.hasAnyAlertOn()) {
                    val alertsCount = rawForecast.forecast?.alertsCount
                    val alertsLinks = rawForecast.forecast?.links
                    // A missing summary count or school summary count shows as 0.
                    WeatherAlertsUIModel(
                        weatherAlertsCount = alertsCount?.summary?.count ?: 0,
                        schoolClosingsCount = alertsCount?.schoolSummary?.count ?: 0,
                        weatherAlertsLink = alertsLinks?.weatherAlertsLink,
                        schoolClosingsLink = alertsLinks?.schoolClosingsLink
                    )
                } else null
                // A non-null feed meta replaces the model's meta, and its context becomes the feed
                // message or "" when there is none.
                rawForecast.mapGallery?.let {
                    val meta = it.data?.meta
                    if (meta != null) {
                        forecastUiModel.meta = meta
                        forecastUiModel.meta?.context = it.message ?: ""
                    }
                }

                // Items are handled by position. Index 0 is used only if it is a video, and index
                // 1 only if it is a gallery; index 2 becomes meet-the-team or a mapped post. A
                // failed cast throws inside the try, so the whole emission becomes
                // ApiResult.Error.
                rawForecast.mapGallery?.data?.items?.forEachIndexed { index, contentItem ->
                    when (index) {
                        0 -> if (contentItem?.kind == Kind.VIDEO) {
                            updateVideo(contentItem as Video)
                        }

                        1 -> if (contentItem?.kind == Kind.GALLERY) {
                            updateGallery(contentItem as Gallery)
                        }

                        2 -> when (contentItem?.kind) {
                            Kind.MEET_THE_TEAM -> forecastUiModel.meetTheTeam =
                                contentItem as MeetTheTeam

                            else -> forecastUiModel.breakingContent = articleMapper.map(
                                contentItem as Post,
                                rawForecast.mapGallery?.data?.meta?.name ?: "",
                                ""
                            )
                        }

                        else -> forecastUiModel.meetTheTeam = contentItem as MeetTheTeam
                    }
                }

                ApiResult.Success(forecastUiModel)
            } catch (e: Exception) {
                ApiResult.Error(e)
            }
            // isLoading is cleared even when the result is an error from the catch block.
            emit(result)
            location = tripleResource.location
            isLoading.value = false
            // A stale result leaves isRefreshing as it was, so a refreshing flag set by refresh survives
            // cached data.
            if (!tripleResource.stale) {
                isRefreshing.value = false
            }
        }
    }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

    /**
     * Seeded once at construction; afterwards only preferenceListener updates it.
     */
    val alertsEnabledLiveData = MutableLiveData(preference.isWeatherAlertsEnabled())

    val alertsEnabled = alertsEnabledLiveData

    /**
     * Reacts to every key change by re-reading the alerts preference.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        alertsEnabledLiveData.value = preference.isWeatherAlertsEnabled()
    }

    private val preferenceChangeListener = PreferenceChangeListener(this, 0)

    /**
     * The cast requires the injected PreferenceStorage to be a SharedPreferenceStorage, or
     * construction throws ClassCastException. onCleared unregisters both listeners registered
     * here.
     */
    init {
        modules.value = WeatherModule.fromModuleNames(preference.getDefaultLayoutPreference())
        (preference as SharedPreferenceStorage).registerChangeListener(preferenceListener)
        preference.registerChangeListener(preferenceChangeListener)
    }

    /**
     * With replay 0 and no buffer, emit waits for current subscribers; emissions made when there
     * are none are lost.
     */
    val videoVisibleEvents = MutableSharedFlow<Boolean>(replay = 0)
    var lastRefreshTime = 0L

    private var refreshJob: Job? = null

    /**
     * Stores the job so cancelLoad can stop it; a new call overwrites the reference, so only the
     * latest refresh can be cancelled that way.
     */
    fun refresh(force: Boolean, updateUi: Boolean) {
        lastRefreshTime = System.currentTimeMillis()
        refreshJob = viewModelScope.launch(Dispatchers.IO) {
            // Written from the IO dispatcher; isRefreshing is set to updateUi, so a silent refresh
            // clears the flag.
            isRefreshing.value = updateUi
            // && binds tighter than ||. For example, updateUi=true with a TWC location syncs
            // alerts, and force=true with updateUi=false also syncs. force=true with updateUi=true
            // at a non-TWC location does not.
            if (updateUi && location?.isTwcLocation1() == true || force && !updateUi) {
                twcAlertsManager.syncAlerts()
            }
            // Runs after syncAlerts returns, in the same coroutine.
            repository.refresh(force)
        }
    }

    /**
     * A tap on a weather sub tab, reported by its title.
     */
    fun navTabSelected(title: String, items: List<TopNavItem>?) {
        // Analytics fire only when some item has exactly this title; a null list or no match
        // records nothing.
        items?.firstOrNull { it.title == title }?.let {
            analyticsManager.trackModuleAction(ActionModule.TOP_NAVIGATION, title)
        }
    }

    fun cancelLoad() {
        refreshJob?.cancel()
    }

    fun joinModuleNames(isTablet: Boolean): String {
        return if (!isTablet) {
            // Yields positions starting at 1, e.g. "1 a, 2 b"; on a tablet or with no modules
            // the result is empty.
            modules.value?.mapIndexed { index, module -> "${index + 1} ${module.trackingName.value}" }?.joinToString(", ")
                ?: ""
        }
        else
            ""
    }

    /**
     * Missing captions and thumbnails become ""; a null slide list stays null in the UI model.
     */
    private fun updateGallery(gallery: Gallery) {
        val slides = gallery.slides?.map { slide ->
            GallerySlideUiModel(
                caption = slide.caption ?: "",
                thumbnail = slide.thumbnailUrl ?: ""
            )
        }

        forecastUiModel.mapGallery = GalleryUiModel(
            title = gallery.title ?: "",
            gallery = gallery,
            slides = slides,
        )
    }

    /**
     * Writes into the current forecastUiModel, so it is meant to run only from the forecastFlow
     * mapping after the field has been replaced.
     */
    private fun updateVideo(video: Video) {
        val title = video.title ?: ""
        val date = video.date?.text ?: ""
        val url = video.url ?: ""
        val eyebrowText = video.eyebrow?.text ?: ""
        val largeImageUrl = video.featuredImage?.largeUrl ?: ""
        val smallImageUrl = video.featuredImage?.smallUrl ?: ""
        val timeInMilli = video.duration
        // The duration is read as milliseconds: 125000 gives seconds 5 and minutes 2, formatted as
        // "2:05".
        val seconds = timeInMilli / 1000 % 60
        val minutes = timeInMilli / (1000 * 60) % 60
        val videoDurationFormat = String.format("%d:%02d", minutes, seconds)

        forecastUiModel.videoForecast = VideoUiModel(
            title,
            date,
            url,
            eyebrowText,
            smallImageUrl,
            largeImageUrl,
            videoDurationFormat,
            video
        )
    }

    /**
     * Mirrors init, so the listeners do not outlive the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        (preference as SharedPreferenceStorage).unregisterChangeListener(preferenceListener)
        preference.unregisterChangeListener(preferenceChangeListener)
    }

    fun navigateTo(
        route: WeatherNavRoute,
        moduleAdobe: ActionModule? = null,
        actionName: WeatherActionName? = null,
        actionChoice: String? = null
    ) {
        // When both actionName and actionChoice are given, only trackWeatherModule runs. Without
        // moduleAdobe, nothing is tracked, but the route is still emitted.
        when {
            actionName != null && moduleAdobe != null -> {
                analyticsManager.trackWeatherModule(moduleAdobe, actionName)
            }
            actionChoice != null && moduleAdobe != null -> {
                analyticsManager.trackModuleAction(moduleAdobe, actionChoice)
            }
        }
        viewModelScope.launch {
            navigationEvents.emit(route)
        }
    }
}
