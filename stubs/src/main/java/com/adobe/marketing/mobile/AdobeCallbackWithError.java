// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry):
// AdobeCallbackWithError, an AdobeCallback also told of failures (the app's
// ExperienceCloudIdCallback implements it).
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {
    void fail(AdobeError error);
}
