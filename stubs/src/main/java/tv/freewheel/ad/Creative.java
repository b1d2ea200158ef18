// Stand-in for the FreeWheel AdManager SDK (not served by any registry): a creative of an Ad (duration in
// seconds).
package tv.freewheel.ad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Creative {
    private final double duration;
    private final List<CreativeRendition> creativeRenditions;

    Creative(double duration, List<CreativeRendition> creativeRenditions) {
        this.duration = duration;
        this.creativeRenditions = Collections.unmodifiableList(new ArrayList<>(creativeRenditions));
    }

    public double getDuration() {
        return duration;
    }

    public List<CreativeRendition> getCreativeRenditions() {
        return creativeRenditions;
    }
}
