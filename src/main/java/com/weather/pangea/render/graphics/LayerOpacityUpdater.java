/*
 * Holds one opacity value and writes it to a layer through the given command queue whenever a
 * layer wrapper applies its updates.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.renderer.v2.Layer;
import com.weather.pangea.renderer.v2.RendererCommandQueue;

/**
 * Queues an update to a layer's opacity
 */
public final class LayerOpacityUpdater implements LayerWrapper.LayerUpdater {
    public final float opacity;

    public LayerOpacityUpdater(float opacity) {
        this.opacity = opacity;
    }

    @Override
    public final boolean updateLayer(Layer layer, RendererCommandQueue commandQueue) {
        layer.setOpacity(commandQueue, opacity);
        // Always reports a change, so an update action enqueues the commands and marks the context
        // dirty even if the opacity was already the same.
        return true;
    }
}
