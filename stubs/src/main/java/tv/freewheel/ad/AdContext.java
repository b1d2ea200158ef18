// Stand-in for the FreeWheel AdManager SDK (not served by any registry): an ad context. A submitted request
// ends, on the main looper, with EVENT_REQUEST_COMPLETE marked successful and no ads: the response
// has no ads and there are no temporal slots, so a player goes straight on to its content.
package tv.freewheel.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.ad.request.config.AdRequestConfiguration;
import tv.freewheel.extension.openmeasurement.FWOMSDKFriendlyObstructionConfiguration;

public final class AdContext implements IAdContext {
    private static final IConstants CONSTANTS = new Constants();

    private final AdManager adManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<IEventListener>> listeners = new HashMap<>();
    private final List<FWOMSDKFriendlyObstructionConfiguration> friendlyObstructions = new ArrayList<>();
    private final List<String> extensions = new ArrayList<>();
    private final List<ISlot> slots = new ArrayList<>();
    private volatile float adVolume = 1f;
    private volatile AdResponse adResponse;
    private Activity activity;
    private ViewGroup videoDisplayBase;

    AdContext(AdManager adManager) {
        this.adManager = adManager;
    }

    /** The response of the last completed request, or null before one has completed. */
    public AdResponse getAdResponse() {
        return adResponse;
    }

    @Override
    public IConstants getConstants() {
        return CONSTANTS;
    }

    @Override
    public float getAdVolume() {
        return adVolume;
    }

    @Override
    public void setAdVolume(float volume) {
        adVolume = Math.max(0f, Math.min(1f, volume));
    }

    @Override
    public void addEventListener(String eventType, IEventListener listener) {
        if (eventType == null || listener == null) {
            return;
        }
        synchronized (listeners) {
            List<IEventListener> forType = listeners.get(eventType);
            if (forType == null) {
                forType = new ArrayList<>();
                listeners.put(eventType, forType);
            }
            forType.add(listener);
        }
    }

    @Override
    public void removeEventListener(String eventType, IEventListener listener) {
        synchronized (listeners) {
            List<IEventListener> forType = listeners.get(eventType);
            if (forType != null) {
                forType.remove(listener);
            }
        }
    }

    /** Nothing is loaded: the stand-in has no extensions, only their names are kept. */
    @Override
    public void loadExtension(String extensionClassName) {
        extensions.add(extensionClassName);
    }

    @Override
    public void addFriendlyObstruction(FWOMSDKFriendlyObstructionConfiguration obstruction) {
        if (obstruction != null) {
            friendlyObstructions.add(obstruction);
        }
    }

    @Override
    public void removeFriendlyObstruction(FWOMSDKFriendlyObstructionConfiguration obstruction) {
        friendlyObstructions.remove(obstruction);
    }

    /**
     * Stored but never read here, whereas the SDK renders ad slots through the activity and
     * display base.
     */
    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void registerVideoDisplayBase(ViewGroup videoDisplayBase) {
        this.videoDisplayBase = videoDisplayBase;
    }

    /**
     * Here timeoutSeconds is ignored and nothing is sent, while the SDK asks its ad server and
     * gives up after the timeout. Completion always comes later, from the posted task, so
     * listeners added before that task runs still hear it.
     */
    @Override
    public void submitRequestWithConfiguration(AdRequestConfiguration configuration, double timeoutSeconds) {
        if (configuration == null) {
            throw new IllegalArgumentException("configuration is null");
        }
        mainHandler.post(() -> {
            synchronized (slots) {
                slots.clear();
            }
            adResponse = new AdResponse(Collections.emptyList());
            HashMap<String, Object> data = new HashMap<>();
            data.put(CONSTANTS.INFO_KEY_SUCCESS(), Boolean.TRUE);
            dispatch(new Event(CONSTANTS.EVENT_REQUEST_COMPLETE(), data));
        });
    }

    /**
     * The time position class is ignored, unlike the SDK, which returns that class's slots. The
     * slots list is only ever cleared, so this always returns an empty copy.
     */
    @Override
    public ArrayList<ISlot> getSlotsByTimePositionClass(IConstants.TimePositionClass timePositionClass) {
        synchronized (slots) {
            return new ArrayList<>(slots);
        }
    }

    /**
     * Always null, since no slot is ever created, whereas the SDK finds a slot by its custom id.
     */
    @Override
    public ISlot getSlotByCustomId(String customId) {
        return null;
    }

    private void dispatch(IEvent event) {
        List<IEventListener> targets;
        synchronized (listeners) {
            List<IEventListener> forType = listeners.get(event.getType());
            targets = forType == null ? Collections.emptyList() : new ArrayList<>(forType);
        }
        for (IEventListener listener : targets) {
            listener.run(event);
        }
    }

    private static final class Event implements IEvent {
        private final String type;
        private final HashMap<String, Object> data;

        Event(String type, HashMap<String, Object> data) {
            this.type = type;
            this.data = data;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public HashMap<String, Object> getData() {
            return data;
        }
    }

    private static final class Constants implements IConstants {
        @Override
        public String EVENT_REQUEST_COMPLETE() {
            return "requestComplete";
        }

        @Override
        public String EVENT_SLOT_STARTED() {
            return "slotStarted";
        }

        @Override
        public String EVENT_SLOT_ENDED() {
            return "slotEnded";
        }

        @Override
        public String EVENT_SLOT_IMPRESSION() {
            return "slotImpression";
        }

        @Override
        public String EVENT_AD_IMPRESSION() {
            return "defaultImpression";
        }

        @Override
        public String INFO_KEY_SUCCESS() {
            return "success";
        }

        @Override
        public String INFO_KEY_SLOT_CUSTOM_ID() {
            return "customId";
        }

        @Override
        public String INFO_KEY_AD_ID() {
            return "adId";
        }

        @Override
        public String CAPABILITY_RECORD_VIDEO_VIEW() {
            return "recordVideoView";
        }
    }
}
