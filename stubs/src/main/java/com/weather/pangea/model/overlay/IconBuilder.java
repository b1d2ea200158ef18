// Stand-in for the weather Pangea SDK (not served by any registry): builds a marker Icon from a
// drawable.
package com.weather.pangea.model.overlay;

import android.graphics.drawable.Drawable;

public final class IconBuilder {
    private final Drawable drawable;

    public IconBuilder(Drawable drawable) {
        this.drawable = drawable;
    }

    public Icon build() {
        return new Icon(drawable);
    }
}
