// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): AdobeError,
// given to AdobeCallbackWithError.fail.
package com.adobe.marketing.mobile;

public final class AdobeError {
    private final String errorName;
    private final int errorCode;

    AdobeError(String errorName, int errorCode) {
        this.errorName = errorName;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "AdobeError{" + errorName + ", code=" + errorCode + "}";
    }
}
