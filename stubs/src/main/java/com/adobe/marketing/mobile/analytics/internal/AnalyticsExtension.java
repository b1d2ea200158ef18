// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): the analytics
// extension class the app registers with MobileCore.registerExtensions.
package com.adobe.marketing.mobile.analytics.internal;

public class AnalyticsExtension {
    private AnalyticsExtension() {
    }
}
