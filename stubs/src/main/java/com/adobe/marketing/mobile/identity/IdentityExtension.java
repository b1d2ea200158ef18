// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): the identity
// extension class the app registers with MobileCore.registerExtensions.
package com.adobe.marketing.mobile.identity;

public class IdentityExtension {
    private IdentityExtension() {
    }
}
