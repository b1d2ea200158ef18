/*
 * Wraps a bound category row and keeps one TagViewModel per holder, which starts empty and is
 * refilled on every bind.
 */
package com.cylara.news.news.notifications

import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.home.databinding.LayoutOnboardingAlertTagItemBinding

class CategoryViewHolder(val binding: LayoutOnboardingAlertTagItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val tagViewModel: TagViewModel = TagViewModel(null)
}
