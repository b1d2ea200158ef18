// Stand-in for the FreeWheel AdManager SDK (not served by any registry): the ads a request returned (none,
// from the stand-in).
package tv.freewheel.ad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdResponse {
    private final List<Ad> ads;

    AdResponse(List<Ad> ads) {
        this.ads = Collections.unmodifiableList(new ArrayList<>(ads));
    }

    public List<Ad> getAds() {
        return ads;
    }
}
