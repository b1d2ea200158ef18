/*
 * Binds a VideoCarousel's article list into a RecyclerView through data binding. dirtyFlags has
 * three bits: 0x1 for the carousel, 0x2 for the item-click listener and 0x4 set by invalidateAll.
 * When any of them is set, executeBindings submits the current list. On the first pass, when no
 * adapter exists yet, it also attaches a snap helper, a NewsFeedAdapter built with the current
 * listener, and a spacing decoration. The view array has two slots: slot 0 is the
 * NestedScrollableHost and slot 1 is the RecyclerView.
 */
package com.cylara.news.shared.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.LinearSnapBeginHelper
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.model.Article
import com.cylara.news.ui.model.VideoCarousel
import com.cylara.news.ui.view.NestedScrollableHost
import com.cylara.news.widget.SpaceDecoration

class ContentCardVideoCarouselBindingImpl(
    bindingComponent: Any?,
    root: View,
    recyclerView: RecyclerView
) : ContentCardVideoCarouselBinding(bindingComponent, root,recyclerView) {
    var dirtyFlags = 0L

    constructor(component: DataBindingComponent?, view: View) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 2, null, null))

    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : this(component, view,
        bindings[1] as RecyclerView) {
        dirtyFlags = -1L
        recyclerView.setTag(null)
        (bindings[0] as NestedScrollableHost).setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // The return inside synchronized still releases the lock, because the synchronized
            // block's finally clause runs on return.
            return dirtyFlags != 0L
        }
    }

    override fun executeBindings() {

        var item: List<Article>? = null
        var flags = 0L
        synchronized(this) {
            // The flags are snapshotted and cleared together, so a variable set during binding
            // marks a new bit for the next pass.
            flags = dirtyFlags
            dirtyFlags = 0
        }

        val videoCarousel = mVideoCarousel
        val onItemListener = mOnItemClickListener
        // The 0x7 mask covers all three bits, so changing only the listener still resubmits the
        // list.
        if ((flags and 0x7L) != 0L) {
            item = videoCarousel?.items
        }

        if ((flags and 0x7L) != 0L) {

            // adapter and decoration are set up only once per RecyclerView
            if(recyclerView.adapter == null){
                LinearSnapBeginHelper().attachToRecyclerView(recyclerView)
                recyclerView.adapter = NewsFeedAdapter(null, onItemListener)
                recyclerView.addItemDecoration(SpaceDecoration(dpToPx(16), 0, 11))
            }
            // The cast expects the adapter to be the NewsFeedAdapter installed above; an adapter
            // of another type set on this RecyclerView would throw here.
            val adapter = recyclerView.adapter as NewsFeedAdapter
            // item stays null when the carousel is null, and that null is passed to submitList
            // unchanged.
            adapter.submitList(item)
            recyclerView.setHasFixedSize(true)
        }

    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so this never asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Id 21 sets the carousel and id 11 sets the listener; any other id is ignored and returns
        // false.
        if (21 == variableId) {
            mVideoCarousel = variable as VideoCarousel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(21)
            super.requestRebind()
        }  else if (11 == variableId) {
            mOnItemClickListener = variable as NewsFeedAdapter.OnItemClickListener?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            notifyPropertyChanged(11)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }
}
