// Stand-in for the Airship SDK (not served by any registry): UALog, the SDK's logger as the first
// commit's app/text/EventDispatchRunnable calls it (printf-style format and arguments).
package com.urbanairship;

import android.util.Log;

public final class UALog {
    private static final String TAG = "UALib";

    private UALog() {
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            return String.format(message, args);
        } catch (RuntimeException e) {
            return message;
        }
    }
}
