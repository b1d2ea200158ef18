// Stand-in for the comScore Analytics SDK: the served 6.5.0 AAR runs on native code that a JVM
// (Robolectric) cannot load. Analytics as OneTrustReceiver calls it: the app-wide configuration and
// the hidden events it is notified of, kept in memory.
package com.comscore;

public class Analytics {
    private static final Configuration configuration = new Configuration();
    private static int hiddenEvents;

    public static Configuration getConfiguration() {
        return configuration;
    }

    public static void notifyHiddenEvent() {
        // Only counted; comScore sends a hidden event.
        hiddenEvents++;
    }
}
