/*
 * Shows a podcast carousel in a ComposeView. After binding, if the bound carousel model has posts,
 * the view's content is set to a themed PodcastLayout that passes each clicked item to the
 * optional listener. Recycling disposes the composition.
 */
package com.cylara.news.adapter.viewholder

import androidx.lifecycle.LifecycleOwner
import com.cylara.news.shared.databinding.ComposeViewBinding
import com.cylara.news.ui.compose.PodcastLayout
import com.cylara.news.ui.compose.theme.NBCULTheme
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.utils.MarketUtils

class ComposeViewHolder(
    private val composeBinding: ComposeViewBinding,
    lifecycleOwner: LifecycleOwner?,
    private val clickListener: ((ListItemModel) -> Unit)?
) : BindingViewHolder(composeBinding, lifecycleOwner) {

    override fun onViewRecycled() {
        // Frees the composition when the holder is recycled, so the next bind builds the content
        // anew through setContent.
        composeBinding.composeView.disposeComposition()
    }

    override fun onBindingComplete() {
        composeBinding.mPodcastCarouselViewModel?.let {
            // With an empty post list, no content is set for this bind.
            if (it.posts.isNotEmpty()) {
                composeBinding.composeView.setContent {
                    NBCULTheme(
                        market = MarketUtils.getMarket()
                    ) {
                        PodcastLayout(
                            items = it.posts,
                            title = it.title,
                            onClick = {
                                clickListener?.invoke(it)
                            }
                        )
                    }
                }
            }
        }
    }
}
