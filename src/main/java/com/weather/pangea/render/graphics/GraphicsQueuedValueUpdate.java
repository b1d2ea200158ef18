package com.weather.pangea.render.graphics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.weather.pangea.renderer.v2.RendererCommandQueue;

/**
 * Applies a float value to a {@link GraphicsLayerTileWindstreamRenderer} when {@link #update} is
 * called, or passes it with an event time to an analytics listener when {@link #invoke} is called.
 */
public final class GraphicsQueuedValueUpdate implements AbstractGraphicsRenderer.QueuedUpdater, ListenerSet.Event {
    /**
     * Holds a GraphicsLayerTileWindstreamRenderer for update and an AnalyticsListener.EventTime
     * for invoke; using the wrong one fails the cast.
     */
    public final Object target;
    public final float value;
    public final int kind;

    public GraphicsQueuedValueUpdate(Object target, float value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void invoke(Object listener) {
        float numScansPerSecond = this.value;
        DefaultAnalyticsCollector.D((AnalyticsListener.EventTime) this.target, numScansPerSecond, (AnalyticsListener) listener);
    }

    @Override
    public void update(final RendererCommandQueue commandQueue) {
        // Kind 0 takes the first float update; every other kind takes the secondary one.
        switch (this.kind) {
            case 0:
                GraphicsLayerTileWindstreamRenderer.applyFloatUpdate((GraphicsLayerTileWindstreamRenderer) this.target, this.value, commandQueue);
                return;
            default:
                GraphicsLayerTileWindstreamRenderer.applySecondaryFloatUpdate((GraphicsLayerTileWindstreamRenderer) this.target, this.value, commandQueue);
        }
    }
}
