// Stand-in for the Criteo Publisher SDK (not served by any registry): the callback of Criteo.loadBid; bid is
// null when there is no bid.
package com.criteo.publisher;

import androidx.annotation.Nullable;

public interface BidResponseListener {
    void onResponse(@Nullable Bid bid);
}
