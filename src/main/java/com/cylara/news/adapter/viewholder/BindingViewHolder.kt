/*
 * Base holder for data-bound rows. bind sets the item under the variable its model names, sets the
 * click listener and the optional lifecycle owner, then calls onBindingComplete, which subclasses
 * override along with the recycle and window hooks.
 */
package com.cylara.news.adapter.viewholder

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.ui.model.ListItemModel

open class BindingViewHolder(
    private val binding: ViewDataBinding,
    val lifecycleOwner: LifecycleOwner?
) : RecyclerView.ViewHolder(binding.root) {
    open fun onViewRecycled() {}

    open fun onAttachedToWindow() {}

    open fun onDetachedFromWindow() {}

    fun bind(item: ListItemModel, itemClickListener: NewsFeedAdapter.OnItemClickListener?) {
        binding.setVariable(item.getBindingVariable(), item)
        // Binding variable id of the item click listener
        binding.setVariable(11, itemClickListener)

        lifecycleOwner?.let { binding.lifecycleOwner = it }

        // Runs the bindings now rather than on the next frame, so views already show this item
        // when onBindingComplete runs.
        binding.executePendingBindings()

        onBindingComplete()
    }

    open fun onBindingComplete() {}
}
