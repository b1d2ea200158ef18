// Stand-in for the Taboola Android SDK (not served by any registry): the publisher passed to Taboola.init.
package com.taboola.android;

public final class TBLPublisherInfo {
    private final String publisherName;

    public TBLPublisherInfo(String publisherName) {
        this.publisherName = publisherName;
    }

    @Override
    public String toString() {
        return "TBLPublisherInfo{publisherName=" + publisherName + "}";
    }
}
