package com.weather.pangea.render.graphics;

import com.weather.pangea.renderer.v2.Layer;
import com.weather.pangea.renderer.v2.RendererCommandQueue;
import com.weather.pangea.renderer.v2.TileFilter;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.functions.Predicate;

/**
 * Updater that updates/sets a {@link TileFilter} on a {@link Layer}. When holding a
 * {@link LayerWrapper} instead, it emits the wrapper's layer on subscription and tests whether
 * the wrapper is still alive.
 */
public final class TileFilterUpdater implements MaybeOnSubscribe, Predicate, LayerWrapper.LayerUpdater {
    /**
     * Holds a TileFilter when used as an updater and a LayerWrapper when used for subscribe or
     * test; the wrong use fails its cast.
     */
    public final Object filter;

    public TileFilterUpdater(Object filter) {
        this.filter = filter;
    }

    @Override
    public void subscribe(final MaybeEmitter maybeEmitter) {
        final LayerWrapper wrapper = (LayerWrapper) this.filter;

        // The handle of the scheduled task is passed to the emitter; the layer is read on the
        // render scheduler.
        maybeEmitter.setDisposable(wrapper.renderScheduler.scheduleDirect(new LayerWrapperAction((ClientSideLayerWrapper) wrapper, maybeEmitter, 1)));
    }

    @Override
    public boolean test(final Object layer) {
        // Passes values only while the wrapper has not been destroyed.
        return !((LayerWrapper)this.filter).destroyed;
    }

    @Override
    public boolean updateLayer(final Layer layer, final RendererCommandQueue commandQueue) {
        layer.setTileFilter(commandQueue, (TileFilter) this.filter);

        return true;
    }
}
