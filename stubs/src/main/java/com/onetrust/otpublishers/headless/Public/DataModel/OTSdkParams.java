// Stand-in for the OneTrust SDK (not served by any registry): OTSdkParams, the optional start
// parameters (read by the first commit's network/RequestHeaderInterceptor).
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTSdkParams {
    private final String regionCode;
    private final String countryCode;
    private final OTProfileSyncParams profileSyncParams;

    public OTSdkParams(String regionCode, String countryCode, OTProfileSyncParams profileSyncParams) {
        this.regionCode = regionCode;
        this.countryCode = countryCode;
        this.profileSyncParams = profileSyncParams;
    }

    public String getOTRegionCode() {
        return regionCode;
    }

    public String getOTCountryCode() {
        return countryCode;
    }

    public OTProfileSyncParams getOtProfileSyncParams() {
        return profileSyncParams;
    }
}
