/*
 * Click handler for a vendor detail fragment that reports the state of a vendor's consent or
 * legitimate-interest switch to the fragment's UI event listener. Mode 0 reads the consent switch
 * and any other mode the legitimate-interest switch; the event carries the vendor id and state 1
 * for on, 0 for off.
 */
package ui.consent;

import sdk.core.internal.impl.data.events.UiEvent;
import app.ui.filter.VendorListFragment;

import android.view.View;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

public final class UiEventClickListener implements View.OnClickListener {
    public final int mode;
    public final VendorListFragment host;

    public UiEventClickListener(VendorListFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // The same event object is delivered twice: first with its source as constructed,
                // then after source is set to "iab", so a listener that keeps the reference sees
                // the changed source.
                UiEvent ev1 = new UiEvent(15);
                ev1.itemId = host.vendorId;
                ev1.state = host.vendorConsentToggle.isChecked() ? 1 : 0;
                // With no listener set, the event is dropped and an error is logged instead; the
                // event is still built either way.
                if (host.uiEventListener != null) {
                    host.uiEventListener.onUiEvent(ev1);
                } else {
                    OTLogger.a(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }
                ev1.source = "iab";
                if (host.uiEventListener != null) {
                    host.uiEventListener.onUiEvent(ev1);
                } else {
                    OTLogger.a(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }
                break;
            default:
                // Legitimate-interest clicks send a type 16 event once, with no source set.
                UiEvent ev2 = new UiEvent(16);
                ev2.itemId = host.vendorId;
                ev2.state = host.vendorLegIntToggle.isChecked() ? 1 : 0;
                if (host.uiEventListener != null) {
                    host.uiEventListener.onUiEvent(ev2);
                } else {
                    OTLogger.a(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }
                break;
        }
    }
}
