// Stand-in for the Taboola Android SDK (not served by any registry): a web unit. It renders nothing:
// once built it reports TBLWebListener.onRenderFailed on the main looper, unless cleared first.
package com.taboola.android.tblweb;

import android.os.Handler;
import android.os.Looper;
import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.listeners.TBLWebListener;
import java.util.HashMap;
import java.util.Map;

public final class TBLWebUnit {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> unitExtraProperties = new HashMap<>();
    private TBLWebListener listener;
    private final String errorCode;
    private final String errorDescription;

    TBLWebUnit(TBLPublisherInfo publisherInfo, TBLWebListener listener) {
        this.listener = listener;
        String errorCode;
        String errorDescription;
        if (publisherInfo == null) {
            errorCode = "NOT_INITIALIZED";
            errorDescription = "Taboola.init was not called";
        } else {
            errorCode = "NO_ITEMS";
            errorDescription = "no recommendations are served";
        }
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        fetchContent();
    }

    /** Asks for the unit's content again; with nothing served it reports onRenderFailed once more. */
    public void fetchContent() {
        mainHandler.post(() -> {
            TBLWebListener current = this.listener;
            if (current != null) {
                current.onRenderFailed(errorCode, errorDescription);
            }
        });
    }

    public void setUnitExtraProperties(Map<String, String> unitExtraProperties) {
        if (unitExtraProperties != null) {
            // The properties are only collected here and nothing reads them, whereas the Taboola
            // SDK applies them to the unit.
            this.unitExtraProperties.putAll(unitExtraProperties);
        }
    }

    /** Detaches the listener; a failure not yet reported is dropped. */
    public void clear() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
