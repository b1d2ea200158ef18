// Stand-in for the comScore Analytics SDK: the served 6.5.0 AAR runs on native code that a JVM
// (Robolectric) cannot load. The metadata of a played asset: its media type and labels.
package com.comscore.streaming;

import java.util.Map;

public class AssetMetadata {
    final int mediaType;
    final Map<String, String> customLabels;

    AssetMetadata(int mediaType, Map<String, String> customLabels) {
        this.mediaType = mediaType;
        this.customLabels = customLabels;
    }
}
