// Stand-in for the Criteo Publisher SDK (not served by any registry): the SDK's logger, as the connection
// type lookup of network/CdbCall (app sources) uses it.
package com.criteo.publisher.logging;

import android.util.Log;

public final class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void a(String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
