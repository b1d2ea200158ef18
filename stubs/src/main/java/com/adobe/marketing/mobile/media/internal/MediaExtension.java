// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): the media
// extension class the app registers with MobileCore.registerExtensions.
package com.adobe.marketing.mobile.media.internal;

public class MediaExtension {
    private MediaExtension() {
    }
}
