// Stand-in for the WSI map SDK (not served by any registry): a raster (tiled data) layer of the map's catalog; it says
// whether it has past and/or future frames.
package com.wsi.mapsdk.map;

public final class WSIMapRasterLayer extends WSIMapLayer {
    private final boolean past;
    private final boolean future;

    WSIMapRasterLayer(String name, boolean past, boolean future) {
        super(name);
        this.past = past;
        this.future = future;
    }

    public boolean hasPast() {
        return past;
    }

    public boolean hasFuture() {
        return future;
    }
}
