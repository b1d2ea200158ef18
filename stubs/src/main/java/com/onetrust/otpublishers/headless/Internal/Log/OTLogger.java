// Stand-in for the OneTrust SDK (not served by any registry): OTLogger; a(level, tag, message) logs
// at an android.util.Log priority.
package com.onetrust.otpublishers.headless.Internal.Log;

import android.util.Log;

public final class OTLogger {
    private OTLogger() {
    }

    public static void a(int level, String tag, String message) {
        int priority = Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level));
        Log.println(priority, "OneTrust:" + tag, message == null ? "null" : message);
    }
}
