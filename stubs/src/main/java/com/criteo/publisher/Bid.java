// Stand-in for the Criteo Publisher SDK (not served by any registry): a bid. The stand-in never makes one,
// so listeners only ever receive null.
package com.criteo.publisher;

public final class Bid {
    private Bid() {
    }
}
