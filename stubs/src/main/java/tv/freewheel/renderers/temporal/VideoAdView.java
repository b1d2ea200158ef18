// Stand-in for the FreeWheel AdManager SDK (not served by any registry): the view a video ad plays in. The
// stand-in plays no ad, so it never adds one.
package tv.freewheel.renderers.temporal;

import android.content.Context;
import android.widget.FrameLayout;

public final class VideoAdView extends FrameLayout {
    public VideoAdView(Context context) {
        super(context);
    }
}
