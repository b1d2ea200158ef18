package com.weather.pangea.render.graphics;

import com.weather.pangea.geom.LatLng;
import com.weather.pangea.renderer.v2.ClientSideRenderingLayer;
import com.weather.pangea.renderer.v2.Layer;
import com.weather.pangea.renderer.v2.RendererCommandQueue;
import com.weather.pangea.util.Range;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * As a function, renders a client side layer through a {@link ClientSideRenderer} for a location and
 * range. As an updater, applies two lists to a layer through a {@link LayerWrapper}.
 */
public final class ClientSideRenderingUpdater implements LayerWrapper.LayerUpdater, Function {
    /**
     * As a Function, these are the renderer, location and range; as an updater, the wrapper and
     * two lists.
     */
    public final Object target;
    public final Object first;
    public final Object second;

    public ClientSideRenderingUpdater(final Object target, final Object first, final Object second) {
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(final Object o) {
        final ClientSideRenderingLayer clientSideRenderingLayer = (ClientSideRenderingLayer) o;
        return ClientSideRenderer.renderRange((ClientSideRenderer) this.target, (LatLng) this.first, (Range) this.second, clientSideRenderingLayer);
    }

    @Override
    public boolean updateLayer(final Layer layer, final RendererCommandQueue commandQueue) {
        final List firstList = (List) this.first;
        final LayerWrapper wrapper = (LayerWrapper) this.target;
        // The first list is applied before the second, and both are always applied; the result is
        // true if either changed the layer.
        final boolean firstUpdated = wrapper.applyUpdates(layer, commandQueue, firstList);
        return wrapper.applyUpdates(layer, commandQueue, (List) this.second) | firstUpdated;
    }
}
