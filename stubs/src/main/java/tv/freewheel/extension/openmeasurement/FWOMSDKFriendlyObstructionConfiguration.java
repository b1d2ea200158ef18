// Stand-in for the FreeWheel AdManager SDK (not served by any registry): a view that Open Measurement should
// treat as a friendly obstruction over the ad.
package tv.freewheel.extension.openmeasurement;

import android.view.View;
import tv.freewheel.ad.interfaces.IConstants;

public final class FWOMSDKFriendlyObstructionConfiguration {
    private final View view;
    private final IConstants.FWFriendlyObstructionPurpose purpose;
    private final String detailedReason;

    public FWOMSDKFriendlyObstructionConfiguration(View view, IConstants.FWFriendlyObstructionPurpose purpose,
                                                   String detailedReason) {
        this.view = view;
        this.purpose = purpose;
        this.detailedReason = detailedReason;
    }
}
