/*
 * Runs once per subscriber of the created Observable and hands that subscriber's emitter to one of
 * two static attach methods on the touch result stream. Kind 0 uses attachEmitter, and any other
 * kind uses attachOtherEmitter.
 */
package com.weather.pangea.layer.internal;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Attaches a subscribing emitter to the stream, choosing the stream method by kind.
 */
public final class EventStreamSubscriber implements ObservableOnSubscribe {
    public final MapTouchResultEventStream stream;
    public final int kind;

    public EventStreamSubscriber(MapTouchResultEventStream stream, int kind) {
        this.kind = kind;
        this.stream = stream;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (kind) {
            case 0:
                MapTouchResultEventStream.attachEmitter(stream, emitter);
            break;
            default:
                MapTouchResultEventStream.attachOtherEmitter(stream, emitter);
        }
    }
}
