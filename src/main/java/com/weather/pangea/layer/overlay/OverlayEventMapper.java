/*
 * Stateless stream helpers, each picked by kind. Predicate kinds 1, 3, 7, 9, 11 and 13 drop touch
 * results that have no overlay or feature, and the apply kind one above each wraps the result in
 * an overlay or feature touched event. Kind 15 and the default apply branch handle tiles whose
 * shown data may come from another tile. Kind 5 and the BiFunction default pair values with screen
 * bounds for the zoom checks in the remaining predicates.
 */
package com.weather.pangea.layer.overlay;

import android.util.Pair;

import com.weather.pangea.event.FeatureLongTouchedEvent;
import com.weather.pangea.event.FeatureTouchedEvent;
import com.weather.pangea.event.MapLongTouchedResultEvent;
import com.weather.pangea.event.MapTouchedResultEvent;
import com.weather.pangea.event.OverlayLongTouchedEvent;
import com.weather.pangea.event.OverlayTouchedEvent;
import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.layer.data.managed.LayerTileWithPlaceholder;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.observable.ObservableFilter;

import java.util.List;

public final class OverlayEventMapper implements Function, Predicate, BiFunction, BiPredicate {
    public final int kind;

    public OverlayEventMapper(int kind) {
        this.kind = kind;
    }

    @Override    @SuppressWarnings({"unchecked", "RedundantCast"})
    public Object apply(Object t) {
        switch (kind) {
            // Drops the bounds and keeps the clustering results from a pair.
            case 0: return (FeatureClusterer.ClusterResults) ((Pair) t).first;
            case 2: MapLongTouchedResultEvent event2 = (MapLongTouchedResultEvent) t; return new OverlayLongTouchedEvent(event2.getOverlay(), event2.getTouchEvent());
            case 4: MapTouchedResultEvent e4 = (MapTouchedResultEvent) t; return new OverlayTouchedEvent(e4.getOverlay(), e4.getTouchEvent());
            case 8: MapLongTouchedResultEvent le8 = (MapLongTouchedResultEvent) t; return new OverlayLongTouchedEvent(le8.getOverlay(), le8.getTouchEvent());
            case 10: MapLongTouchedResultEvent le10 = (MapLongTouchedResultEvent) t; return new FeatureLongTouchedEvent(le10.getFeature(), le10.getTouchEvent());
            case 12: MapTouchedResultEvent e12 = (MapTouchedResultEvent) t; return new OverlayTouchedEvent(e12.getOverlay(), e12.getTouchEvent());
            case 14: MapTouchedResultEvent e14 = (MapTouchedResultEvent) t; return new FeatureTouchedEvent(e14.getFeature(), e14.getTouchEvent());
            default:
                // Default branch, which kind 15 also reaches here: it reads the available tile's
                // data as an Iterable and passes it to Observable's static g. The data must be
                // non-null, which predicate kind 15 checks first.
                LayerTileWithPlaceholder layerTileWithPlaceholder = (LayerTileWithPlaceholder) t;
                Iterable overlays = (Iterable) layerTileWithPlaceholder.getAvailableTile().getData();
                Observable overlayObservable = Observable.g(overlays);
                if (!layerTileWithPlaceholder.isRealTile()) {
                    // the tile isn't correct right now.
                    LatLngBounds bounds = layerTileWithPlaceholder.getExpectedTile().getCoordinate().getBounds();
                    // The filter casts each item to Feature and keeps it only when its bounds
                    // intersect the expected tile's bounds. That filter's test ignores kind, so 2
                    // only keeps it clear of apply's kind 0 branch.
                    overlayObservable = new ObservableFilter<>(overlayObservable, new FeatureStyleMapper(bounds, 2));
                }
                return overlayObservable;
        }
    }

    @Override
    public boolean test(Object t) {
        switch (kind) {
            case 1: return ((MapLongTouchedResultEvent) t).getOverlay() != null;
            case 3: return ((MapTouchedResultEvent) t).getOverlay() != null;
            case 7: return ((MapLongTouchedResultEvent) t).getOverlay() != null;
            case 9: return ((MapLongTouchedResultEvent) t).getFeature() != null;
            case 11: return ((MapTouchedResultEvent) t).getOverlay() != null;
            case 13: return ((MapTouchedResultEvent) t).getFeature() != null;
            case 15:
                LayerTileWithPlaceholder layerTileWithPlaceholder = (LayerTileWithPlaceholder) t;
                // Both the available tile and its data must be present for the default apply
                // branch to read them.
                return layerTileWithPlaceholder.getAvailableTile() != null && layerTileWithPlaceholder.getAvailableTile().getData() != null;
            default:
                // Expects a pair whose first item is itself a pair with bounds second, the shape
                // the BiFunction default builds. It passes when both bounds share a zoom; for
                // example, 5 against 5 passes and 5 against 6 fails.
                Pair pair = (Pair) t;
                return ((ScreenBounds) ((Pair) pair.first).second).getZoom() == ((ScreenBounds) pair.second).getZoom();
        }
    }

    @Override    @SuppressWarnings({"unchecked", "RedundantCast"})
    public boolean test(Object t, Object u) {
        Pair p1 = (Pair) t;
        Pair p2 = (Pair) u;
        // Treats two pairs as equal when their first items are the same instance, not merely
        // equal, and their bounds share a zoom. Bounds that differ only outside the zoom therefore
        // count as unchanged.
        return (p1.first == p2.first) && (((ScreenBounds) p1.second).getZoom() == ((ScreenBounds) p2.second).getZoom());
    }

    @Override    
    public Object apply(Object t, Object u) {
        switch (kind) {
            // Kind 5 pairs a feature list with bounds, the shape FeatureFilterStage casts its
            // input to. Any other kind nests the given pair with new bounds.
            case 5: return new Pair<>((List) t, (ScreenBounds) u);
            default: return new Pair<>((Pair) t, (ScreenBounds) u);
        }
    }
}
