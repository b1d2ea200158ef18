// Stand-in for the OneTrust SDK (not served by any registry): OTPublishersHeadlessSDK with start and
// its callback, the consent status per category, the domain / preference-center data, and the
// consent-changed broadcast that com/cylara/news/OneTrustReceiver listens for. No consent UI (the
// UI calls do nothing) and no network: startSDK succeeds locally, and there is no downloaded
// domain data.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Consent is changed with {@link #updatePurposeConsent(String, boolean)} and takes effect with
 * {@link #saveConsent(String)}, which stores the statuses (shared by every instance, in the app's
 * SharedPreferences file {@value #PREFS}), writes the IAB values to the default SharedPreferences
 * ({@value #KEY_US_PRIVACY}, {@value #KEY_GPP_STRING}, {@value #KEY_GPP_SID}) and, for every saved
 * category, broadcasts an Intent whose action is the category id with the int extra
 * {@value #EXTRA_EVENT_STATUS} (1 consent given, 0 not given), limited to the app's package.
 */
public class OTPublishersHeadlessSDK {

    private static final String PREFS = "com.onetrust.otpublishers.headless.standin";
    private static final String EXTRA_EVENT_STATUS = "OTT_EVENT_STATUS";
    private static final String KEY_US_PRIVACY = "IABUSPrivacy_String";
    private static final String KEY_GPP_STRING = "IABGPP_HDR_GppString";
    private static final String KEY_GPP_SID = "IABGPP_GppSID";

    private static final String STATUS_PREFIX = "status.";
    private static final String KEY_DOMAIN_ID = "domain_id";
    private static final String KEY_DOMAIN_URL = "domain_url";
    private static final String KEY_LANGUAGE = "language";
    /** GPP header for a string holding only the US Privacy section (section id 6). */
    private static final String GPP_HEADER_USP_ONLY = "DBABTA";

    private final Context context;
    private final SharedPreferences preferences;
    private final Map<String, Integer> pendingConsent = new HashMap<>();

    public OTPublishersHeadlessSDK(Context context) {
        Context application = context.getApplicationContext();
        this.context = application != null ? application : context;
        this.preferences = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Starts the SDK for the domain. Blank domain URL, domain id or language fail through
     * callback.onFailure; otherwise the domain is kept and callback.onSuccess is called, at once,
     * on the calling thread. params may be null, and so may callback.
     */
    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params, OTCallback callback) {
        if (isBlank(domainUrl) || isBlank(domainId) || isBlank(languageCode)) {
            if (callback != null) {
                callback.onFailure(new OTResponse("OT_ERROR", 1,
                        "Domain URL, domain id and language code must not be empty", null));
            }
            return;
        }
        preferences.edit()
                .putString(KEY_DOMAIN_URL, domainUrl)
                .putString(KEY_DOMAIN_ID, domainId)
                .putString(KEY_LANGUAGE, languageCode)
                .commit();
        if (callback != null) {
            callback.onSuccess(new OTResponse("OT_SUCCESS", 0, "SDK started for " + domainId, null));
        }
    }

    /** Saved status of the category: 1 consent given, 0 not given, -1 unknown category / never saved. */
    public int getConsentStatusForGroupId(String groupId) {
        return preferences.getInt(STATUS_PREFIX + groupId, -1);
    }

    /** Downloaded domain data; nothing is downloaded here, so an empty object. */
    public JSONObject getDomainGroupData() {
        return new JSONObject();
    }

    /** Downloaded preference-center data; nothing is downloaded here, so an empty object. */
    public JSONObject getPreferenceCenterData() {
        return new JSONObject();
    }

    /** Consent UI set-up; the UI is not part of this stand-in, so nothing happens. */
    public void setupUI(AppCompatActivity activity, int uiType) {
    }

    /** Shows the preference center; the UI is not part of this stand-in, so nothing happens. */
    public void showPreferenceCenterUI(Activity activity) {
    }

    /** Sets a category's consent, pending until {@link #saveConsent(String)}. */
    public void updatePurposeConsent(String groupId, boolean consented) {
        synchronized (pendingConsent) {
            pendingConsent.put(groupId, consented ? 1 : 0);
        }
    }

    /**
     * Saves the pending consent (interactionType says how it was given, e.g. "Preference Center -
     * Confirm"; it is only logged), updates the IAB values and broadcasts each saved category's
     * status.
     */
    public void saveConsent(String interactionType) {
        Map<String, Integer> saved;
        synchronized (pendingConsent) {
            saved = new HashMap<>(pendingConsent);
            pendingConsent.clear();
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, Integer> entry : saved.entrySet()) {
            editor.putInt(STATUS_PREFIX + entry.getKey(), entry.getValue());
        }
        editor.commit();
        writeIabValues();
        for (Map.Entry<String, Integer> entry : saved.entrySet()) {
            Intent intent = new Intent(entry.getKey());
            intent.putExtra(EXTRA_EVENT_STATUS, entry.getValue().intValue());
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    /**
     * US privacy string "1Y?N": opted out of sale (Y) when any saved category has status 0.
     * The GPP string carries that US Privacy section alone.
     */
    private void writeIabValues() {
        boolean optedOut = false;
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(STATUS_PREFIX) && Integer.valueOf(0).equals(entry.getValue())) {
                optedOut = true;
                break;
            }
        }
        // The SDK builds these strings from the domain's downloaded settings. Here the only input
        // is whether any saved category has status 0, including categories saved earlier or
        // through another instance. So saving 1 and 0 gives 1YYN, and all 1 gives 1YNN.
        String usPrivacy = optedOut ? "1YYN" : "1YNN";
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(KEY_US_PRIVACY, usPrivacy)
                .putString(KEY_GPP_STRING, GPP_HEADER_USP_ONLY + "~" + usPrivacy)
                .putString(KEY_GPP_SID, "6")
                .commit();
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
