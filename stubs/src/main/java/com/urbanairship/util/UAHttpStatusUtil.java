// Stand-in for the Airship SDK (not served by any registry): UAHttpStatusUtil; a(status) tells a
// success (2xx) status.
package com.urbanairship.util;

public final class UAHttpStatusUtil {
    private UAHttpStatusUtil() {
    }

    public static boolean a(int status) {
        return status / 100 == 2;
    }
}
