// Stand-in for the Criteo Publisher SDK (not served by any registry): one slot of a bid request; each type
// flag is true or null.
package com.criteo.publisher.model;

import java.util.ArrayList;
import java.util.List;

public final class CdbRequestSlot {
    private final String impressionId;
    private final String placementId;
    private final Boolean isNative;
    private final Boolean isInterstitial;
    private final Boolean isRewarded;
    private final List<String> sizes;

    public CdbRequestSlot(String impressionId, String placementId, Boolean isNative,
                          Boolean isInterstitial, Boolean isRewarded, List<String> sizes) {
        this.impressionId = impressionId;
        this.placementId = placementId;
        this.isNative = isNative;
        this.isInterstitial = isInterstitial;
        this.isRewarded = isRewarded;
        this.sizes = new ArrayList<>(sizes);
    }
}
