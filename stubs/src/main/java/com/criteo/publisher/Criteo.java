// Stand-in for the Criteo Publisher SDK (not served by any registry): the SDK entry point. Bids are never
// made: loadBid answers "no bid" (a null Bid) on the main looper, and enrichAdObjectWithBid then has
// nothing to add.
package com.criteo.publisher;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import com.criteo.publisher.model.BannerAdUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Criteo {
    private static volatile Criteo instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BannerAdUnit> adUnits;
    private volatile boolean usPrivacyOptOut;

    private Criteo(List<BannerAdUnit> adUnits) {
        this.adUnits = Collections.unmodifiableList(new ArrayList<>(adUnits));
    }

    /** Throws IllegalStateException until Criteo.Builder(...).init() has run. */
    public static Criteo getInstance() {
        Criteo current = instance;
        if (current == null) {
            throw new IllegalStateException("Criteo has not been initialized: call Criteo.Builder(...).init() first");
        }
        return current;
    }

    public void setUsPrivacyOptOut(boolean usPrivacyOptOut) {
        // Only kept here, since no bid request is made; the Criteo SDK sends this opt-out with its
        // bid requests.
        this.usPrivacyOptOut = usPrivacyOptOut;
    }

    public void loadBid(BannerAdUnit adUnit, BidResponseListener listener) {
        if (listener == null) {
            return;
        }
        // Answers "no bid" at once, posted to the main looper, while the Criteo SDK asks its bid
        // server first.
        mainHandler.post(() -> listener.onResponse(null));
    }

    /** A null bid (no bid) leaves the ad object as it is. */
    public void enrichAdObjectWithBid(Object adObject, @Nullable Bid bid) {
    }

    public static final class Builder {
        private final Application application;
        private final String criteoPublisherId;
        private final List<BannerAdUnit> adUnits = new ArrayList<>();
        private boolean debugLogsEnabled;

        public Builder(Application application, String criteoPublisherId) {
            this.application = application;
            this.criteoPublisherId = criteoPublisherId;
        }

        public Builder debugLogsEnabled(boolean debugLogsEnabled) {
            this.debugLogsEnabled = debugLogsEnabled;
            return this;
        }

        public Builder adUnits(List<BannerAdUnit> adUnits) {
            this.adUnits.clear();
            if (adUnits != null) {
                this.adUnits.addAll(adUnits);
            }
            return this;
        }

        /** Fails with CriteoInitException without an application or a publisher id. */
        public Criteo init() throws CriteoInitException {
            if (application == null) {
                throw new CriteoInitException("Application reference is required");
            }
            if (criteoPublisherId == null || criteoPublisherId.trim().isEmpty()) {
                throw new CriteoInitException("Criteo Publisher Id is required");
            }
            synchronized (Criteo.class) {
                if (instance == null) {
                    instance = new Criteo(adUnits);
                }
                return instance;
            }
        }
    }
}
