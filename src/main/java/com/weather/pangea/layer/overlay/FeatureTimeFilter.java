package com.weather.pangea.layer.overlay;

import com.weather.pangea.model.feature.Feature;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

/**
 * Takes a feature and returns true if it is valid at the time specified in the constructor, and
 * clusters a list of features for that time.
 */
public final class FeatureTimeFilter implements Predicate, Function {
    public final FeatureTiledLayerProcessor processor;
    public final long time;

    public FeatureTimeFilter(FeatureTiledLayerProcessor processor, long time) {
        this.processor = processor;
        this.time = time;
    }

    @Override
    public boolean test(Object o) {
        Feature feature = (Feature) o;
        FeatureValidator validator = processor.validator;
        // A feature without a valid time passes for every time.
        Long validTime = feature.getValidTime();
        boolean valid = true;
        if (validTime != null) {
            // the validator's own windows take precedence over the feature's
            Long validatorForward = validator.validForward;
            long validForward;
            if (validatorForward == null) {
                validForward = feature.getValidForward();
            } else {
                validForward = validatorForward;
            }
            Long validatorBackward = validator.validBackward;
            long validBackward;
            if (validatorBackward == null) {
                validBackward = feature.getValidBackward();
            } else {
                validBackward = validatorBackward;
            }
            // a window of -1 is unbounded in that direction
            long start = validBackward == -1L ? Long.MIN_VALUE : validTime.longValue() - validBackward;
            long end = validForward == -1L ? Long.MAX_VALUE : validTime.longValue() + validForward;
            long time = this.time;
            // Both ends are inclusive, so a time exactly at start or end still passes.
            if (time < start || time > end) {
                valid = false;
            }
        }
        return valid;
    }

    @Override
    public Object apply(Object o) {
        List features = (List) o;
        // Clusters at this filter's time, whether or not the list was filtered through test first.
        return processor.clusterer.cluster(features, time);
    }
}
