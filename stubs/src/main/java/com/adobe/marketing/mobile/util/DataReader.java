// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): DataReader;
// k(key, fallback, map) reads a string.
package com.adobe.marketing.mobile.util;

import java.util.Map;

public final class DataReader {
    private DataReader() {
    }

    /** The String under key, or fallback when the map is null or the value is not a String. */
    public static String k(String key, String fallback, Map<String, ?> map) {
        if (map == null) {
            return fallback;
        }
        Object value = map.get(key);
        return value instanceof String ? (String) value : fallback;
    }
}
