// Stand-in for the Google Mobile Ads SDK (not served by any registry): the Ad Manager banner view. It
// shows nothing: every loadAd ends in AdListener.onAdFailedToLoad, posted to the main looper, with
// ERROR_CODE_NO_FILL (or ERROR_CODE_INVALID_REQUEST when no ad unit id or size was set).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public final class AdManagerAdView extends FrameLayout {
    private static final String DOMAIN = "com.google.android.gms.ads";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private String adUnitId;
    private AdSize[] adSizes;
    private boolean destroyed;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** The id can be set once; a second call throws, as the app's own guard expects. */
    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on an ad view.");
        }
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        if (adSizes == null || adSizes.length == 0) {
            throw new IllegalArgumentException("The supported ad sizes must contain at least one valid ad size.");
        }
        this.adSizes = adSizes.clone();
    }

    /**
     * The request argument is never read; the Mobile Ads SDK sends its custom targeting and
     * network extras to the ad server with the load.
     */
    public void loadAd(AdManagerAdRequest adRequest) {
        if (destroyed) {
            return;
        }
        final LoadAdError error;
        if (adUnitId == null || adUnitId.isEmpty() || adSizes == null) {
            error = new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                    "The ad unit ID and ad size must be set before loadAd is called.", DOMAIN);
        } else {
            error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", DOMAIN);
        }
        mainHandler.post(() -> {
            AdListener listener = adListener;
            if (!destroyed && listener != null) {
                listener.onAdFailedToLoad(error);
            }
        });
    }

    /**
     * Empty in this stub, as is resume; in the Mobile Ads SDK, pause and resume stop and restart
     * the view's extra processing, such as refresh.
     */
    public void pause() {
    }

    public void resume() {
    }

    /** Drops any failure callback still pending. */
    public void destroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
