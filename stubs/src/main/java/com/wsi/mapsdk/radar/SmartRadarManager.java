// Stand-in for the WSI map SDK (not served by any registry): the map view's smart-radar manager; keeps its listener and
// enabled flag until stop().
package com.wsi.mapsdk.radar;

public final class SmartRadarManager {
    private OnSmartRadarListener listener;
    private boolean enabled;
    private boolean stopped;

    public SmartRadarManager() {
    }

    public void setOnSmartRadarListener(OnSmartRadarListener listener) {
        this.listener = listener;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void stop() {
        stopped = true;
        enabled = false;
    }
}
