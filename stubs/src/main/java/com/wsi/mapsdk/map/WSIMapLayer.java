// Stand-in for the WSI map SDK (not served by any registry): the common type of raster layers and geo overlays, known by
// name.
package com.wsi.mapsdk.map;

public abstract class WSIMapLayer {
    private final String name;

    WSIMapLayer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + name + ")";
    }
}
