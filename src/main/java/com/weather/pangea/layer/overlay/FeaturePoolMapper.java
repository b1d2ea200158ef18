/*
 * Deduplicates tile features against a shared pool. Kind 0 takes a tile result and, only when its
 * status is COMPLETE, rebuilds it with each feature mapped through kind 1 on the mapping
 * function's pool; other results pass through unchanged. Kind 1 replaces a feature with an equal
 * one already pooled, if that one is still reachable.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.dal.TileDownloadParameters;
import com.weather.pangea.dal.TileResult;
import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.util.CollectionUtils;
import com.weather.pangea.util.NullableFunction;

import java.lang.ref.WeakReference;
import java.util.Collection;

public final class FeaturePoolMapper implements NullableFunction {
    public final int kind;
    public final Object source;

    public FeaturePoolMapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override    @SuppressWarnings({"unchecked", "RedundantCast"})
    public Object apply(Object t) {
        switch (kind) {
            case 0:
                TileResult tileResult = (TileResult) t;
                FeatureMappingFunction mappingFunction = (FeatureMappingFunction) source;
                if (tileResult.getStatus() == TileResult.Status.COMPLETE) {
                    TileDownloadParameters tileDownloaded = tileResult.getTileDownloaded();
                    // Builds a new result rather than changing the old one, keeping the downloaded
                    // parameters and the status.
                    tileResult = new TileResult<>(
                            tileDownloaded,
                            tileResult.getStatus(),
                            CollectionUtils.mapList((Collection) tileResult.getTileData(), new FeaturePoolMapper(mappingFunction.featurePool, 1)));
                }
                return tileResult;
            default:
                FeaturePool featurePool = (FeaturePool) source;
                Feature feature = (Feature) t;
                // reuse an equal feature already in the pool, else add this one
                synchronized (featurePool.pool) {
                    // The pool holds weak references, so an entry can outlive its feature; get
                    // then returns null and this feature takes the slot. Locking on the map makes
                    // the lookup and put a single step for all code that also locks on it.
                    WeakReference<Feature> featureWeakReference = (WeakReference<Feature>) featurePool.pool.get(feature);
                    Feature pooled = featureWeakReference == null ? null : featureWeakReference.get();
                    if (pooled == null) {
                        featurePool.pool.put(feature, new WeakReference<>(feature));
                    } else {
                        feature = pooled;
                    }
                }
                return feature;
        }
    }
}
