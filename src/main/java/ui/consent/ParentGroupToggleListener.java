/*
 * Click handler for the group consent and legitimate-interest switches of a consent preferences
 * fragment, where the mode fixed at construction picks one of six switches. Consent switches pass
 * the switch's checked state to the fragment's applyConsent and then cascade it to subgroups
 * through applySubgroupConsent. Legitimate-interest switches write the state to the SDK, emit a UI
 * event and then update the fragment's legitimate-interest view. Every step reads the host
 * fragment's fields, so the switches and groupJson must already be set when a click arrives.
 */
package ui.consent;

import app.text.AppUtils;
import sdk.core.internal.impl.data.JsonUtils;
import sdk.core.internal.impl.data.events.UiEvent;
import app.ui.filter.ConsentPreferencesFragment;
import sdk.core.internal.impl.ui.util.ConsentUtils;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import org.json.JSONArray;
import org.json.JSONException;

public final class ParentGroupToggleListener implements View.OnClickListener {
    /**
     * 0 and 1 are the parent consent and non-IAB consent switches, 2 the parent
     * legitimate-interest switch, 3 and 4 the subgroup consent switches, and any other value the
     * subgroup legitimate-interest switch.
     */
    public final int mode;
    public final ConsentPreferencesFragment host;
    /**
     * Group identifier passed to every consent, SDK and event call made for the clicked switch.
     */
    public final String groupId;

    public ParentGroupToggleListener(ConsentPreferencesFragment host, String groupId, int mode) {
        this.mode = mode;
        this.host = host;
        this.groupId = groupId;
    }

    @Override
    public final void onClick(View v) {
        // mode selects which toggle of the fragment this listener handles
        switch (mode) {
            case 0:
                String groupId = this.groupId;
                try {
                    host.applyConsent(groupId, host.parentConsentToggle.isChecked(), host.parentConsentToggle);
                    CompoundButton toggle = host.parentConsentToggle;
                    JSONArray cookieGroups = host.groupJson.optJSONArray("FirstPartyCookies");
                    // Subgroups follow the parent only when the group JSON holds a
                    // FirstPartyCookies array with at least one entry; otherwise only the group
                    // itself is updated.
                    if (!JsonUtils.isEmpty(cookieGroups) && cookieGroups.length() > 0) {
                        host.applySubgroupConsent(groupId, toggle.isChecked());
                    }
                    // Parent consent switches pass false here, while the parent
                    // legitimate-interest switch in mode 2 passes true.
                    host.setToggleEnabled(host.parentConsentToggle, false);
                } catch (JSONException e) {
                    // A JSON failure anywhere in the block is logged and skips the remaining
                    // steps, including the setToggleEnabled call.
                    AppUtils.logJsonException(e, new StringBuilder("Error in setting subgroup consent parent for parentGroupConsentToggle "), 6, "OneTrust");
                }
                break;
            case 1:
                groupId = this.groupId;
                try {
                    // Same steps as mode 0, applied to the non-IAB parent switch.
                    host.applyConsent(groupId, host.parentConsentToggleNonIab.isChecked(), host.parentConsentToggleNonIab);
                    CompoundButton toggle = host.parentConsentToggleNonIab;
                    JSONArray cookieGroups = host.groupJson.optJSONArray("FirstPartyCookies");
                    if (!JsonUtils.isEmpty(cookieGroups) && cookieGroups.length() > 0) {
                        host.applySubgroupConsent(groupId, toggle.isChecked());
                    }
                    host.setToggleEnabled(host.parentConsentToggleNonIab, false);
                } catch (JSONException e) {
                    AppUtils.logJsonException(e, new StringBuilder("Error in setting subgroup consent parent for parentGroupConsentToggleNonIab "), 6, "OneTrust");
                }
                break;
            case 2:
                groupId = this.groupId;
                try {
                    boolean isOn = host.parentLegIntToggle.isChecked();
                    SwitchCompat toggle = host.parentLegIntToggle;

                    // The SDK is updated before the event is sent and before the fragment's view
                    // state is refreshed.
                    host.sdk.updatePurposeLegitInterest(groupId, isOn);

                    UiEvent ev = new UiEvent(11);
                    ev.itemId = groupId;
                    // Event type 11 carries the group with state 1 when switched on and 0 when
                    // off, so switching a group off sends state 0.
                    ev.state = isOn ? 1 : 0;
                    ConsentUtils.sendUiEvent(ev, host.uiEventListener);
                    host.applyLegIntState(isOn, toggle);
                    host.setToggleEnabled(host.parentLegIntToggle, true);
                } catch (JSONException e) {
                    AppUtils.logJsonException(e, new StringBuilder("Error in setting subgroup consent parent for parentGroupLegitIntToggle "), 6, "OneTrust");
                }
                break;
            case 3:
                // Subgroup consent switches skip the FirstPartyCookies check and always call
                // applySubgroupConsent with the switch state.
                host.applyConsent(this.groupId, host.subgroupConsentToggle.isChecked(), host.subgroupConsentToggle);
                host.applySubgroupConsent(this.groupId, host.subgroupConsentToggle.isChecked());
                break;
            case 4:
                host.applyConsent(this.groupId, host.subgroupConsentToggleNonIab.isChecked(), host.subgroupConsentToggleNonIab);
                host.applySubgroupConsent(this.groupId, host.subgroupConsentToggleNonIab.isChecked());
                break;
            default:
                groupId = this.groupId;
                boolean isOn = host.subgroupLegIntToggle.isChecked();
                SwitchCompat toggle = host.subgroupLegIntToggle;

                // Same sequence as mode 2, but without the setToggleEnabled call and without the
                // JSON error handling.
                host.sdk.updatePurposeLegitInterest(groupId, isOn);

                UiEvent ev = new UiEvent(11);
                ev.itemId = groupId;
                ev.state = isOn ? 1 : 0;
                ConsentUtils.sendUiEvent(ev, host.uiEventListener);
                host.applyLegIntState(isOn, toggle);
                break;
        }
    }
}
