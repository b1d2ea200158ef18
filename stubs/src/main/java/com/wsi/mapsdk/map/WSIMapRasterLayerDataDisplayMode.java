// Stand-in for the WSI map SDK (not served by any registry): whether the active raster layer shows one frame or loops.
package com.wsi.mapsdk.map;

public enum WSIMapRasterLayerDataDisplayMode {
    STATIC,
    LOOPING
}
