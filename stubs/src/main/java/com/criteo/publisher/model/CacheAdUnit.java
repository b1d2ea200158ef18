// Stand-in for the Criteo Publisher SDK (not served by any registry): one slot of a bid request as
// network/CdbCall (app sources) reads it: size (a), placement id (b), type (c).
package com.criteo.publisher.model;

import com.criteo.publisher.util.AdUnitType;

public final class CacheAdUnit {
    public final AdSize a;
    public final String b;
    public final AdUnitType c;

    public CacheAdUnit(AdSize a, String b, AdUnitType c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
