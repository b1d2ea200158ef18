// Stand-in for the WSI map SDK (not served by any registry): the map view's radar-status manager, which the app only stops.
package com.wsi.mapsdk.radar;

public final class RadarStatusManager {
    private boolean stopped;

    public RadarStatusManager() {
    }

    public void stop() {
        stopped = true;
    }
}
