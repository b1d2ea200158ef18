/*
 * Runs one of four operations on a LayerWrapper's state, chosen by kind, and casts the payload to
 * match. Kind 2 creates the layer and the default kind updates it. Each of these builds a fresh
 * command queue from the wrapper's factory, fills it, hands it to the command executor and
 * destroys the local queue, then marks the render context dirty to request a redraw. Kind 1
 * reports the current layer, and kind 0 runs a runnable only while the wrapper is not destroyed.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.renderer.v2.Layer;
import com.weather.pangea.renderer.v2.RendererCommandQueue;

import io.reactivex.MaybeEmitter;

/**
 * Contains various actions that can be performed with LayerWrapper state.
 */
public final class LayerWrapperAction implements Runnable {
    public final int kind;
    public final LayerWrapper wrapper;
    public final Object payload;

    /**
     * @param payload a Runnable to run unless the wrapper is destroyed (kind 0), a MaybeEmitter that
     *                receives the layer (kind 1), a LayerInitializer that queues commands to set up
     *                a new layer (kind 2), or a LayerUpdater that updates the layer (any other kind)
     */
    public LayerWrapperAction(final LayerWrapper wrapper, final Object payload, final int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final LayerWrapper wrapper = this.wrapper;
                final Runnable runnable = (Runnable) this.payload;
                // The destroyed check and the run both happen under wrapper.lock, so code that
                // sets destroyed while holding the same lock cannot slip in between them.
                synchronized (wrapper.lock) {
                    if (!wrapper.destroyed) {
                        runnable.run();
                    }
                    return;
                }
            case 1:
                final LayerWrapper wrapper2 = this.wrapper;
                final MaybeEmitter<Layer> maybeEmitter = (MaybeEmitter<Layer>) this.payload;
                // With no layer yet the Maybe completes empty, because an RxJava Maybe does not
                // accept a null value through onSuccess.
                if (wrapper2.layer == null) {
                    maybeEmitter.onComplete();
                    return;
                } else {
                    maybeEmitter.onSuccess((Layer) wrapper2.layer);
                    return;
                }
            case 2:
                final LayerWrapper layerWrapper = this.wrapper;
                final LayerInitializer layerInitializer = (LayerInitializer) this.payload;

                final RendererCommandQueue commandQueue = layerWrapper.queueFactory.createQueue();
                // The layer field is overwritten with a newly created layer before initialization,
                // replacing any layer already held.
                layerWrapper.layer = layerWrapper.createLayer();

                layerInitializer.initialize((Layer) layerWrapper.layer, commandQueue);
                // The commands are enqueued and the local queue is then destroyed, the same order
                // the update path below uses.
                layerWrapper.commandExecutor.enqueue(commandQueue);
                commandQueue.destroy();

                // signal a redraw
                final GraphicsRenderContext context = layerWrapper.renderContext;
                // Without a render context the layer is still created and initialized; only the
                // redraw request is skipped.
                if (context == null) {
                    return;
                }

                context.markDirty();
                return;
            default:
                final LayerWrapper wrapper4 = this.wrapper;
                final LayerWrapper.LayerUpdater layerUpdater = (LayerWrapper.LayerUpdater) this.payload;
                // Updates that arrive before any layer exists are dropped, not kept for later.
                if (wrapper4.layer != null) {
                    final RendererCommandQueue commandQueue2 = wrapper4.queueFactory.createQueue();
                    // The updater's return value decides whether its commands are submitted and a
                    // redraw is requested; on false the filled queue is destroyed unused.
                    final boolean updateLayer = layerUpdater.updateLayer((Layer) wrapper4.layer, commandQueue2);
                    if (updateLayer) {
                        wrapper4.commandExecutor.enqueue(commandQueue2);
                    }
                    commandQueue2.destroy();
                    if (updateLayer) {
                        final GraphicsRenderContext context2 = wrapper4.renderContext;
                        if (context2 != null) {
                            context2.markDirty();
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
