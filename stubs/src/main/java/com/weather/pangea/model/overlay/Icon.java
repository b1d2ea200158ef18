// Stand-in for the weather Pangea SDK (not served by any registry): the marker icon IconBuilder
// builds (the app only passes it on to WSIMarkerViewOptions.icon); it keeps its drawable.
package com.weather.pangea.model.overlay;

import android.graphics.drawable.Drawable;

public final class Icon {
    private final Drawable drawable;

    Icon(Drawable drawable) {
        this.drawable = drawable;
    }
}
