// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): LoggingMode, as
// the app sets it.
package com.adobe.marketing.mobile;

public enum LoggingMode {
    /**
     * The SDK's enum also has ERROR, DEBUG and VERBOSE.
     */
    WARNING
}
