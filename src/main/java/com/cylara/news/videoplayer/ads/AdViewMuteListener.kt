/*
 * Passes mute button changes from the preroll control view to the ad view's listener, if one is
 * set.
 */
package com.cylara.news.videoplayer.ads

class AdViewMuteListener(
    private val adView: NbcPrerollAdView
) : NbcPrerollControlView.OnMuteButtonChangeListener {

    override fun onMuteButtonChanged(isMuted: Boolean) {
        adView.listener?.onMuteButtonChanged(isMuted)
    }
}
