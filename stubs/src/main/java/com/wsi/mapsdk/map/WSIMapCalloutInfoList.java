// Stand-in for the WSI map SDK (not served by any registry): what a geo callout is about: the names of the geo overlays
// that were on where the map was tapped.
package com.wsi.mapsdk.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WSIMapCalloutInfoList {
    private final List<String> overlayNames;

    WSIMapCalloutInfoList(List<String> overlayNames) {
        this.overlayNames = Collections.unmodifiableList(new ArrayList<>(overlayNames));
    }

    /** The overlay names, in catalog order (read by the callout view). */
    public List<String> getOverlayNames() {
        return overlayNames;
    }
}
