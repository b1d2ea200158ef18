// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): Media, with
// createTracker and the Event and MediaType constants the code uses.
package com.adobe.marketing.mobile;

import java.util.Map;

public final class Media {

    private Media() {
    }

    /**
     * Only some of the SDK's events; AdStart, SeekStart and others are not here.
     */
    public enum Event {
        AdBreakStart,
        AdBreakComplete,
        AdComplete,
        ChapterStart,
        ChapterComplete,
        BufferStart,
        BufferComplete,
        BitrateChange
    }

    public enum MediaType {
        Video
    }

    /** A new tracker with a copy of config (which may be null). */
    public static MediaTracker createTracker(Map<String, ?> config) {
        return new MediaTracker(config);
    }
}
