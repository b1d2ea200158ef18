// Stand-in for the Taboola Android SDK (not served by any registry): a page of web units (Taboola
// content rendered inside the app's own WebView).
package com.taboola.android.tblweb;

import android.webkit.WebView;
import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.listeners.TBLWebListener;

public final class TBLWebPage {
    private final TBLPublisherInfo publisherInfo;

    public TBLWebPage(TBLPublisherInfo publisherInfo) {
        this.publisherInfo = publisherInfo;
    }

    /** The unit leaves the WebView untouched and reports onRenderFailed on the main looper. */
    public TBLWebUnit build(WebView webView, TBLWebListener listener) {
        if (webView == null) {
            throw new IllegalArgumentException("webView is null");
        }
        return new TBLWebUnit(publisherInfo, listener);
    }
}
