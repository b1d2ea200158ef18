package com.cylara.news.shared.databinding

import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.cylara.news.core.binding.setVisible
import com.cylara.news.ui.model.PodcastCarouselViewModel

class ComposeViewBindingImpl(
     bindingComponent: Any?,
     root: View,
     composeView: ComposeView

) : ComposeViewBinding(bindingComponent, root,composeView){

    /**
     * Bit 1 marks podcastCarouselViewModel as changed and bit 2 is set by invalidateAll; 0x3
     * covers both.
     */
    var dirtyFlags = 0L

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * The flags are copied and cleared inside the lock, so a change arriving during binding sets
     * them again and triggers another pass.
     */
    override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }

        var inv = false
        val viewModel = mPodcastCarouselViewModel
        if ((dirtyFlagsLocal and 0x3L) != 0L) {
            // visible unless the loaded posts are empty
            inv = !(viewModel?.posts?.isEmpty() ?: false)
        }
        if ((dirtyFlagsLocal and 0x3L) != 0L) {
            setVisible(composeView, inv)
        }

    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than adding to them; bit 2 alone still matches the
            // 0x3 mask, so every binding runs.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }


    override fun setVariable(variableId: Int,  variable: Any?): Boolean {
        var variableSet = true
        // 15 is the variable id for podcastCarouselViewModel; any other id returns false so the
        // caller knows it was not taken.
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
