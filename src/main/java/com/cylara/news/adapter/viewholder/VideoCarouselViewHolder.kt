/*
 * On recycle, stores the inner RecyclerView's layout manager state in the bound carousel model's
 * savedState, so that state stays with the model after the holder is reused.
 */
package com.cylara.news.adapter.viewholder

import androidx.lifecycle.LifecycleOwner
import com.cylara.news.shared.databinding.ContentCardVideoCarouselBinding

class VideoCarouselViewHolder(
    val carouselBinding: ContentCardVideoCarouselBinding,
    onLifecycleOwner: LifecycleOwner?
) : BindingViewHolder(carouselBinding, onLifecycleOwner) {
    override fun onViewRecycled() {
        val layoutManager = carouselBinding.recyclerView.layoutManager
        carouselBinding.mVideoCarousel?.savedState = layoutManager?.onSaveInstanceState()
    }
}
