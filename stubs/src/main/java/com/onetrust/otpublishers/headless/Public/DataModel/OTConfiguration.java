// Stand-in for the OneTrust SDK (not served by any registry): OTConfiguration, the UI configuration
// the first commit's consent UI fragments (app/ui/filter, vendor/purposes) read fonts from.
package com.onetrust.otpublishers.headless.Public.DataModel;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class OTConfiguration {
    private final Map<String, Typeface> typefaces;

    /** typefaces: font name to typeface; may be null. */
    public OTConfiguration(Map<String, Typeface> typefaces) {
        this.typefaces = typefaces == null ? new HashMap<>() : new HashMap<>(typefaces);
    }

    /** The typeface for the font name, or null. */
    public Typeface getOtTypeFaceMap(String fontName) {
        return typefaces.get(fontName);
    }
}
