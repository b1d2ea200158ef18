// Stand-in for the Airship SDK (not served by any registry): CropImageView, the image view of an
// Airship layout media view.
package com.urbanairship.android.layout.widget;

import android.content.Context;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public CropImageView(Context context) {
        super(context);
    }
}
