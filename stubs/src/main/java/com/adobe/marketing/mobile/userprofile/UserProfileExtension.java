// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): the user-profile
// extension class the app registers with MobileCore.registerExtensions.
package com.adobe.marketing.mobile.userprofile;

public class UserProfileExtension {
    private UserProfileExtension() {
    }
}
