// Stand-in for the Criteo Publisher SDK (not served by any registry): what network/CdbCall (app sources)
// reads to find the connection type: the context (a), a logger (b) and the ConnectionType values
// with their OpenRTB connection type numbers.
package com.criteo.publisher.context;

import android.content.Context;
import com.criteo.publisher.logging.Logger;

public final class ConnectionTypeFetcher {
    public final Context a;
    public final Logger b;

    public ConnectionTypeFetcher(Context a, Logger b) {
        this.a = a;
        this.b = b;
    }

    public enum ConnectionType {
        WIRED(1),
        WIFI(2),
        CELLULAR_UNKNOWN(3),
        CELLULAR_2G(4),
        CELLULAR_3G(5),
        CELLULAR_4G(6),
        CELLULAR_5G(7);

        private final int openRtbValue;

        ConnectionType(int openRtbValue) {
            this.openRtbValue = openRtbValue;
        }

        public int getOpenRtbValue() {
            return openRtbValue;
        }
    }
}
