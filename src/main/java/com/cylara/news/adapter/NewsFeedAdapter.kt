/*
 * Feeds ListItemModel lists into a RecyclerView, diffing updates with ArticleDiffUtils and handing
 * creation and binding to NewsFeedAdapterDelegate. The layout id serves as view type, and each
 * holder is told when it is attached, detached or recycled.
 */
package com.cylara.news.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.adapter.viewholder.BindingViewHolder
import com.cylara.news.ui.model.ListItemModel

open class NewsFeedAdapter(
    private val lifecycleOwner: LifecycleOwner?,
    private val onItemClickListener: OnItemClickListener
): ListAdapter<ListItemModel, RecyclerView.ViewHolder>(
    ArticleDiffUtils()
), PeekableAdapter<ListItemModel> {

    private val delegate = NewsFeedAdapterDelegate(lifecycleOwner, onItemClickListener)

    /**
     * Returns the same item as getItem; the nullable type only matches PeekableAdapter.
     */
    override fun peekItem(position: Int): ListItemModel? =super.getItem(position)

    public override fun getItem(position: Int): ListItemModel = super.getItem(position)

    /**
     * The layout resource id doubles as view type, so createViewHolder can inflate it directly.
     */
    override fun getItemViewType(position: Int): Int  = getItem(position).layoutId

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder comes from delegate.createViewHolder, which returns
        // BindingViewHolder or a subclass.
        delegate.bind(holder as BindingViewHolder, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        = delegate.createViewHolder(parent, viewType)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as BindingViewHolder).onAttachedToWindow()
    }

    /**
     * The holder is notified before super here and on recycle, but after super on attach.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as BindingViewHolder).onDetachedFromWindow()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BindingViewHolder).onViewRecycled()
        super.onViewRecycled(holder)
    }

    /**
     * The delegate calls onItemClick for compose cards and passes the whole listener into other
     * holders' bind.
     */
    interface OnItemClickListener {
        fun onItemSelected(item: ListItemModel)
        fun onItemClick(item: ListItemModel)
        fun onItemViewed(item: ListItemModel)
    }

}
