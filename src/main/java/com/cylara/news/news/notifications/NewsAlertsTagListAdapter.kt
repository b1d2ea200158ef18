/*
 * Shows a mixed RecyclerView list of category rows and tag rows. Each DataIndex in items supplies
 * both the view type and the Tag. Type 1 builds a CategoryViewHolder; any other value builds a
 * TagViewHolder that is given the listener. Binding reuses the holder's own view model: it swaps
 * in the new tag, calls notifyChange and sets the view model on the binding.
 */
package com.cylara.news.news.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.home.databinding.LayoutOnboardingAlertListItemBinding
import com.cylara.news.home.databinding.LayoutOnboardingAlertTagItemBinding
import com.cylara.news.onboarding.OnBoardingTagListener

class NewsAlertsTagListAdapter(private val listener: OnBoardingTagListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter never notifies itself when items is replaced or edited, so callers must call a
     * notify method afterwards.
     */
    var items = ArrayList<DataIndex>()

    override fun getItemCount() = items.size
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts rely on onCreateViewHolder using the same test, so type 1 always yields a
        // CategoryViewHolder and every other type yields a TagViewHolder.
        if (getItemViewType(position) == 1) {
            val viewHolder = holder as CategoryViewHolder
            val tag = items[position].tag
            viewHolder.tagViewModel.updateTag(tag)
            // The same view model instance is reused between binds, so notifyChange is called
            // after the tag changes.
            viewHolder.tagViewModel.notifyChange()
            viewHolder.binding.setViewModel(viewHolder.tagViewModel)
        } else {
            val viewHolder = holder as TagViewHolder
            val tag = items[position].tag
            viewHolder.viewModel.updateTag(tag)
            viewHolder.viewModel.notifyChange()
            viewHolder.binding.setViewModel(viewHolder.viewModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any viewType other than 1, for example 0 or 2, falls through to a tag list row.
        if (viewType == 1) {
            val binding = LayoutOnboardingAlertTagItemBinding.inflate(layoutInflater, parent, false)
            return CategoryViewHolder(binding)
        } else {
            val binding = LayoutOnboardingAlertListItemBinding.inflate(layoutInflater, parent, false)
            return TagViewHolder(binding, listener)
        }
    }
}
