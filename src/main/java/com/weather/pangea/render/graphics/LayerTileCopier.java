package com.weather.pangea.render.graphics;

import com.weather.pangea.layer.data.managed.LayerTile;
import com.weather.pangea.util.NullableFunction;

/**
 * A function that marks one input {@link LayerTile} as added and copies it into a new LayerTile,
 * converting its data through the {@link LayerWrapper}.
 */
public final class LayerTileCopier implements NullableFunction {
    public final LayerWrapper wrapper;

    public LayerTileCopier(LayerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object apply(final Object o) {
        final LayerWrapper wrapper = this.wrapper;
        final LayerTile input = (LayerTile) o;

        // The input is marked added even when it has no data.
        input.markAdded();
        final LayerTile tile = new LayerTile<>(input.getCoordinate(), input.getDownloadUnit());
        final Object data = input.getData();
        // A tile with null data is returned with its data left unset.
        if(data != null) {
            tile.setData(wrapper.convertData(data));
        }
        return tile;
    }
}
