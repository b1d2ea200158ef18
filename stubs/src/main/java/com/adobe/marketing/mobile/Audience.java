// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): Audience; a()
// signals with data, kept in memory, in order, for getSignals().
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Audience {

    private static final List<Map<String, Object>> signals = new CopyOnWriteArrayList<>();

    private Audience() {
    }

    /** Signals with a copy of data (null counts as empty). */
    public static void a(Map<String, ?> data) {
        Map<String, Object> copy = new HashMap<>();
        if (data != null) {
            copy.putAll(data);
        }
        signals.add(Collections.unmodifiableMap(copy));
    }

    /** Every signal's data so far, oldest first. */
    public static List<Map<String, Object>> getSignals() {
        return Collections.unmodifiableList(new ArrayList<>(signals));
    }
}
