// Stand-in for the Airship SDK (not served by any registry): PrivacyManager with the push feature
// flag the app enables.
package com.urbanairship;

public class PrivacyManager {

    public static final int FEATURE_PUSH = 1 << 2;

    /**
     * Kept only in memory and starts with no feature enabled; the Airship SDK persists the enabled
     * features across launches.
     */
    private volatile int enabledFeatures;

    PrivacyManager() {
    }

    /** Enables the given features in addition to those already enabled. */
    public void enable(int... features) {
        int flags = enabledFeatures;
        for (int feature : features) {
            flags |= feature;
        }
        enabledFeatures = flags;
    }

    /** True when every bit of feature is enabled. */
    public boolean isEnabled(int feature) {
        return (enabledFeatures & feature) == feature;
    }
}
