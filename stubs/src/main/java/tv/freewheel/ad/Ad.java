// Stand-in for the FreeWheel AdManager SDK (not served by any registry): one ad of an AdResponse.
package tv.freewheel.ad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Ad {
    private final int adId;
    private final List<Creative> creatives;

    Ad(int adId, List<Creative> creatives) {
        this.adId = adId;
        this.creatives = Collections.unmodifiableList(new ArrayList<>(creatives));
    }

    public int getAdId() {
        return adId;
    }

    public List<Creative> getCreatives() {
        return creatives;
    }
}
