/*
 * Narrows one clustering result to what lies in the visible area grown by ten percent. It reads
 * the results and screen bounds from a nested pair, then filters features and clusters in two
 * loops against the same enlarged bounds. Each loop checks for thread interruption before every
 * element. An interrupted loop yields an empty list instead of a partial one.
 */
package com.weather.pangea.layer.overlay;

import android.util.Pair;

import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.geom.cluster.Cluster;
import com.weather.pangea.internal.LogUtil;
import com.weather.pangea.model.feature.Feature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This callable takes a pair of cluster results for every feature in the serviced data area, and
 * returns new results containing the clusters/features on screen only (the screen bounds are
 * enlarged by 10%). If interrupted, the affected list is returned empty.
 */
public final class OnScreenFeatureFilterTask implements Callable {
    public final OnScreenFeatureFilterPipeline pipeline;
    public final Pair input;

    public OnScreenFeatureFilterTask(OnScreenFeatureFilterPipeline pipeline, Pair input) {
        this.pipeline = pipeline;
        this.input = input;
    }

    @Override
    public final Object call() {
        Pair input = this.input;
        // The results are the first element of the inner pair held in input.first, and
        // input.second holds the screen bounds; the inner pair's second element is not read here.
        FeatureClusterer.ClusterResults results = (FeatureClusterer.ClusterResults) ((Pair) input.first).first;
        LatLngBounds bounds = ((ScreenBounds) input.second).getBounds().scale(1.1);
        ArrayList features = new ArrayList<>();
        // filteredFeatures points at the list being filled and is switched to an empty list on
        // interruption, so partly filtered contents are never returned.
        List filteredFeatures = features;
        for (Object feature : results.features) {
            // isInterrupted does not clear the flag, so once set it also stops the cluster loop at
            // its first element.
            if (Thread.currentThread().isInterrupted()) {
                LogUtil.d("OnScrFeatFilterPipe", "Got interrupted when filtering offscreen features/clusters");
                filteredFeatures = Collections.emptyList();
                break;
            }
            // Features are kept when they merely intersect the bounds, so one extending past the
            // edge stays; clusters below are kept only if their single point lies inside.
            if (((Feature) feature).intersects(bounds)) {
                features.add(feature);
            }
        }
        ArrayList clusters = new ArrayList<>();
        List filteredClusters = clusters;
        for (Object cluster : results.clusters) {
            if (Thread.currentThread().isInterrupted()) {
                LogUtil.d("OnScrFeatFilterPipe", "Got interrupted when filtering offscreen features/clusters");
                filteredClusters = Collections.emptyList();
                break;
            }
            if (bounds.contains(((Cluster) cluster).getGeoPoint())) {
                clusters.add(cluster);
            }
        }
        // An interrupted run still returns a result object, with one or both lists empty, rather
        // than throwing.
        return new FeatureClusterer.ClusterResults(filteredFeatures, filteredClusters);
    }
}
