/*
 * Displays a paged news feed, comparing items with ArticleDiffUtils and handing view holder
 * creation and binding to a NewsFeedAdapterDelegate built from the lifecycle owner and click
 * listener. Each item's layoutId serves as its view type, so the delegate receives the layout it
 * should create. Every holder is cast to BindingViewHolder and told about attach, detach and
 * recycle events.
 */
package com.cylara.news.news.ui.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.adapter.ArticleDiffUtils
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.adapter.NewsFeedAdapterDelegate
import com.cylara.news.adapter.PeekableAdapter
import com.cylara.news.adapter.viewholder.BindingViewHolder
import com.cylara.news.ui.model.ListItemModel

class PagedNewsFeedAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val itemClickListener: NewsFeedAdapter.OnItemClickListener?
) : PagingDataAdapter<ListItemModel, RecyclerView.ViewHolder>(
    ArticleDiffUtils()
), PeekableAdapter<ListItemModel> {
    private val delegate = NewsFeedAdapterDelegate(
        lifecycleOwner,
        itemClickListener
    )

    /**
     * peek reads an item without counting as an access, so unlike getItem it does not trigger
     * loading further pages.
     */
    override fun peekItem(position: Int): ListItemModel? = peek(position)

    override fun getItemViewType(position: Int): Int {
        // A null item is a placeholder that has not loaded yet, and it falls back to the default
        // view type of 0.
        return getItem(position)?.layoutId ?: super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder
        // For a placeholder, data is null and is passed to the delegate unchanged.
        val data = getItem(position)
        delegate.bind(viewHolder, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegate.createViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as BindingViewHolder).onAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as BindingViewHolder).onDetachedFromWindow()
        // Detach and recycle notify the holder before calling super, the reverse of attach, which
        // calls super first.
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BindingViewHolder).onViewRecycled()
        super.onViewRecycled(holder)
    }
}
