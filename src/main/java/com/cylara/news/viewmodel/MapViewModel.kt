/*
 * Holds the radar map screen's state as pairs of LiveData: a mutable source and a read-only view.
 * It is seeded from preference storage when constructed and filled later from the map SDK. On
 * creation it registers a change listener on the storage, posts the stored map type, overlays,
 * layer name and autoplay flag, and writes a default layer name when none is stored; onCleared
 * unregisters that same listener. Once a map exists, prepareLayers binds the SDK's raster layers
 * and geo overlays to the shared category lists. The delegate built here relays SDK callbacks back
 * into the frame, label, loop time and supported-mode LiveData.
 */
package com.cylara.news.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.LayerCategory
import com.cylara.news.OverlayCategory
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.categories
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.network.model.config.Radars
import com.cylara.news.overlayCategories
import com.cylara.news.ui.radar.TimeFrame
import com.cylara.news.wsimap.WsiMapDelegateManager
import com.nbcuni.telemundostation.tlmd48.R
import com.wsi.mapsdk.map.WSIMap
import com.wsi.mapsdk.map.WSIMapRasterLayer
import com.wsi.mapsdk.map.WSIRasterLayerLoopTimes
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MapViewModel @Inject constructor(
    @ApplicationContext val applicationContext: Context,
    val preference: PreferenceStorage,
    private val configUtils: ConfigUtils,
    val analyticsManager: AnalyticsManager,
    val wsiMapDelegateManager: WsiMapDelegateManager,
) : ViewModel() {

    //source changes for Layers
    val selectedLayerNameData = MutableLiveData<String?>()
    val selectedLayerName: LiveData<String?> = selectedLayerNameData

    val selectedSetData = MutableLiveData<Set<String>>()
    val selectedSet: LiveData<Set<String>> = selectedSetData

    val savedRadarTypeData = MutableLiveData<String?>()
    val savedRadarType: LiveData<String?> = savedRadarTypeData

    private val overlayStateData = MutableLiveData<Set<String>>()
    val overlayState: LiveData<Set<String>> = overlayStateData

    val preferredModeData = MutableLiveData<Boolean>()
    val preferredMode: LiveData<Boolean> = preferredModeData

    /**
     * Kept as a field so that onCleared can unregister the exact instance registered in init.
     */
    private val preferenceListener = PreferenceChangeListener(this, 1)


    init {
        // The cast smart-casts preference for the rest of the block so the SharedPreferenceStorage
        // listener methods can be called; any other PreferenceStorage implementation makes the
        // constructor throw ClassCastException.
        preference as SharedPreferenceStorage

        // register change listener
        preference.registerChangeListener(preferenceListener)

        //****************************** set the values ************************************/

        savedRadarTypeData.postValue(preference.selectedMapType)

        val overlays = preference.getSelectedOverlays()
        selectedSetData.postValue(overlays)

        // postValue delivers on the main thread later, so observers see these values only after
        // construction; the layer name posted here is the stored one, read before the default
        // below may be written.
        selectedLayerNameData.postValue(preference.selectedRadarLayerName)

        preferredModeData.postValue(preference.autoPlayRadar)

        //****************************** set the values ************************************/

        // config based initial preferences
        val selectedLayerName = preference.selectedRadarLayerName
        // Only an absent or empty stored name is replaced. Example: a loaded config whose
        // defaultLayerName is wsisdk_LayerRadar stores Radar; an unloaded config, a missing config
        // path or any other name stores the localized live radar label.
        if (selectedLayerName.isNullOrEmpty()) {
            val fallbackLiveRadarLabel = applicationContext.getString(R.string.live_radar)
            // Checking isConfigLoaded first avoids calling getConfig while no configuration is
            // loaded.
            val layerName = if (!configUtils.isConfigLoaded()) {
                ""
            } else {
                configUtils.getConfig().configurations?.weather?.interactiveRadar?.defaultLayerName
                    ?: ""
            }
            preference.selectedRadarLayerName =
                if (layerName == "wsisdk_LayerRadar") "Radar" else fallbackLiveRadarLabel
        }
    }

    // layer list to sync
    val layerListData = MutableLiveData<List<LayerCategory>>()

    val overlayListData = MutableLiveData<List<OverlayCategory>>()

    // layer information
    val rasterLayerInfoData = MutableLiveData<RasterLayerInfo?>()
    val rasterLayerInfo: LiveData<RasterLayerInfo?> = rasterLayerInfoData

    // loop time
    val loopTimesData = MutableLiveData<WSIRasterLayerLoopTimes?>()
    val loopTimes: LiveData<WSIRasterLayerLoopTimes?> = loopTimesData

    // delegate
    val delegate = MapViewModelDelegate(this)

    val labelsData = MutableLiveData<List<String>>()
    val labels: LiveData<List<String>> = labelsData

    val supportedModesData = MutableLiveData<List<TimeFrame>>()
    val supportedModes: LiveData<List<TimeFrame>> = supportedModesData

    // loading state
    val isLoadingData = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = isLoadingData

    // full screen map
    val isFullScreenData = MutableLiveData(false)
    val isFullScreen: LiveData<Boolean> = isFullScreenData

    /**
     * Uses setValue rather than postValue, so it must be called on the main thread and observers
     * see the change at once.
     */
    fun setFullScreen(fullScreen: Boolean) {
        isFullScreenData.value = fullScreen
    }

    /**
     * Reads the map's raster layers and geo overlays on the calling thread. It then matches them
     * by case-insensitive name into the shared categories and overlayCategories lists on two
     * independent IO coroutines, which may finish in either order.
     */
    fun prepareLayers(map: WSIMap) {
        val availableRasterLayers = map.availableRasterLayers
        // layers
        viewModelScope.launch(Dispatchers.IO) {
            categories.forEach { category ->
                category.layers.forEach { layer ->
                    val wsiLayer =
                        availableRasterLayers.find { it.name.equals(layer.wsiLayerName, true) }
                    // A layer without a match keeps whatever wsiMapLayer it already had, because
                    // the list is mutated in place rather than rebuilt.
                    wsiLayer?.let { layer.wsiMapLayer = it }
                }
            }
            // Posts the same shared list instance after mutating it, not a copy.
            layerListData.postValue(categories)
        }

        val allGeoOverlays = map.allGeoOverlays
        // overlay
        viewModelScope.launch(Dispatchers.IO) {
            overlayCategories.forEach { category ->
                category.overlay.forEach { overlay ->
                    val wsiOverlay = allGeoOverlays.find {
                        it.name.equals(
                            overlay.wsiLayerName,
                            true
                        )
                    }
                    wsiOverlay?.let {
                        overlay.wsiLayer = it
                    }
                }
            }
            overlayListData.postValue(overlayCategories)
        }
    }

    /**
     * Builds the timeline modes from what the layer reports. Example: hasPast true and hasFuture
     * false yields [PAST]; both true yields every TimeFrame entry in declaration order; a null
     * layer or neither flag yields an empty list.
     */
    fun prepareSupportedModes(layer: WSIMapRasterLayer?) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = arrayListOf<TimeFrame>()

            val hasPast = layer?.hasPast() ?: false
            val hasFuture = layer?.hasFuture() ?: false

            when {
                hasPast && hasFuture -> {
                    list.addAll(TimeFrame.entries)
                }

                hasPast -> {
                    list.add(TimeFrame.PAST)
                }

                hasFuture -> {
                    list.add(TimeFrame.FUTURE)
                }
            }
            Timber.d("support modes ==> $list")
            supportedModesData.postValue(list)
        }
    }

    /**
     * Returns null if configurations, weather or interactiveRadar is missing along the path.
     */
    fun getRadarOptions(): ArrayList<Radars>? {
        return configUtils.getConfig().configurations?.weather?.interactiveRadar?.options
    }

    /**
     * Pairs with the registration in init, using the same listener instance.
     */
    override fun onCleared() {
        super.onCleared()
        preference as SharedPreferenceStorage
        preference.unregisterChangeListener(preferenceListener)
    }

    companion object

    /**
     * Forwards the three values to the analytics manager unchanged.
     */
    fun trackAction(actionModule: ActionModule, actionName: WeatherActionName, section: String) {
        analyticsManager.trackWeatherModule(actionModule, actionName, section)
    }
}
