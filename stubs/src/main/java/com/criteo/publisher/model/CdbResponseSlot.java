// Stand-in for the Criteo Publisher SDK (not served by any registry): one slot of a bid response; m is the
// time, in milliseconds, at which the response arrived.
package com.criteo.publisher.model;

public final class CdbResponseSlot {
    public long m;

    public CdbResponseSlot() {
    }
}
