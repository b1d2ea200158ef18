/*
 * Feeds a tiled-layer processor from a stream. Kind 0 passes on-screen tiles to setCurrentTiles,
 * and any other kind unboxes the payload as an int zoom offset.
 */
package com.weather.pangea.layer.data.managed;

import io.reactivex.functions.Consumer;

public final class TiledLayerConsumer implements Consumer {

    public final TiledLayerProcessor processor;
    public final int kind;

    public TiledLayerConsumer(TiledLayerProcessor processor, int kind) {
        this.kind = kind;
        this.processor = processor;
    }

    @Override
    public void accept(Object payload) {
        switch (kind) {
            case 0:
                processor.setCurrentTiles((OnScreenLayerTiles) payload);
            break;
            default:
                // Unboxing a null payload here throws NullPointerException.
                int zoomOffset = (int) payload;
                processor.setZoomOffset(zoomOffset);
        }
    }
}
