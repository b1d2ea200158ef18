// Stand-in for the Criteo Publisher SDK (not served by any registry): a bid response; a holds its slots
// (none, when there is no bid).
package com.criteo.publisher.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CdbResponse {
    public final List<CdbResponseSlot> a;

    public CdbResponse(List<CdbResponseSlot> a) {
        this.a = Collections.unmodifiableList(new ArrayList<>(a));
    }
}
