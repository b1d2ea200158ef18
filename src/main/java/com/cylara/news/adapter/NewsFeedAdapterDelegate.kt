/*
 * Builds and binds view holders for the news feed, choosing the holder class from the inflated
 * layout id. On binding, ad, HTML and carousel holders get special handling: ad views are
 * attached, a model-owned WebView is moved into the card, and carousels share one view pool and
 * restore saved scroll state. Any other layout gets a plain BindingViewHolder bound with the click
 * listener.
 */
package com.cylara.news.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.adapter.viewholder.AdViewHolder
import com.cylara.news.adapter.viewholder.BindingViewHolder
import com.cylara.news.adapter.viewholder.ComposeViewHolder
import com.cylara.news.adapter.viewholder.CustomHtmlViewHolder
import com.cylara.news.adapter.viewholder.VideoCarouselViewHolder
import com.cylara.news.shared.databinding.ComposeViewBinding
import com.cylara.news.shared.databinding.ContentCardVideoCarouselBinding
import com.cylara.news.shared.databinding.LayoutBoxAdBinding
import com.cylara.news.shared.databinding.LayoutWebviewBinding
import com.cylara.news.ui.model.CustomHtmlUiModel
import com.cylara.news.ui.model.GoogleAd
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.ui.model.VideoCarousel
import com.nbcuni.telemundostation.tlmd48.R

class NewsFeedAdapterDelegate(
    private val lifecycleOwner: LifecycleOwner?,
    private val itemClickListener: NewsFeedAdapter.OnItemClickListener?
) {

    /**
     * One pool is shared by every carousel's inner RecyclerView, so their item views can be reused
     * across rows.
     */
    private val recycledViewPool by lazy {
        RecyclerView.RecycledViewPool()
    }

    fun bind(holder: BindingViewHolder, model: ListItemModel?) {
        when {
            // A null model leaves the holder as it was.
            null == model -> return
            holder is AdViewHolder -> {
                // Assumes the ad layout is only used for GoogleAd models; any other model throws
                // ClassCastException.
                val value = model as GoogleAd
                holder.bindAdView(value.nbcAdView)
            }
            holder is CustomHtmlViewHolder -> {
                val binding = holder.webViewBinding
                holder.lifecycleOwner?.let { binding.lifecycleOwner = it }

                val container = binding.frameLayout

                // A recycled holder may still hold the previous item's WebView, so it is cleared
                // first.
                if(container.childCount > 0) {
                    container.removeAllViews()
                }

                val item = (model as CustomHtmlUiModel).webView
                if(item != null) {
                    // A View can have only one parent, and addView throws if it already has one,
                    // so the WebView is detached from any earlier card.
                    val parent = item.parent
                    if(parent is ViewGroup)
                        parent.removeView(item)

                    container.addView(item)
                }
            }
            holder is VideoCarouselViewHolder -> {
                val carousel = model as VideoCarousel
                holder.bind(carousel, itemClickListener)

                holder.carouselBinding.recyclerView.setRecycledViewPool(recycledViewPool)
                // Restores the scroll position stored in the model; nothing happens if no layout
                // manager is set.
                holder.carouselBinding.recyclerView.layoutManager?.onRestoreInstanceState(carousel.savedState)
            }
            else -> holder.bind(model, itemClickListener)
        }
    }

    fun createViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is a layout resource id; attachToRoot is false because RecyclerView adds the
        // view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)

        return when (viewType) {
            R.layout.compose_view -> ComposeViewHolder(
                binding as ComposeViewBinding,
                lifecycleOwner
            ) { article -> itemClickListener?.onItemClick(article) }

            R.layout.layout_box_ad -> AdViewHolder(
                binding as LayoutBoxAdBinding,
                lifecycleOwner
            )

            R.layout.layout_webview -> CustomHtmlViewHolder(
                binding as LayoutWebviewBinding,
                lifecycleOwner
            )

            R.layout.content_card_video_carousel -> VideoCarouselViewHolder(
                binding as ContentCardVideoCarouselBinding,
                lifecycleOwner
            )

            else -> BindingViewHolder(binding, lifecycleOwner)
        }
    }
}
