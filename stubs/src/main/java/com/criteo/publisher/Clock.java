// Stand-in for the Criteo Publisher SDK (not served by any registry): the time source used by the bid
// call (network/CdbCall in the app sources). a() is the current time in milliseconds.
package com.criteo.publisher;

public interface Clock {
    long a();
}
