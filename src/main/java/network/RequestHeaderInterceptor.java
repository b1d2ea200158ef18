/*
 * Rebuilds each outgoing request with extra name-value pairs passed to its builder, then proceeds
 * down the chain with the rebuilt request. Location, application, language and SDK version come
 * from the constructor and are the same on every call. The stored fetch timestamp and profile-sync
 * ETag are read from the handler's preference store on each call, so they reflect whatever was
 * saved at that moment. Region, country and profile-sync values come from the SDK params, and each
 * optional pair is added only when its value is non-empty.
 */
package network;

import consent.headless.sdk.internal.shared.StringUtils;
import consent.headless.sdk.internal.shared.network.SdkDataHandler;
import consent.headless.sdk.internal.shared.storage.PreferenceStore;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;
import com.onetrust.otpublishers.headless.Public.DataModel.OTProfileSyncParams;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class RequestHeaderInterceptor implements Interceptor {
    public final SdkDataHandler handler;
    public final String location;
    public final String application;
    public final String lang;
    public final String sdkVersion;
    public final OTSdkParams sdkParams;

    public RequestHeaderInterceptor(SdkDataHandler handler, String location, String application, String lang, String sdkVersion, OTSdkParams params) {
        this.handler = handler;
        this.location = location;
        this.application = application;
        this.lang = lang;
        this.sdkVersion = sdkVersion;
        this.sdkParams = params;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        String syncProfileAuth;
        SdkDataHandler sdkDataHandler = this.handler;
        // Dereferences the handler first, so a null handler fails before any work on the request.
        sdkDataHandler.getClass();
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.e;
        Request.Builder builder = request.newBuilder();
        builder.d("location", this.location);
        builder.d("application", this.application);
        builder.d("lang", this.lang);
        builder.d("sdkVersion", this.sdkVersion);
        PreferenceStore preferenceStore = sdkDataHandler.preferenceStore;
        // The key is checked before reading, so an absent timestamp yields null; null or empty
        // skips the last-launch pair below.
        String string = preferenceStore.getSharedPreferences().contains("OT_SDK_API_FETCH_TIMESTAMP") ? preferenceStore.getSharedPreferences().getString("OT_SDK_API_FETCH_TIMESTAMP", null) : null;
        OTLogger.a(3, "NetworkRequestHandler", "Last launch timestamp : " + string);
        if (!StringUtils.isNullOrEmpty(string)) {
            builder.d("x-onetrust-lastlaunch", string);
            OTLogger.a(3, "NetworkRequestHandler", "Added Last launch timestamp to header");
        }
        OTSdkParams sdkParams = this.sdkParams;
        // Region and country codes are optional: each is sent only when the params hold a
        // non-empty value.
        if (!StringUtils.isNullOrEmpty(sdkParams.getOTRegionCode())) {
            builder.d("OT-Region-Code", sdkParams.getOTRegionCode());
        }
        if (!StringUtils.isNullOrEmpty(sdkParams.getOTCountryCode())) {
            builder.d("OT-Country-Code", sdkParams.getOTCountryCode());
        }
        OTProfileSyncParams otProfileSyncParams = sdkParams.getOtProfileSyncParams();
        // Sync counts as on only when the params exist and syncProfile parses as true,
        // case-insensitively; null, empty or any other text, such as "yes", falls to
        // APP_DATA_ONLY.
        if (otProfileSyncParams == null || StringUtils.isNullOrEmpty(otProfileSyncParams.getSyncProfile()) || !Boolean.parseBoolean(otProfileSyncParams.getSyncProfile())) {
            OTLogger.a(4, "NetworkRequestHandler", "OT Profile Sync params not set, sending syncProfile false.");
            builder.d("fetchType", "APP_DATA_ONLY");
        } else {
            // With sync on, the identifier, auth, tenant and group id are each sent only when
            // non-empty; a missing one is simply left out, not sent blank.
            builder.d("fetchType", "APP_DATA_AND_SYNC_PROFILE");
            if (!StringUtils.isNullOrEmpty(otProfileSyncParams.getIdentifier())) {
                builder.d("identifier", otProfileSyncParams.getIdentifier());
            }
            if (!StringUtils.isNullOrEmpty(otProfileSyncParams.getSyncProfileAuth())) {
                builder.d("syncProfileAuth", otProfileSyncParams.getSyncProfileAuth());
            }
            if (!StringUtils.isNullOrEmpty(otProfileSyncParams.getTenantId())) {
                builder.d("tenantId", otProfileSyncParams.getTenantId());
            }
            if (!StringUtils.isNullOrEmpty(otProfileSyncParams.getSyncGroupId())) {
                builder.d("syncGroupId", otProfileSyncParams.getSyncGroupId());
            }
            // Read without a contains check: an absent key returns the null default, which the
            // empty check below treats the same as an empty string.
            String string2 = preferenceStore.getSharedPreferences().getString("OT_ProfileSyncETag", null);
            if (StringUtils.isNullOrEmpty(string2)) {
                syncProfileAuth = "Empty ETag.";
            } else {
                builder.d("profileSyncETag", string2);
                syncProfileAuth = "ETag set to Header = " + string2;
            }
            OTLogger.a(3, "NetworkRequestHandler", syncProfileAuth);
        }
        // Carry over the original request's method and body.
        builder.e(request.b, request.d);
        // Later interceptors and the network see only the rebuilt request, with every pair added
        // above.
        return realChain.proceed(builder.build());
    }
}
