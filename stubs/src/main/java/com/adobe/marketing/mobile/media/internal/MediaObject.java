// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): MediaObject,
// the builders of the info maps the media tracker is given (keys are "media.*" and "qoe.*").
package com.adobe.marketing.mobile.media.internal;

import com.adobe.marketing.mobile.Media;

import java.util.HashMap;

public final class MediaObject {

    private MediaObject() {
    }

    /** Ad-break info. */
    public static HashMap<String, Object> a(String name) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("media.adbreak.name", name);
        return info;
    }

    /** Ad info; length in seconds. */
    public static HashMap<String, Object> b(String name, String id, double length) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("media.ad.name", name);
        info.put("media.ad.id", id);
        info.put("media.ad.length", length);
        return info;
    }

    /** Chapter info. */
    public static HashMap<String, Object> c(int position, long startTime, int length, String name) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("media.chapter.position", position);
        info.put("media.chapter.starttime", startTime);
        info.put("media.chapter.length", length);
        info.put("media.chapter.name", name);
        return info;
    }

    /** Media info; length in seconds (null counts as 0). */
    public static HashMap<String, Object> d(String id, String name, String streamType, Media.MediaType mediaType, Double length) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("media.id", id);
        info.put("media.name", name);
        info.put("media.streamtype", streamType);
        info.put("media.type", mediaType == null ? null : mediaType.name().toLowerCase(java.util.Locale.ROOT));
        info.put("media.length", length == null ? 0.0 : length);
        return info;
    }

    /** Quality-of-experience info: elapsed time, duration and timestamp, in milliseconds. */
    public static HashMap<String, Object> e(long elapsedMillis, long durationMillis, long timestampMillis) {
        HashMap<String, Object> qoe = new HashMap<>();
        qoe.put("qoe.elapsed", elapsedMillis);
        qoe.put("qoe.duration", durationMillis);
        qoe.put("qoe.timestamp", timestampMillis);
        return qoe;
    }
}
