// Stand-in for the WSI map SDK (not served by any registry): fetches callout details; there is nothing remote to fetch,
// so the listener is told the details were updated on the next main-looper turn, unless cancel()
// came first.
package com.wsi.mapsdk.map;

import android.os.Handler;
import android.os.Looper;

public final class WSIMapCalloutDetailProvider {
    public interface ChangeListener {
        void detailsUpdated();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean cancelled;

    public WSIMapCalloutDetailProvider() {
    }

    public void fetchDetailsFor(WSIMapCalloutInfoList calloutInfoList, ChangeListener listener) {
        if (listener == null) return;
        cancelled = false;
        main.post(() -> {
            if (!cancelled) listener.detailsUpdated();
        });
    }

    public void cancel() {
        cancelled = true;
        main.removeCallbacksAndMessages(null);
    }
}
