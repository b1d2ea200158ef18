/*
 * Kind 0 turns clustering results into one overlay list, with feature overlays first and cluster
 * overlays after, styled with the style pipeline's current screen bounds. Any other kind in apply
 * wraps OnScreenFilterCallable for a pair in an Observable subscribed on a scheduler from
 * Schedulers. test ignores kind and keeps features whose bounds intersect the LatLngBounds held as
 * context.
 */
package com.weather.pangea.layer.overlay;

import android.util.Pair;

import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.geom.cluster.Cluster;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.model.overlay.Overlay;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class FeatureStyleMapper implements Function, Predicate {
    /**
     * Its runtime type must fit the method and kind used: a style pipeline, an on-screen filter
     * pipeline or LatLngBounds. Otherwise the casts throw.
     */
    public final Object context;
    public final int kind;

    public FeatureStyleMapper(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override    @SuppressWarnings({"RedundantCast", "unchecked"})
    public Object apply(Object payload) {
        switch (kind) {
            case 0: {
                FeatureClusterer.ClusterResults results = (FeatureClusterer.ClusterResults) payload;
                FeatureStylePipeline pipeline = (FeatureStylePipeline) context;
                // This check must pass before any styling, since both stylers receive these
                // bounds.
                Preconditions.checkState(pipeline.screenBounds != null, "Cannot style before screen bounds has been set");
                Collection features = results.features;
                Collection clusters = results.clusters;
                ArrayList overlays = new ArrayList<>(clusters.size() + features.size());

                // features keep the overlay they were styled with
                ScreenBounds featureBounds = pipeline.screenBounds;
                ArrayList featureOverlays = new ArrayList<>(features.size());
                for (Feature feature : (Collection<Feature>) features) {
                    Overlay overlay = feature.getOverlay();
                    // Each feature is styled only once: the overlay is stored on the feature and
                    // linked back to it, so later runs reuse it even after the screen bounds
                    // change.
                    if (overlay == null) {
                        overlay = pipeline.featureStyler.style(feature, featureBounds);
                        feature.setOverlay(overlay);
                        overlay.setData(feature);
                    }
                    featureOverlays.add(overlay);
                }
                overlays.addAll(featureOverlays);

                // cluster overlays are cached from the previous run only
                ScreenBounds clusterBounds = pipeline.screenBounds;
                ArrayList clusterOverlayList = new ArrayList<>(clusters.size());
                HashMap clusterOverlays = pipeline.clusterOverlays;
                for (Cluster cluster : (Collection<Cluster>) clusters) {
                    // The lookup uses Cluster equality, so an equal cluster from the previous run
                    // gets its old overlay. setData still runs on reuse, pointing the overlay at
                    // the new cluster instance.
                    Overlay overlay = (Overlay) clusterOverlays.get(cluster);
                    if (overlay == null) {
                        overlay = pipeline.clusterStyler.style(cluster, clusterBounds);
                    }
                    overlay.setData(cluster);
                    clusterOverlayList.add(overlay);
                }
                // Refilled from this run only, so vanished clusters lose their cached overlays.
                // For example, previous clusters A and B and current clusters B and C leave only B
                // and C cached.
                clusterOverlays.clear();
                for (Overlay overlay : (ArrayList<Overlay>) clusterOverlayList) {
                    clusterOverlays.put((Cluster) overlay.getData(), overlay);
                }
                overlays.addAll(clusterOverlayList);
                return overlays;
            }
            default: {
                Pair pair = (Pair) payload;
                OnScreenFeatureFilterPipeline pipeline = (OnScreenFeatureFilterPipeline) context;
                // Nothing is computed until subscription; the callable then runs on the chosen
                // scheduler.
                ObservableFromCallable callable = new ObservableFromCallable<>(new OnScreenFilterCallable(pipeline, pair));
                Scheduler scheduler = Schedulers.b;
                ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                return new ObservableSubscribeOn<>(callable, scheduler);
            }
        }
    }

    @Override
    public boolean test(Object t) {
        Feature feature = (Feature) t;
        return feature.getBounds().intersects((LatLngBounds) context);
    }
}
