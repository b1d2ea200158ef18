package com.weather.pangea.map;

import com.weather.pangea.event.MapLongTouchEvent;
import com.weather.pangea.event.MapTouchEvent;

import io.reactivex.functions.Function;

/**
 * Converts a {@link MapTouchEvent} or a {@link MapLongTouchEvent} through {@link ItemTouchStreams}.
 */
public final class ItemTouchEventMapper implements Function {

    public final int kind;
    public final ItemTouchStreams streams;

    /**
     * @param kind 0 to convert MapTouchEvents, any other value to convert MapLongTouchEvents
     */
    public ItemTouchEventMapper(ItemTouchStreams streams, int kind) {
        this.kind = kind;
        this.streams = streams;
    }

    @Override
    public final Object apply(Object event) {
        // The event has to match kind; a mismatched event fails its cast with ClassCastException.
        switch (kind) {
            case 0:
                // converts MapTouchEvent
                return ItemTouchStreams.mapTouchEvent(streams, (MapTouchEvent) event);
            default:
                // converts MapLongTouchEvent
                return ItemTouchStreams.mapLongTouchEvent(streams, (MapLongTouchEvent) event);
        }
    }
}
