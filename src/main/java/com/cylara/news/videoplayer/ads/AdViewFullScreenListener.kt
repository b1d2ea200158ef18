/*
 * Passes full-screen mode changes from the preroll control view to the ad view's listener, if one
 * is set.
 */
package com.cylara.news.videoplayer.ads

class AdViewFullScreenListener(
    private val adView: NbcPrerollAdView
) :  NbcPrerollControlView.OnFullScreenModeChangedListener {

    override fun onFullScreenModeChanged(isFullScreen: Boolean) {
        adView.listener?.onFullScreenModeChanged(isFullScreen)
    }
}
