/*
 * Compares the zoom of each placeholder's available tile, not its expected tile, and returns -1, 0
 * or 1. For example, zooms 3, 7 and 5 sort as 7, 5, 3.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.layer.data.managed.LayerTileWithPlaceholder;

import java.util.Comparator;

/**
 * Sorts tile placeholders from the highest available zoom to the lowest.
 */
public final class TilePlaceholderZoomComparator implements Comparator {
    @Override    @SuppressWarnings("RedundantCast")
    public int compare(Object t, Object u) {
        LayerTileWithPlaceholder p1 = (LayerTileWithPlaceholder) t;
        LayerTileWithPlaceholder p2 = (LayerTileWithPlaceholder) u;

        int p1Zoom = p1.getAvailableTile().getCoordinate().getZoom();
        int p2Zoom = p2.getAvailableTile().getCoordinate().getZoom();
        if (p2Zoom < p1Zoom) {
            return -1;
        } else {
            return p1Zoom == p2Zoom ? 0 : 1;
        }
    }
}
