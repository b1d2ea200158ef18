// Stand-in for the Taboola Android SDK (not served by any registry): the SDK entry point. It keeps the
// publisher info and hands out web pages whose units load nothing.
package com.taboola.android;

import com.taboola.android.tblweb.TBLWebPage;

public final class Taboola {
    private static volatile TBLPublisherInfo publisherInfo;

    private Taboola() {
    }

    public static void init(TBLPublisherInfo publisherInfo) {
        if (publisherInfo == null) {
            throw new IllegalArgumentException("publisherInfo is null");
        }
        Taboola.publisherInfo = publisherInfo;
    }

    public static TBLWebPage getWebPage() {
        return new TBLWebPage(publisherInfo);
    }
}
