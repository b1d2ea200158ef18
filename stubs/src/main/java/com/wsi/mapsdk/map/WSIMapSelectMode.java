// Stand-in for the WSI map SDK (not served by any registry): how a time picks a frame; FLOOR is the latest frame at or
// before the time.
package com.wsi.mapsdk.map;

public enum WSIMapSelectMode {
    FLOOR
}
