// Stand-in for the Parse.ly Android SDK (not served by any registry): ParselyTracker as
// com/cylara/news/analytics/parsely/ParselyAnalyticsKit calls it (shared slot instance; trackPageview,
// startEngagement/stopEngagement, trackPlay, trackPause, resetVideo). Nothing is sent: each
// call is kept in memory, in order, for getRecordedEvents(), as a map with "action" and the call's
// arguments ("url", "urlref", "video_id", "metadata").
package com.parsely.parselyandroid;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ParselyTracker {

    /** The shared tracker, set by the app. */
    public static ParselyTracker instance;

    private final String siteId;
    private final Context context;
    private final List<Map<String, Object>> events = new CopyOnWriteArrayList<>();
    private volatile String engagedUrl;
    private volatile String playingVideoId;

    public ParselyTracker(String siteId, Context context) {
        this.siteId = siteId;
        this.context = context == null ? null : context.getApplicationContext();
    }

    public String getSiteId() {
        return siteId;
    }

    /** Page view of url, with the referrer and optional metadata. */
    public void trackPageview(String url, String urlRef, ParselyMetadata metadata) {
        record("pageview", "url", url, "urlref", urlRef, "metadata", metadata);
    }

    /** Starts engagement time on url (replacing any running engagement); urlRef may be null. */
    public void startEngagement(String url, String urlRef) {
        engagedUrl = url;
        record("engagement_start", "url", url, "urlref", urlRef);
    }

    /** Stops engagement time; does nothing when none is running. */
    public void stopEngagement() {
        String url = engagedUrl;
        if (url == null) {
            return;
        }
        engagedUrl = null;
        record("engagement_stop", "url", url);
    }

    /** Video start (or resume) of videoId on the page url. */
    public void trackPlay(String url, String videoId, ParselyVideoMetadata metadata) {
        playingVideoId = videoId;
        record("videostart", "url", url, "video_id", videoId, "metadata", metadata);
    }

    /** Video pause; does nothing when no video plays. */
    public void trackPause() {
        String videoId = playingVideoId;
        if (videoId == null) {
            return;
        }
        playingVideoId = null;
        record("videopause", "video_id", videoId);
    }

    /** Forgets the current video (after a pause, the next trackPlay starts a new view). */
    public void resetVideo() {
        String videoId = playingVideoId;
        playingVideoId = null;
        record("videoreset", "video_id", videoId);
    }

    /** Every call kept so far, oldest first. */
    public List<Map<String, Object>> getRecordedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    private void record(String action, Object... keysAndValues) {
        Map<String, Object> event = new HashMap<>();
        event.put("action", action);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            event.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        events.add(Collections.unmodifiableMap(event));
    }
}
