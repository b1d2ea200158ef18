// Stand-in for the Airship SDK (not served by any registry): MediaView, an Airship layout media view;
// c holds the pending image-load retry that the app's LoadCallbacks sets when a load fails.
package com.urbanairship.android.layout.view;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    /** Pending image-load retry, or null. */
    public Runnable c;

    public MediaView(Context context) {
        super(context);
    }
}
