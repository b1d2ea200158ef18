// Stand-in for the WSI map SDK (not served by any registry): the smart-radar sweep arm's time per rotation, in ms.
package com.wsi.mapsdk.radar;

public final class SweepArmSpeed {
    private final long millisPerRotation;

    public SweepArmSpeed(long millisPerRotation) {
        this.millisPerRotation = millisPerRotation;
    }
}
