// Stand-in for the OneTrust SDK (not served by any registry): OTCallback, told how startSDK went
// (com/cylara/news/utils/OneTrustManager implements it).
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse otSuccessResponse);

    void onFailure(OTResponse otErrorResponse);
}
