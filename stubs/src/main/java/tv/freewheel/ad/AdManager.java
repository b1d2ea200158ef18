// Stand-in for the FreeWheel AdManager SDK (not served by any registry): the ad manager, one per process.
// Its contexts never reach an ad server.
package tv.freewheel.ad;

import android.content.Context;
import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;

public final class AdManager implements IAdManager {
    private static AdManager instance;

    private final Context context;
    private volatile int networkId;

    private AdManager(Context context) {
        this.context = context;
    }

    public static synchronized IAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * This stub always returns a fixed text, whereas the real FreeWheel AdManager reports the
     * version string of the SDK in use.
     */
    public String getAdManagerVersion() {
        return "stand-in (no ad server)";
    }

    @Override
    public void setNetwork(int networkId) {
        this.networkId = networkId;
    }

    @Override
    public IAdContext newContext() {
        return new AdContext(this);
    }
}
