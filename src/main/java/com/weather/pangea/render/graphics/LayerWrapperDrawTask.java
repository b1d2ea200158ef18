/*
 * Records a draw of the wrapper's layer into a new command queue and installs it as the render
 * context's draw queue (kind 0), or sets that queue to null (other kinds). Both paths do nothing
 * when the wrapper has no render context, and the draw path also needs an existing layer.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.renderer.v2.Layer;
import com.weather.pangea.renderer.v2.RendererCommandQueue;

/**
 * Draws the wrapped layer to the current graphics context, if there is one (kind 0), or clears
 * the context's draw queue (any other kind).
 */
public final class LayerWrapperDrawTask implements Runnable {
    public final LayerWrapper wrapper;
    public final int kind;

    public LayerWrapperDrawTask(final LayerWrapper wrapper, final int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final LayerWrapper wrapper = this.wrapper;

                final GraphicsRenderContext context = wrapper.renderContext;

                if (context != null) {
                    final Layer layer = wrapper.layer;
                    if (layer != null) {
                        final RendererCommandQueue commandQueue = wrapper.queueFactory.createQueue();

                        // The layer records its draw commands using the wrapper's drawContext.
                        layer.draw(commandQueue, wrapper.drawContext);

                        // Unlike the update actions, this queue is not destroyed here; it is
                        // passed to the context as its draw queue.
                        context.setDrawCommandQueue(commandQueue);
                    } else {
                        return;
                    }
                }
                return;
            default:
                final GraphicsRenderContext context2 = this.wrapper.renderContext;

                if (context2 != null) {
                    context2.setDrawCommandQueue(null);
                }
        }
    }
}
