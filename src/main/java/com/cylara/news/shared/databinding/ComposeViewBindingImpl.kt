/*
 * Shows or hides a ComposeView through data binding, depending on whether the bound
 * PodcastCarouselViewModel has posts. dirtyFlags records what changed: bit 0x1 is set when the
 * view model is assigned and bit 0x2 by invalidateAll. executeBindings takes a snapshot of the
 * flags and clears them under the lock, then sets visibility if either bit was set. The view array
 * has two slots: slot 0 is the NestedScrollableHost and slot 1 is the ComposeView.
 */
package com.cylara.news.shared.databinding

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.cylara.news.core.binding.setVisible
import com.cylara.news.ui.model.PodcastCarouselViewModel
import com.cylara.news.ui.view.NestedScrollableHost

class ComposeViewBindingImpl(
     bindingComponent: Any?,
     root: View,
     composeView: ComposeView

) : ComposeViewBinding(bindingComponent, root,composeView){

    var dirtyFlags = 0L

    /**
     * Maps the two views of the inflated layout and passes the array to the private constructor,
     * which casts each slot.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 2, null, null))

    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : this(component, view,
        bindings[1] as ComposeView) {
        // With every bit set, hasPendingBindings reports true until invalidateAll narrows the
        // flags to 0x2.
        dirtyFlags = -1L
        composeView.setTag(null)
        (bindings[0] as NestedScrollableHost).setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        synchronized(this) {
            // The flags are read and cleared in one synchronized step, so a variable set while
            // bindings run marks a new bit for the next pass and is not lost.
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }

        var composeViewVisible = false
        val viewModel = mPodcastCarouselViewModel
        if ((dirtyFlagsLocal and 0x3L) != 0L) {
            // visible unless the loaded posts are empty
            composeViewVisible = !(viewModel?.posts?.isEmpty() ?: false)
        }
        if ((dirtyFlagsLocal and 0x3L) != 0L) {
            setVisible(composeView, composeViewVisible)
        }

    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so field changes never mark the binding dirty.
        return false
    }


    override fun setVariable(variableId: Int,  variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 15 is accepted; any other id leaves the state unchanged and returns
        // false.
        if (15 == variableId) {
            mPodcastCarouselViewModel = variable as PodcastCarouselViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(15)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }
}
