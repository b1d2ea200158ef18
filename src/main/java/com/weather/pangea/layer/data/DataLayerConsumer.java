/*
 * Routes each emitted value to one handler on the layer, picked by the kind fixed at construction:
 * 0 for loading state, 1 for a map update, 2 for animation times, and any other value for
 * layer-time changes. Each branch casts the payload to the type its handler takes, so pairing a
 * kind with the wrong stream throws ClassCastException.
 */
package com.weather.pangea.layer.data;

import com.weather.pangea.layer.LayerLoadingState;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.Map;

public final class DataLayerConsumer implements Consumer {
    public final int kind;
    public final AbstractDataLayer layer;

    public DataLayerConsumer(AbstractDataLayer layer, int kind) {
        this.kind = kind;
        this.layer = layer;
    }

    @Override
    public void accept(Object payload) {
        switch (kind) {
            case 0:
                AbstractDataLayer.handleLoadingState(layer, (LayerLoadingState) payload);
                break;
            case 1:
                AbstractDataLayer.handleMapUpdate(layer, (Map) payload);
                break;
            case 2:
                AbstractDataLayer.handleAnimationTimes(layer, (AnimationTimes) payload);
                break;
            default:
                layer.onLayerTimesChange((Collection) payload);
        }
    }
}
