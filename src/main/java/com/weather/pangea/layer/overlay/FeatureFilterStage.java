/*
 * Builds and runs a three-step feature pipeline over pairs of a feature list and screen bounds.
 * Kind 0 wraps the pair in a Single subscribed on a scheduler from Schedulers, then chains kinds
 * 1, 2 and 3 in that order: filter against the bounds, sort, then cluster at the bounds' zoom.
 * Each step returns a new pair that carries the unchanged bounds as its second item, so later
 * steps can still read them.
 */
package com.weather.pangea.layer.overlay;

import android.util.Pair;

import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.internal.LogUtil;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class FeatureFilterStage implements Function {
    public final int kind;
    public final FeatureFilterPipeline pipeline;

    public FeatureFilterStage(FeatureFilterPipeline pipeline, int kind) {
        this.kind = kind;
        this.pipeline = pipeline;
    }

    @Override
    public Object apply(Object payload) {
        Pair pair = (Pair) payload;
        switch (kind) {
            case 0: {
                // filter, sort and cluster on a background scheduler
                Single single = Single.just(pair);
                Scheduler scheduler = Schedulers.b;
                ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                // Nothing runs until the returned Single is subscribed. The filtering, sorting and
                // clustering then all happen on that scheduler's thread, one after another.
                SingleSubscribeOn subscribed = new SingleSubscribeOn<>(single, scheduler);
                SingleMap filtered = new SingleMap<>(subscribed, new FeatureFilterStage(pipeline, 1));
                SingleMap sorted = new SingleMap<>(filtered, new FeatureFilterStage(pipeline, 2));
                return new SingleMap<>(sorted, new FeatureFilterStage(pipeline, 3));
            }
            case 1: {
                List features = (List) pair.first;
                ScreenBounds screenBounds = (ScreenBounds) pair.second;
                List filtered;
                try {
                    filtered = pipeline.featureFilter.filter(features, screenBounds);
                } catch (InterruptedException e) {
                    LogUtil.d("FeatureFilterPipeline", "Got interrupted when filtering features");
                    Thread.currentThread().interrupt();
                    filtered = Collections.emptyList();
                }
                return Pair.create(filtered, pair.second);
            }
            case 2: {
                List features = (List) pair.first;
                return Pair.create(pipeline.featureSorter.sort(features), pair.second);
            }
            default: {
                Collection features = (Collection) pair.first;
                // Only the zoom reaches the clusterer; the rest of the bounds is not used by this
                // step.
                int zoom = ((ScreenBounds) pair.second).getZoom();
                FeatureClusterer.ClusterResults results;
                try {
                    results = pipeline.clusterer.cluster(zoom, features);
                } catch (InterruptedException e) {
                    LogUtil.d("FeatureFilterPipeline", "Got interrupted when clustering features");
                    Thread.currentThread().interrupt();
                    results = new FeatureClusterer.ClusterResults(Collections.emptyList(), Collections.emptyList());
                }
                return Pair.create(results, pair.second);
            }
        }
    }
}
