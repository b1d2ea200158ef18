/*
 * Acts as either a Criteo bid listener or an Airship image-load callback, and reads its four
 * untyped constructor values according to whichever callback fires. For images, state must be a
 * Ref.BooleanRef, owner a MediaView and extra a CropImageView. For bids, state must be an
 * AdManagerAdRequest.Builder, owner an NbcAdView and extra an AdSize. Any other pairing throws
 * ClassCastException at the first cast.
 */
package com.cylara.news.ui.view

import android.view.ViewGroup
import com.criteo.publisher.Bid
import com.criteo.publisher.BidResponseListener
import com.criteo.publisher.Criteo
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.urbanairship.android.layout.view.MediaView
import com.urbanairship.android.layout.view.`MediaView$configureImageView$loadImage$options$1$1`
import com.urbanairship.android.layout.widget.CropImageView
import com.urbanairship.images.ImageLoader
import kotlin.jvm.internal.Ref
import timber.log.Timber

class LoadCallbacks(
    private val state: Any,
    private val owner: ViewGroup,
    private val url: String,
    private val extra: Any
) : BidResponseListener, ImageLoader.ImageLoadedCallback {
    override fun onImageLoaded(success: Boolean) {
        // Only success sets the shared flag. Failure leaves the flag alone and stores on the
        // MediaView a new object built from the same view, url and flag.
        if (success) {
            (state as Ref.BooleanRef).element = true
        } else {
            (owner as MediaView).c =
                `MediaView$configureImageView$loadImage$options$1$1`(
                    owner,
                    extra as CropImageView,
                    url,
                    state as Ref.BooleanRef
                )
        }
    }

    override fun onResponse(bid: Bid?) {
        Timber.d("BidResponseListener - onResponse - %s", bid.toString())
        // The request is sent once either way; a bid first adds its keywords to the builder.
        if (bid == null) {
            (owner as NbcAdView).sendAdRequest(url, state as AdManagerAdRequest.Builder, extra as AdSize)
        } else {
            Criteo.getInstance().enrichAdObjectWithBid(state as AdManagerAdRequest.Builder, bid)
            (owner as NbcAdView).sendAdRequest(url, state, extra as AdSize)
        }
    }
}
