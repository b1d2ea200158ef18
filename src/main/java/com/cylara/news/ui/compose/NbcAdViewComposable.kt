/*
 * Shows an NbcAdView inside a centered box through SafeAndroidView: building the view wires its
 * load and failure callbacks, applies the ad config and requests an ad. When Compose reuses the
 * view it requests again only if reload is true, and releasing the view destroys its ad.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cylara.news.ui.model.Ads
import com.cylara.news.ui.view.NbcAdView

/**
 * The callbacks and ads are captured when the view is built, and update is empty, so later changes
 * reach the view only through a reload on reset.
 */
@Composable
fun NbcAdViewComposable(
    modifier: Modifier,
    ads: Ads,
    reload: Boolean = false,
    onLoaded: ((NbcAdView) -> Unit)? = null,
    onFailed: ((NbcAdView) -> Unit)? = null
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        SafeAndroidView(
            factory = { NbcAdView(it).apply {
                addAdListener(object : NbcAdView.NBCAdListener {
                    override fun onAdLoaded(adView: NbcAdView) {
                        // Asks for a new layout pass so the wrap-content size can follow the
                        // loaded ad before the caller is told.
                        adView.requestLayout()
                        onLoaded?.invoke(adView)
                    }

                    override fun onAdFailed(adView: NbcAdView) {
                        onFailed?.invoke(adView)
                    }
                })
                setAdConfig(ads)
                requestAd()
            } },
            modifier = Modifier.wrapContentWidth().wrapContentHeight(),
            onReset = {
                if (reload) {
                    it.setAdConfig(ads)
                    it.adRequested = false
                    it.requestAd()
                }
            },
            onRelease = { it.destroyAd() },
            update = {}
        )
    }
}
