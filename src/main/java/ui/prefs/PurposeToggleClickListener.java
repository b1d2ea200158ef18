/*
 * Click handler for a row checkbox in a vendor or purpose consent list. It reads the checkbox
 * state, writes that choice to the controller's consent storage and records it on the row's
 * VendorItem as "OPT_IN" or "OPT_OUT". Mode 0 stores vendor consent keyed by the item's id and
 * groupId; any other mode stores purpose consent keyed by purposeId, purposeName and groupId. The
 * row is found by the position captured when the listener is created, which is not re-read on
 * click.
 */
package ui.prefs;

import sdk.core.internal.impl.data.storage.ConsentStorage;
import vendor.purposes.VendorConsentController;
import sdk.core.internal.impl.ui.model.VendorItem;

import android.view.View;

import java.util.List;
import java.util.Objects;

public final class PurposeToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final VendorConsentController host;
    public final VendorConsentController.ViewHolder toggle;
    /**
     * Index into the controller's vendors list; it must be in range at click time or List.get
     * throws IndexOutOfBoundsException.
     */
    public final int position;

    public PurposeToggleClickListener(VendorConsentController host, VendorConsentController.ViewHolder toggle, int position, int mode) {
        this.mode = mode;
        this.host = host;
        this.toggle = toggle;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // mode selects which consent update the toggle drives
        switch (mode) {
            case 0:
                VendorConsentController controller = this.host;
                boolean checked = this.toggle.checkBox.isChecked();
                int index = this.position;
                ConsentStorage storage = controller.storage;
                List vendors = controller.vendors;
                if (checked) {
                    String id = ((VendorItem) vendors.get(index)).id;
                    String gid = ((VendorItem) vendors.get(index)).groupId;
                    // A null groupId throws NullPointerException here, before storage is touched,
                    // so the item's status stays unchanged.
                    Objects.requireNonNull(gid);
                    storage.updateVendorConsent(id, gid, true);
                    ((VendorItem) vendors.get(index)).status = "OPT_IN";
                } else {
                    String id = ((VendorItem) vendors.get(index)).id;
                    String gid = ((VendorItem) vendors.get(index)).groupId;
                    Objects.requireNonNull(gid);
                    storage.updateVendorConsent(id, gid, false);
                    ((VendorItem) vendors.get(index)).status = "OPT_OUT";
                    // Returning here has the same effect as breaking, since nothing follows the
                    // switch.
                    return;
                }
                break;
            default:
                controller = this.host;
                checked = this.toggle.checkBox.isChecked();
                index = this.position;
                storage = controller.storage;
                vendors = controller.vendors;
                if (checked) {
                    String id = ((VendorItem) vendors.get(index)).purposeId;
                    String name = ((VendorItem) vendors.get(index)).purposeName;
                    String activeGroupId = ((VendorItem) vendors.get(index)).groupId;
                    // Unlike vendor rows, groupId is passed without a null check, together with
                    // the purpose id and name.
                    storage.updatePurposeConsent(id, name, activeGroupId, true);
                    ((VendorItem) vendors.get(index)).status = "OPT_IN";
                } else {
                    String id = ((VendorItem) vendors.get(index)).purposeId;
                    String name = ((VendorItem) vendors.get(index)).purposeName;
                    String activeGroupId = ((VendorItem) vendors.get(index)).groupId;
                    storage.updatePurposeConsent(id, name, activeGroupId, false);
                    ((VendorItem) vendors.get(index)).status = "OPT_OUT";
                }
                break;
        }
    }
}
