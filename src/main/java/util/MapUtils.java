/*
 * A static helper that adds two tag-to-layout-id entries to a caller's map.
 */
package util;

import java.util.HashMap;

/**
 * Puts two layout tags with their layout ids into a tag-to-layout map in one call.
 */
public final class MapUtils {

    private MapUtils() {
    }

    public static void putTwo(int firstLayoutId, HashMap<String, Integer> keys, String firstTag, int secondLayoutId,
            String secondTag) {
        // Entries are put in order, so when both tags are equal the second layout id wins.
        keys.put(firstTag, firstLayoutId);
        keys.put(secondTag, secondLayoutId);
    }
}
