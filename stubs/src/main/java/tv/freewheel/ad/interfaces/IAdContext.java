// Stand-in for the FreeWheel AdManager SDK (not served by any registry): an ad context (AdContext): one
// request and its events.
package tv.freewheel.ad.interfaces;

import android.app.Activity;
import android.view.ViewGroup;
import java.util.ArrayList;
import tv.freewheel.ad.request.config.AdRequestConfiguration;
import tv.freewheel.extension.openmeasurement.FWOMSDKFriendlyObstructionConfiguration;

public interface IAdContext {
    IConstants getConstants();

    float getAdVolume();

    void setAdVolume(float volume);

    void addEventListener(String eventType, IEventListener listener);

    void removeEventListener(String eventType, IEventListener listener);

    void loadExtension(String extensionClassName);

    void addFriendlyObstruction(FWOMSDKFriendlyObstructionConfiguration obstruction);

    void removeFriendlyObstruction(FWOMSDKFriendlyObstructionConfiguration obstruction);

    void setActivity(Activity activity);

    void registerVideoDisplayBase(ViewGroup videoDisplayBase);

    /**
     * Sends the request; EVENT_REQUEST_COMPLETE follows on the main looper. timeoutSeconds bounds
     * how long the request may take.
     */
    void submitRequestWithConfiguration(AdRequestConfiguration configuration, double timeoutSeconds);

    ArrayList<ISlot> getSlotsByTimePositionClass(IConstants.TimePositionClass timePositionClass);

    /** The slot with that custom id, or null. */
    ISlot getSlotByCustomId(String customId);
}
