// Stand-in for the Criteo Publisher SDK (not served by any registry): the kinds of ad unit that
// network/CdbCall (app sources) flags in a bid request slot.
package com.criteo.publisher.util;

public enum AdUnitType {
    CRITEO_CUSTOM_NATIVE,
    CRITEO_INTERSTITIAL,
    CRITEO_REWARDED
}
