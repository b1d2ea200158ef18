// Stand-in for the OneTrust SDK (not served by any registry): OTProfileSyncParams, read by the first
// commit's network/RequestHeaderInterceptor.
package com.onetrust.otpublishers.headless.Public.DataModel;

/**
 * Holds the five profile-sync values as passed, each possibly null, and its getters return them
 * unchanged.
 */
public class OTProfileSyncParams {
    private final String syncProfile;
    private final String identifier;
    private final String syncProfileAuth;
    private final String tenantId;
    private final String syncGroupId;

    public OTProfileSyncParams(String syncProfile, String identifier, String syncProfileAuth,
                               String tenantId, String syncGroupId) {
        this.syncProfile = syncProfile;
        this.identifier = identifier;
        this.syncProfileAuth = syncProfileAuth;
        this.tenantId = tenantId;
        this.syncGroupId = syncGroupId;
    }

    public String getSyncProfile() {
        return syncProfile;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getSyncProfileAuth() {
        return syncProfileAuth;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getSyncGroupId() {
        return syncGroupId;
    }
}
