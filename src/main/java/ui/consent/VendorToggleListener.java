/*
 * Checked-change handler for a vendor's consent and legitimate-interest switches. It writes the
 * new state to the SDK under the "iab" vendor type for the fragment's vendorId, then relabels that
 * same switch through ConsentUtils using the fragment's onLabel or offLabel.
 */
package ui.consent;

import app.ui.filter.VendorListFragment;
import sdk.core.internal.impl.ui.util.ConsentUtils;

import android.widget.CompoundButton;

public final class VendorToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final VendorListFragment host;

    public VendorToggleListener(VendorListFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // mode 0 handles the consent toggle, any other mode the legitimate interest toggle
        switch (mode) {
            case 0:
                // The SDK is written before the label changes; the label is onLabel when checked
                // and offLabel otherwise, with the fragment's groupId passed along.
                host.sdk.updateVendorConsent("iab", host.vendorId, isChecked);
                if (isChecked) {
                    ConsentUtils.updateToggleLabel(host.context, host.vendorConsentToggle, host.groupId, host.onLabel);
                } else {
                    ConsentUtils.updateToggleLabel(host.context, host.vendorConsentToggle, host.groupId, host.offLabel);
                }
                break;
            default:
                host.sdk.updateVendorLegitInterest("iab", host.vendorId, isChecked);
                if (isChecked) {
                    ConsentUtils.updateToggleLabel(host.context, host.vendorLegIntToggle, host.groupId, host.onLabel);
                } else {
                    ConsentUtils.updateToggleLabel(host.context, host.vendorLegIntToggle, host.groupId, host.offLabel);
                }
                break;
        }
    }
}
