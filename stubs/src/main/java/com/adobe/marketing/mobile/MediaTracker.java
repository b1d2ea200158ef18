// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): MediaTracker.
// Every call is kept in memory, in order, for getTrackedCalls(): a map with "call" (the method
// name) and its arguments under "info", "metadata", "event", "playhead", "qoe" or "error".
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaTracker {

    private final Map<String, Object> config;
    private final List<Map<String, Object>> calls = new CopyOnWriteArrayList<>();

    MediaTracker(Map<String, ?> config) {
        this.config = config == null ? new HashMap<>() : new HashMap<String, Object>(config);
    }

    public void trackSessionStart(Map<String, Object> mediaInfo, Map<String, ?> metadata) {
        record("trackSessionStart", "info", copy(mediaInfo), "metadata", copy(metadata));
    }

    public void trackPlay() {
        record("trackPlay");
    }

    public void trackPause() {
        record("trackPause");
    }

    public void trackComplete() {
        record("trackComplete");
    }

    public void trackSessionEnd() {
        record("trackSessionEnd");
    }

    public void trackError(String errorId) {
        record("trackError", "error", errorId);
    }

    public void trackEvent(Media.Event event, Map<String, Object> info, Map<String, ?> metadata) {
        record("trackEvent", "event", event, "info", copy(info), "metadata", copy(metadata));
    }

    public void updateCurrentPlayhead(double time) {
        record("updateCurrentPlayhead", "playhead", time);
    }

    public void updateQoEObject(Map<String, Object> qoeObject) {
        record("updateQoEObject", "qoe", copy(qoeObject));
    }

    /** The configuration the tracker was created with. */
    public Map<String, Object> getConfig() {
        return Collections.unmodifiableMap(config);
    }

    /** Every call so far, oldest first. */
    public List<Map<String, Object>> getTrackedCalls() {
        return Collections.unmodifiableList(new ArrayList<>(calls));
    }

    /**
     * Calls are only recorded here; the SDK's tracker turns them into media tracking events that
     * it sends.
     */
    private void record(String call, Object... keysAndValues) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("call", call);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            entry.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        calls.add(Collections.unmodifiableMap(entry));
    }

    private static Map<String, Object> copy(Map<String, ?> map) {
        return map == null ? null : Collections.unmodifiableMap(new HashMap<String, Object>(map));
    }
}
