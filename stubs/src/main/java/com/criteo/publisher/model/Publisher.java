// Stand-in for the Criteo Publisher SDK (not served by any registry): the publisher part of a bid request:
// app bundle id, Criteo publisher id and extra data.
package com.criteo.publisher.model;

import java.util.Map;

public final class Publisher {
    private final String bundleId;
    private final String criteoPublisherId;
    private final Map<String, Object> ext;

    public Publisher(String bundleId, String criteoPublisherId, Map<String, Object> ext) {
        this.bundleId = bundleId;
        this.criteoPublisherId = criteoPublisherId;
        this.ext = ext;
    }
}
