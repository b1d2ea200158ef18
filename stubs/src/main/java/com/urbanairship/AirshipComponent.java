// Stand-in for the Airship SDK (not served by any registry): AirshipComponent, the base of the
// channel, push manager and message center (the first commit's app/text/EventDispatchRunnable
// reads c() and d).
package com.urbanairship;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AirshipComponent {

    /** The component's own single-thread executor (daemon thread, started on first use). */
    public final Executor d;

    protected AirshipComponent() {
        ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, getClass().getSimpleName());
            thread.setDaemon(true);
            return thread;
        });
        d = executor;
    }

    /** Whether the component is enabled. */
    public boolean c() {
        return true;
    }
}
