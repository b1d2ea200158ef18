// Stand-in for the WSI map SDK (not served by any registry): which frames of the active raster layer are shown (past,
// future or both around now).
package com.wsi.mapsdk.map;

public enum WSIMapRasterLayerTimeDisplayMode {
    PAST,
    PAST_FUTURE,
    FUTURE
}
