/*
 * Turns a region-bounds payload into region details. It looks up the region by its feature id in
 * the handler's shared regionsById map and computes one value per requested feature id from that
 * region's features. It then bundles the region, those values and the original bounds into one
 * result.
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.util.NullableFunction;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

public final class RegionDetailsMapper implements NullableFunction {

    public final ChoroplethFeatureHandler handler;
    public final Collection<String> featureIds;

    public RegionDetailsMapper(ChoroplethFeatureHandler handler, Collection<String> featureIds) {
        this.handler = handler;
        this.featureIds = featureIds;
    }

    @Override
    public Object apply(Object payload) {
        ChoroplethRegionBounds bounds = (ChoroplethRegionBounds) payload;
        String regionFeatureId = bounds.getRegionFeatureId();
        // The lookup can miss. The placeholder below then has no features, so every computed value
        // comes from an empty collection.
        ChoroplethRegion region = (ChoroplethRegion) handler.regionsById.get(regionFeatureId);
        if (region == null) {
            // unknown region: use an empty one so the details can still be built
            region = new ChoroplethRegion(regionFeatureId, Collections.emptyList(), 0, false, Collections.emptyList());
        }
        // Sized to the number of ids, but ids whose computed value is null are left out. For
        // example, three ids with one null value give a two-entry map.
        HashMap<String, Number> values = new HashMap<>(featureIds.size());
        for (String featureId : featureIds) {
            Collection<Feature> features = (Collection) region.getFeatures();
            Double value = ChoroplethConverter.computeValue(featureId, features);
            if (value != null) {
                values.put(featureId, value);
            }
        }
        return new ChoroplethRegionDetails(region, values, bounds.getBounds());
    }
}
