// Stand-in for the Airship SDK (not served by any registry): Cancelable, what an inbox fetch returns.
package com.urbanairship;

public interface Cancelable {
    boolean cancel(boolean mayInterruptIfRunning);

    boolean isDone();
}
