// Stand-in for the comScore Analytics SDK: the served 6.5.0 AAR runs on native code that a JVM
// (Robolectric) cannot load. StreamingAnalytics as ComScoreManager and ComscoreAnalyticsListener use
// it: nothing is sent; the playback events and the metadata are kept in memory, in order.
package com.comscore.streaming;

import java.util.ArrayList;
import java.util.List;

public class StreamingAnalytics {
    private final List<String> events = new ArrayList<>();
    private AssetMetadata metadata;

    public void createPlaybackSession() {
        events.add("session");
        metadata = null;
    }

    public void setMetadata(AssetMetadata metadata) {
        this.metadata = metadata;
    }

    public void notifyPlay() {
        events.add("play");
    }

    public void notifyPause() {
        events.add("pause");
    }

    public void notifyEnd() {
        events.add("end");
    }

    public void notifyBufferStart() {
        events.add("bufferStart");
    }

    public void notifyBufferStop() {
        events.add("bufferStop");
    }

    public void notifySeekStart() {
        events.add("seekStart");
    }

    public void startFromPosition(long position) {
        events.add("startFromPosition " + position);
    }
}
