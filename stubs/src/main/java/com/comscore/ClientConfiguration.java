// Stand-in for the comScore Analytics SDK: the served 6.5.0 AAR runs on native code that a JVM
// (Robolectric) cannot load. The persistent labels a configuration keeps.
package com.comscore;

import java.util.HashMap;
import java.util.Map;

public class ClientConfiguration {
    private final Map<String, String> persistentLabels = new HashMap<>();

    public void setPersistentLabel(String name, String value) {
        // Only stored; comScore sends persistent labels with later events.
        persistentLabels.put(name, value);
    }
}
