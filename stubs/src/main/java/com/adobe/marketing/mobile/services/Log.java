// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): the SDK's Log;
// a(extension, source, message) logs an error.
package com.adobe.marketing.mobile.services;

public final class Log {
    private Log() {
    }

    public static void a(String extension, String source, String message) {
        android.util.Log.e("AdobeExperienceSDK", extension + "/" + source + " - " + message);
    }
}
