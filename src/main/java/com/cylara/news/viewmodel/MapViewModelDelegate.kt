/*
 * Receives the map SDK's callbacks for the active raster layer and turns them into updates on the
 * owning MapViewModel. Frame changes post a fresh RasterLayerInfo. When loop times are present,
 * frame changes also recompute the relative hour labels on a background coroutine. A changed layer
 * recomputes the supported modes, a changed time display mode rewinds the current index, and loop
 * time changes are forwarded as they arrive. The other callbacks are left empty.
 */
package com.cylara.news.viewmodel

import androidx.lifecycle.viewModelScope
import com.wsi.mapsdk.map.WSIMapDelegate
import com.nbcuni.telemundostation.tlmd48.R
import com.wsi.mapsdk.map.WSIMapGeoOverlay
import com.wsi.mapsdk.map.WSIMapRasterLayer
import com.wsi.mapsdk.map.WSIMapRasterLayerDataDisplayMode
import com.wsi.mapsdk.map.WSIMapRasterLayerTimeDisplayMode
import com.wsi.mapsdk.map.WSIRasterLayerLoopTimes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.ceil

class MapViewModelDelegate(private val viewModel: MapViewModel) : WSIMapDelegate {

    override fun onActiveRasterLayerChanged(layer: WSIMapRasterLayer) {
        viewModel.prepareSupportedModes(layer)
    }

    override fun onActiveRasterLayerDataDisplayModeChanged(mode: WSIMapRasterLayerDataDisplayMode) {
    }

    /**
     * Resets the index on the current object in place and reposts that same instance so observers
     * are notified again; with no value yet, null is posted. It reads value, so a post that is
     * still pending is not seen.
     */
    override fun onActiveRasterLayerTimeDisplayModeChanged(mode: WSIMapRasterLayerTimeDisplayMode) {
        with(viewModel) {
            rasterLayerInfo.value?.currentIdx = 0
            rasterLayerInfoData.postValue(rasterLayerInfoData.value)
        }
    }

    override fun onActiveRasterLayerTilesFrameChanged(
        currentIndex: Int,
        totalSteps: Int,
        playTimeMilli: Long,
        frameMilli: Long,
        loopTimes: WSIRasterLayerLoopTimes?
    ) {
        if (loopTimes != null) {
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                val labels: ArrayList<String> = arrayListOf()
                // The mode is found by matching enum names against the pastFutureMode string; when
                // nothing matches, only the NOW label is produced.
                val currentMode = WSIMapRasterLayerTimeDisplayMode.entries.firstOrNull { it.name == loopTimes.pastFutureMode }
                if (currentMode == WSIMapRasterLayerTimeDisplayMode.PAST_FUTURE || currentMode == WSIMapRasterLayerTimeDisplayMode.PAST) {
                    if (loopTimes.startMilli != 0L) {
                        // Dividing by 3,600,000 converts milliseconds to hours, and ceil rounds
                        // up. Example: a 5,400,000 ms gap is 1.5 hours, giving -2H; a zero
                        // startMilli adds no past label.
                        val hours = ceil(abs(loopTimes.nowStartMilli - loopTimes.startMilli) / (1000f * 60 * 60)).toInt()
                        labels.add("-${hours}H")
                    }
                }
                labels.add(viewModel.applicationContext.getString(R.string.now).uppercase())
                if (currentMode == WSIMapRasterLayerTimeDisplayMode.PAST_FUTURE || currentMode == WSIMapRasterLayerTimeDisplayMode.FUTURE) {
                    if (loopTimes.endMilli != 0L) {
                        // Example: an endMilli 3,600,000 ms after nowEndMilli gives +1H; a zero
                        // endMilli adds no future label.
                        val hours = ceil((loopTimes.endMilli - loopTimes.nowEndMilli) / (1000f * 60 * 60)).toInt()
                        labels.add("+${hours}H")
                    }
                }
                Timber.d("Timeline label ==> $labels")
                viewModel.labelsData.postValue(labels)
            }
        }
        // Posted on every frame, even when loopTimes is null, and independent of the label
        // coroutine above.
        viewModel.rasterLayerInfoData.postValue(
            RasterLayerInfo(
                currentIdx = currentIndex,
                totalSteps = totalSteps,
                loopTimes = loopTimes,
                playTimeMilli = playTimeMilli,
            )
        )
    }


    override fun onActveRasterLayerLoopTimesChanged(loopTimes: WSIRasterLayerLoopTimes?) {
        viewModel.loopTimesData.postValue(loopTimes)
    }

    /**
     * These loading, time and overlay notifications are ignored.
     */
    override fun onTimeChanged(timeLabel: String, timeMilli: Long) {

    }

    override fun onDataStartLoading() {

    }

    override fun onDataFailed(message: String) {

    }

    override fun onDataCompleted() {

    }

    override fun onGeoOverlayUpdated(overlay: WSIMapGeoOverlay) {

    }

    override fun onGeoOverlayUpdateFailed(overlay: WSIMapGeoOverlay) {

    }

    override fun onActiveRasterLayerTilesUpdateFailed(message: String) {

    }
}
