// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): Identity. The
// Experience Cloud ID is made locally (38 random digits, one per process) once IdentityExtension is
// registered; before that, an AdobeCallbackWithError is failed.
package com.adobe.marketing.mobile;

import java.security.SecureRandom;

public final class Identity {

    private static volatile String experienceCloudId;

    private Identity() {
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        if (callback == null) {
            return;
        }
        if (!MobileCore.isIdentityRegistered()) {
            if (callback instanceof AdobeCallbackWithError) {
                ((AdobeCallbackWithError<String>) callback).fail(new AdobeError("extension.not.initialized", 11));
            }
            return;
        }
        callback.call(ecid());
    }

    private static synchronized String ecid() {
        // Made locally and kept for this process only, unlike the SDK, which gets the ECID from
        // Adobe's identity service and persists it.
        if (experienceCloudId == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder digits = new StringBuilder();
            for (int i = 0; i < 38; i++) {
                digits.append(random.nextInt(10));
            }
            experienceCloudId = digits.toString();
        }
        return experienceCloudId;
    }
}
