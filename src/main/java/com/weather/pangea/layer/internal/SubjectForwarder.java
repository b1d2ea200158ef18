/*
 * Pushes each consumed value into a subject as its next item. Kind 0 first casts the value to
 * Throwable, so it fails on anything else and still delivers errors through onNext rather than
 * onError; other kinds forward the value as is.
 */
package com.weather.pangea.layer.internal;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.Subject;

public final class SubjectForwarder implements Consumer {

    public final Subject subject;
    public final int kind;

    public SubjectForwarder(Subject subject, int kind) {
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public void accept(Object t) {
        switch (kind) {
            case 0:
                subject.onNext((Throwable) t);
            break;
            default:
                subject.onNext(t);
        }
    }
}
