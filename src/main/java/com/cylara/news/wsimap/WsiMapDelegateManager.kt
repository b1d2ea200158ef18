/*
 * Fans out every WSIMapDelegate callback to a list of delegates, so several listeners can follow
 * one map through a single delegate object. Each override passes its arguments unchanged to each
 * entry in delegates, in list order. Callers add and remove delegates by editing the public list
 * directly, and nothing checks for duplicates, so a delegate added twice gets each event twice.
 */
package com.cylara.news.wsimap

import com.wsi.mapsdk.map.WSIMapDelegate
import com.wsi.mapsdk.map.WSIMapGeoOverlay
import com.wsi.mapsdk.map.WSIMapRasterLayer
import com.wsi.mapsdk.map.WSIMapRasterLayerDataDisplayMode
import com.wsi.mapsdk.map.WSIMapRasterLayerTimeDisplayMode
import com.wsi.mapsdk.map.WSIRasterLayerLoopTimes

class WsiMapDelegateManager : WSIMapDelegate {

    /**
     * Any delegate that adds or removes entries of this list from inside a callback would make the
     * running loop throw ConcurrentModificationException.
     */
    val delegates: ArrayList<WSIMapDelegate> = ArrayList()

    override fun onActiveRasterLayerChanged(layer: WSIMapRasterLayer?) {
        // The list that onEach returns is thrown away, so here onEach works only as a loop.
        delegates.onEach { it.onActiveRasterLayerChanged(layer) }
    }

    override fun onActiveRasterLayerDataDisplayModeChanged(dataDisplayMode: WSIMapRasterLayerDataDisplayMode?) {
        delegates.onEach { it.onActiveRasterLayerDataDisplayModeChanged(dataDisplayMode) }
    }

    /**
     * The frame position, total, both timestamps and loop times are passed on in the same order
     * they came in.
     */
    override fun onActiveRasterLayerTilesFrameChanged(
        currentFrame: Int,
        totalFrames: Int,
        tilesDisplayedTimestamp: Long,
        timestampToDisplayIfLoopedToEnd: Long,
        loopTimes: WSIRasterLayerLoopTimes?
    ) {
        delegates.onEach {
            it.onActiveRasterLayerTilesFrameChanged(
                currentFrame,
                totalFrames,
                tilesDisplayedTimestamp,
                timestampToDisplayIfLoopedToEnd,
                loopTimes
            )
        }
    }

    override fun onActiveRasterLayerTilesUpdateFailed(reason: String?) {
        delegates.onEach { it.onActiveRasterLayerTilesUpdateFailed(reason) }
    }

    override fun onActiveRasterLayerTimeDisplayModeChanged(timeDisplayMode: WSIMapRasterLayerTimeDisplayMode?) {
        delegates.onEach { it.onActiveRasterLayerTimeDisplayModeChanged(timeDisplayMode) }
    }

    /**
     * The misspelled name matches the interface method and must stay as it is for the override to
     * compile.
     */
    override fun onActveRasterLayerLoopTimesChanged(loopTimes: WSIRasterLayerLoopTimes?) {
        delegates.onEach { it.onActveRasterLayerLoopTimesChanged(loopTimes) }
    }

    override fun onDataCompleted() {
        delegates.onEach { it.onDataCompleted() }
    }

    override fun onDataFailed(reason: String?) {
        delegates.onEach { it.onDataFailed(reason) }
    }

    override fun onDataStartLoading() {
        delegates.onEach { it.onDataStartLoading() }
    }

    override fun onGeoOverlayUpdateFailed(geoOverlay: WSIMapGeoOverlay?) {
        delegates.onEach { it.onGeoOverlayUpdateFailed(geoOverlay) }
    }

    override fun onGeoOverlayUpdated(geoOverlay: WSIMapGeoOverlay?) {
        delegates.onEach { it.onGeoOverlayUpdated(geoOverlay) }
    }

    override fun onTimeChanged(timeString: String?, timestamp: Long) {
        delegates.onEach { it.onTimeChanged(timeString, timestamp) }
    }

}
