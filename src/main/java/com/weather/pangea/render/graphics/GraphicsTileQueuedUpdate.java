/*
 * Holds a windstream renderer, a tile key and a kind so that one tile update can be queued and run
 * later against a command queue. When run, update dispatches on the kind to one of three static
 * update methods of the renderer.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.renderer.v2.RendererCommandQueue;

/**
 * Applies an update specific to the renderer for the given key when {@link #update} is called;
 * the kind selects which update is applied.
 */
public final class GraphicsTileQueuedUpdate implements AbstractGraphicsRenderer.QueuedUpdater {
    public final GraphicsLayerTileWindstreamRenderer renderer;
    public final long tileKey;
    public final int kind;

    public GraphicsTileQueuedUpdate(final GraphicsLayerTileWindstreamRenderer renderer, final long tileKey, final int kind) {
        this.kind = kind;
        this.renderer = renderer;
        this.tileKey = tileKey;
    }

    @Override
    public final void update(final RendererCommandQueue commandQueue) {
        // Kinds 0 and 1 select the first two updates; every other value, negatives included, falls
        // through to the tertiary update, so no kind is rejected.
        switch (this.kind) {
            case 0:
                GraphicsLayerTileWindstreamRenderer.applyTileUpdate(this.renderer, this.tileKey, commandQueue);
                return;
            case 1:
                GraphicsLayerTileWindstreamRenderer.applySecondaryTileUpdate(this.renderer, this.tileKey, commandQueue);
                return;
            default:
                GraphicsLayerTileWindstreamRenderer.applyTertiaryTileUpdate(this.renderer, this.tileKey, commandQueue);
        }
    }
}
