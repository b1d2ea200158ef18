/*
 * Keeps preroll ad volume in step with the media route, then refreshes the mute button and tells
 * the listener.
 */
package com.cylara.news.videoplayer.ads

import android.media.MediaRouter

internal class MediaRouterCallback(
    private val adView: NbcPrerollAdView
) : MediaRouter.SimpleCallback() {
    override fun onRouteVolumeChanged(router: MediaRouter, info: MediaRouter.RouteInfo) {
        if (adView.isFwContextInitialized) {
            // Volume is on or off only: a route volume of 5 gives 1f, and only 0 gives 0f.
            adView.fwContext.setAdVolume(if (info.volume == 0) 0f else 1f)
            if (adView.controlView != null) {
                adView.controlView!!.updateVolumeButton()
            }
            if (adView.listener != null) {
                adView.listener!!.onAdMuteChanged(adView.adVolume == 0f)
            }
        }
    }
}
