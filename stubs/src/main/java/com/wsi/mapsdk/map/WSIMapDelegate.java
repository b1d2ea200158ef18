// Stand-in for the WSI map SDK (not served by any registry): the map's callback interface; every callback has an empty
// default, and WSIMap calls them on the main looper.
package com.wsi.mapsdk.map;

public interface WSIMapDelegate {
    default void onActiveRasterLayerChanged(WSIMapRasterLayer layer) {
    }

    default void onActiveRasterLayerDataDisplayModeChanged(WSIMapRasterLayerDataDisplayMode dataDisplayMode) {
    }

    default void onActiveRasterLayerTilesFrameChanged(int currentFrame, int totalFrames, long tilesDisplayedTimestamp,
            long timestampToDisplayIfLoopedToEnd, WSIRasterLayerLoopTimes loopTimes) {
    }

    default void onActiveRasterLayerTilesUpdateFailed(String reason) {
    }

    default void onActiveRasterLayerTimeDisplayModeChanged(WSIMapRasterLayerTimeDisplayMode timeDisplayMode) {
    }

    default void onActveRasterLayerLoopTimesChanged(WSIRasterLayerLoopTimes loopTimes) {
    }

    default void onDataCompleted() {
    }

    default void onDataFailed(String reason) {
    }

    default void onDataStartLoading() {
    }

    default void onGeoOverlayUpdateFailed(WSIMapGeoOverlay geoOverlay) {
    }

    default void onGeoOverlayUpdated(WSIMapGeoOverlay geoOverlay) {
    }

    default void onTimeChanged(String timeString, long timestamp) {
    }
}
