// Stand-in for the WSI map SDK (not served by any registry): the listener type SmartRadarManager.setOnSmartRadarListener
// takes (the app's own listener implements it; the app overrides no member of it).
package com.wsi.mapsdk.radar;

public interface OnSmartRadarListener {
}
