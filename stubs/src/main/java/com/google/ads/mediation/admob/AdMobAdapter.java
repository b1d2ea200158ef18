// Stand-in for the Google Mobile Ads SDK (not served by any registry): the AdMob adapter class, used only
// as the key of AdManagerAdRequest.Builder.addNetworkExtrasBundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
