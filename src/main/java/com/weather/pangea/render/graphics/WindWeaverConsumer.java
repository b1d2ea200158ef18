/*
 * Stores each tile's float data in the wind weaver's grid-indexed buffer array and flags the
 * weaver as dirty. accept receives a pair of tile and byte buffer, and test lets a stream first
 * drop tile sources whose tile is outside the grid.
 */
package com.weather.pangea.render.graphics;

import android.graphics.Point;
import android.util.Pair;

import com.weather.pangea.geom.Tile;
import com.weather.pangea.geom.TileGrid;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Predicate;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * Consumes tile data and ensures consumption only if the grid contains the tile
 */
public final class WindWeaverConsumer implements Predicate, BiConsumer {
    public final TileGrid grid;

    public WindWeaverConsumer(TileGrid grid) {
        this.grid = grid;
    }

    @Override
    public void accept(final Object o, final Object o1) {
        final WindstreamDataCreator.WindWeaver windWeaver = (WindstreamDataCreator.WindWeaver) o;
        final Pair input = (Pair) o1;
        final ByteBuffer buffer = (ByteBuffer) input.second;

        // first is tile
        final Tile tile = (Tile) input.first;
        // The position gives the tile's column as x and its row as y within the grid.
        final Point position = this.grid.getPosition(tile);

        final int x = position.x;
        final int y = position.y;

        final FloatBuffer byteBuffer;
        // asFloatBuffer gives a float view over the bytes from the buffer's current position in
        // its byte order; no data is copied.
        byteBuffer = buffer.asFloatBuffer();

        final FloatBuffer[] buffers = windWeaver.buffers;
        final int length = windWeaver.columns;
        // Row-major slot: with 4 columns, the tile at x = 1, y = 2 goes to 4 * 2 + 1 = 9,
        // replacing whatever buffer that slot held.
        buffers[(length * y) + x] = byteBuffer;
        windWeaver.dirty = true;
    }

    @Override
    public boolean test(final Object o) {
        final WindstreamDataCreator.TileDataSource metalWindWeaverDataSource = (WindstreamDataCreator.TileDataSource) o;
        // Run as a filter ahead of accept, this ensures accept only sees tiles the grid contains.
        return this.grid.contains(metalWindWeaverDataSource.tile);
    }
}
