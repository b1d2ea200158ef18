/*
 * Wraps an onboarding list item binding and gives each holder its own TagViewModel, built with the
 * listener passed in.
 */
package com.cylara.news.news.notifications

import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.home.databinding.LayoutOnboardingAlertListItemBinding
import com.cylara.news.onboarding.OnBoardingTagListener

class TagViewHolder(val binding: LayoutOnboardingAlertListItemBinding, listener: OnBoardingTagListener) :
    RecyclerView.ViewHolder(binding.root) {

    val viewModel: TagViewModel = TagViewModel(listener)
}
