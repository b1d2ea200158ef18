/*
 * Holds a box ad in a list row. bindAdView moves a given NbcAdView into the ad layout. The window
 * attach and detach callbacks resume and pause the inner ad of each NbcAdView child, so the ad
 * runs only while its row is attached.
 */
package com.cylara.news.adapter.viewholder

import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import com.cylara.news.shared.databinding.LayoutBoxAdBinding
import com.cylara.news.ui.view.NbcAdView
import timber.log.Timber

class AdViewHolder(
    private val adBinding: LayoutBoxAdBinding,
    private val adLifecycleOwner: LifecycleOwner?
) : BindingViewHolder(adBinding, adLifecycleOwner) {
    override fun onAttachedToWindow() {
        adBinding.adLayout.children
            .filterIsInstance(NbcAdView::class.java)
            .forEach { adView ->
                Timber.d("onResume:")
                adView.adView?.resume()
            }
    }

    override fun onDetachedFromWindow() {
        adBinding.adLayout.children
            .filterIsInstance(NbcAdView::class.java)
            .forEach { adView ->
                Timber.d("onPause:")
                adView.adView?.pause()
            }
    }

    fun bindAdView(adView: NbcAdView?) {
        adBinding.apply {
            adLifecycleOwner?.let { lifecycleOwner = it }
            // Old ads are cleared first, so the layout holds at most the one ad just bound.
            if (adLayout.childCount > 0) adLayout.removeAllViews()
            (adView?.parent as? ViewGroup)?.removeView(adView)
            adView?.let { adLayout.addView(it) }
        }
    }
}
