// Stand-in for the comScore Analytics SDK: the served 6.5.0 AAR runs on native code that a JVM
// (Robolectric) cannot load. The configuration: publishers by id (none until one is added) and
// persistent labels.
package com.comscore;

import java.util.HashMap;
import java.util.Map;

public class Configuration extends ClientConfiguration {
    private final Map<String, PublisherConfiguration> publishers = new HashMap<>();

    public PublisherConfiguration getPublisherConfiguration(String publisherId) {
        return publishers.get(publisherId);
    }
}
