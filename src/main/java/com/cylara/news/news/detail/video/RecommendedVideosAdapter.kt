/*
 * RecyclerView adapter for recommended videos that maps adapter positions onto a list of
 * ListItemModel, optionally skipping its first entry. View types are layout IDs, so
 * onCreateViewHolder inflates the type directly and makes an AdViewHolder for the box ad layout, a
 * BindingViewHolder otherwise. Binding and the attach, detach and recycle callbacks run inside the
 * delegate's scope, which supplies the lifecycle owner, click listener and ad listener.
 */
package com.cylara.news.news.detail.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.adapter.viewholder.AdViewHolder
import com.cylara.news.adapter.viewholder.BindingViewHolder
import com.cylara.news.shared.databinding.LayoutBoxAdBinding
import com.cylara.news.ui.model.GoogleAd
import com.cylara.news.ui.model.ListItemModel
import com.nbcuni.telemundostation.tlmd48.R

/**
 * This class keeps track of the items to show and creates/binds view holders
 * When hasLeadItem is set, the first item of the list is skipped
 */
class RecommendedVideosAdapter(lifecycleOwner: LifecycleOwner, onItemClickListener: NewsFeedAdapter.OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegate = RecommendedVideosAdapterDelegate(lifecycleOwner, onItemClickListener)
    private var items: List<ListItemModel> = arrayListOf()

    /**
     * Shows the given list; the adapter keeps the same list, so in-place changes show after a
     * notify.
     */
    fun setItems(items: List<ListItemModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    var hasLeadItem = false

    private fun getItem(position: Int): ListItemModel {
        return when {
            // With hasLeadItem, positions shift by one: for items [A, B, C], position 0 shows B
            // and position 1 shows C.
            hasLeadItem -> items[position + 1]
            else -> items[position]
        }
    }

    override fun getItemCount(): Int {
        val count = items.size
        return when {
            // The count check keeps an empty list at zero instead of -1.
            hasLeadItem && count > 0 -> count - 1
            else -> count
        }
    }

    override fun getItemViewType(position: Int): Int = when {
        // Without a lead item, position 0 always uses the lead text layout, whatever its own
        // layoutId; the item bound there is still items[0].
        position == 0 && !hasLeadItem -> R.layout.video_detail_lead_video_text
        else -> getItem(position).layoutId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder
        val item = getItem(position)
        with(delegate) {
            // Ad holders assume their item is a GoogleAd; its ad view gets the shared ad listener
            // and is then bound into the holder.
            if (viewHolder is AdViewHolder) {
                (item as GoogleAd).apply {
                    nbcAdView.addAdListener(adListener)
                    viewHolder.bindAdView(nbcAdView)
                }
            } else {
                viewHolder.bind(item, itemClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return with(delegate) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
            when (viewType) {
                // Only the box ad layout is cast to LayoutBoxAdBinding; every other layout gets a
                // plain BindingViewHolder.
                R.layout.layout_box_ad -> AdViewHolder(binding as LayoutBoxAdBinding, lifecycleOwner)
                else -> BindingViewHolder(binding, lifecycleOwner)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as BindingViewHolder
        super.onViewAttachedToWindow(viewHolder)
        with(delegate) { viewHolder.onAttachedToWindow() }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as BindingViewHolder
        super.onViewDetachedFromWindow(viewHolder)
        with(delegate) { viewHolder.onDetachedFromWindow() }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as BindingViewHolder
        super.onViewRecycled(viewHolder)
        with(delegate) { viewHolder.onViewRecycled() }
    }
}
