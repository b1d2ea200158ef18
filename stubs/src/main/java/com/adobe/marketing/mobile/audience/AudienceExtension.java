// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): the audience
// extension class the app registers with MobileCore.registerExtensions.
package com.adobe.marketing.mobile.audience;

public class AudienceExtension {
    private AudienceExtension() {
    }
}
