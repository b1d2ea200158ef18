// Stand-in for the Criteo Publisher SDK (not served by any registry): the user part of a bid request:
// device id, US privacy strings (null when absent) and extra data.
package com.criteo.publisher.model;

import java.util.Map;

public final class User {
    private final String deviceId;
    private final String uspIab;
    private final String uspOptout;
    private final Map<String, Object> ext;

    public User(String deviceId, String uspIab, String uspOptout, Map<String, Object> ext) {
        this.deviceId = deviceId;
        this.uspIab = uspIab;
        this.uspOptout = uspOptout;
        this.ext = ext;
    }
}
