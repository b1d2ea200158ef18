// Stand-in for the Airship SDK (not served by any registry): UAStringUtil; d(text) tells null or
// empty text.
package com.urbanairship.util;

public final class UAStringUtil {
    private UAStringUtil() {
    }

    public static boolean d(String text) {
        return text == null || text.isEmpty();
    }
}
