// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): the signal
// extension class the app registers with MobileCore.registerExtensions.
package com.adobe.marketing.mobile.signal.internal;

public class SignalExtension {
    private SignalExtension() {
    }
}
