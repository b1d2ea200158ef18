/*
 * Wraps the static ClientSideRenderer.prepare() call as a Callable and returns its result.
 */
package com.weather.pangea.render.graphics;

import java.util.concurrent.Callable;

public final class ClientSideRendererCallable implements Callable {
    @Override
    public final Object call() {
        return ClientSideRenderer.prepare();
    }
}
