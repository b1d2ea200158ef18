/*
 * Keeps a stream, a listener and the completable observer created with it. On cancel, it hands all
 * three to the stream's static cancelListener, which decides how both are released.
 */
package com.weather.pangea.layer.internal;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.internal.observers.CallbackCompletableObserver;

/**
 * Cancels a listener registration on a {@link MapTouchResultEventStream}.
 */
public final class ListenerCanceller implements Cancellable {
    
    public final MapTouchResultEventStream stream;
    public final Object listener;
    /**
     * Held as a Disposable, although the constructor accepts only a CallbackCompletableObserver.
     */
    public final Disposable disposable;

    public ListenerCanceller(MapTouchResultEventStream stream, Object listener, CallbackCompletableObserver disposable) {
        this.stream = stream;
        this.listener = listener;
        this.disposable = disposable;
    }

    @Override
    public void cancel() {
        MapTouchResultEventStream.cancelListener(stream, listener, disposable);
    }
}
