package com.weather.pangea.render.graphics;

import com.weather.pangea.layer.data.managed.LayerTile;
import com.weather.pangea.layer.data.managed.LayerTileWithPlaceholder;
import com.weather.pangea.util.NullableFunction;

import java.nio.ByteBuffer;

/**
 * Maps a tile with a possible placeholder to the data source that the windstream data is read from.
 */
public final class WindstreamDataSourceMapper implements NullableFunction {
    public final WindstreamDataCreator creator;
    public final int index;

    /**
     * @param creator the creator object that contains some required params for placeholder sources
     * @param index the index passed on to placeholder sources
     */
    public WindstreamDataSourceMapper(final WindstreamDataCreator creator, final int index) {
        this.creator = creator;
        this.index = index;
    }

    @Override
    public final Object apply(final Object o) {
        final LayerTileWithPlaceholder input = (LayerTileWithPlaceholder) o;
        final WindstreamDataCreator creator = this.creator;

        final LayerTile<ByteBuffer> layerTile = input.getExpectedTile();

        // Only real tiles are marked added; placeholder paths leave the expected tile unmarked.
        if(input.isRealTile()) {
            layerTile.markAdded();
            return new WindstreamDataCreator.NonPlaceholderDataSource(layerTile.getCoordinate(), layerTile.getData());
        }

        final LayerTile<ByteBuffer> availableTile = input.getAvailableTile();
        final ByteBuffer buffer = availableTile == null? null : availableTile.getData();
        // With no available data, the expected tile's coordinate is used with null data rather
        // than a placeholder.
        if (buffer == null) {
            return new WindstreamDataCreator.NonPlaceholderDataSource(layerTile.getCoordinate(), null);
        }
        // Pairs the expected coordinate with the available tile's coordinate and data, so the
        // placeholder can be read from the other tile.
        return new WindstreamDataCreator.PlaceholderDataSource(layerTile.getCoordinate(), availableTile.getCoordinate(), buffer, creator.dataSize, index);

    }
}
