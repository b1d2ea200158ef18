// Stand-in for the Google Mobile Ads SDK (not served by any registry): initialization completes with no
// mediation adapters; the request configuration is only kept.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    /**
     * Completes asynchronously on the main looper with a status that lists no adapters, whatever
     * thread it is called from.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (listener == null) {
            return;
        }
        InitializationStatus status = new InitializationStatus() {
            @Override
            public String toString() {
                return "InitializationStatus{adapters=[]}";
            }
        };
        MAIN.post(() -> listener.onInitializationComplete(status));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("configuration is null");
        }
        // Only kept; the Mobile Ads SDK applies it to every later ad request.
        requestConfiguration = configuration;
    }
}
