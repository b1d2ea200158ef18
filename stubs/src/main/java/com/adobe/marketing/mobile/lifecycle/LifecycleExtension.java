// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): the lifecycle
// extension class the app registers with MobileCore.registerExtensions.
package com.adobe.marketing.mobile.lifecycle;

public class LifecycleExtension {
    private LifecycleExtension() {
    }
}
