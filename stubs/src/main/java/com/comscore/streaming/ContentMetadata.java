// Stand-in for the comScore Analytics SDK: the served 6.5.0 AAR runs on native code that a JVM
// (Robolectric) cannot load. Content metadata, as ComscoreAnalyticsListener builds it.
package com.comscore.streaming;

import java.util.Map;

public class ContentMetadata extends AssetMetadata {
    ContentMetadata(int mediaType, Map<String, String> customLabels) {
        super(mediaType, customLabels);
    }

    public static class Builder {
        private int mediaType;
        private Map<String, String> customLabels;

        public Builder mediaType(int mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder customLabels(Map<String, String> customLabels) {
            this.customLabels = customLabels;
            return this;
        }

        public ContentMetadata build() {
            return new ContentMetadata(mediaType, customLabels);
        }
    }
}
