// Stand-in for the Criteo Publisher SDK (not served by any registry): the regulation part of a bid
// request (the COPPA flag).
package com.criteo.publisher.model;

public final class CdbRegs {
    private final boolean coppa;

    public CdbRegs(boolean coppa) {
        this.coppa = coppa;
    }
}
