/*
 * Shared helpers for RecommendedVideosAdapter, whose ad listener sizes each ad view by its load
 * result.
 */
package com.cylara.news.news.detail.video

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.ui.view.NbcAdView
import timber.log.Timber

/**
 * Holds the lifecycle owner, the item click listener and the ad listener used by RecommendedVideosAdapter
 */
class RecommendedVideosAdapterDelegate(
    val lifecycleOwner: LifecycleOwner,
    val itemClickListener: NewsFeedAdapter.OnItemClickListener,
) {

    val adListener = object : NbcAdView.NBCAdListener {
        override fun onAdLoaded(adView: NbcAdView) {
            Timber.d("onAdLoaded")
            // A loaded ad shows with 16 dp of padding above and below.
            adView.setPadding(0, dpToPx(16), 0, dpToPx(16))
            adView.visibility = View.VISIBLE
        }

        override fun onAdFailed(adView: NbcAdView) {
            Timber.d("onAdFailed")
            // A failed ad drops its padding and goes GONE, so it takes no space in the list.
            adView.setPadding(0, 0, 0, 0)
            adView.visibility = View.GONE
        }
    }
}
