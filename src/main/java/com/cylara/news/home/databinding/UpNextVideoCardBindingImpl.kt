/*
 * Binds an observable UpNextViewModel to an up-next card with a title, a label, an eyebrow text
 * and a thumbnail. The label reads "up next", "now playing" or a duration. setViewModel registers
 * the model as observed field 0, stores it, sets bit 1 and requests a rebind, and a matching
 * change notification sets bit 1 again through onFieldChange. invalidateAll sets bit 2, and
 * executeBindings takes and clears the flags under the lock before it writes the views. The
 * model's listItem is cast to Article on each read, so it has to be an Article whenever a model is
 * bound.
 */
package com.cylara.news.home.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.cylara.news.core.binding.setVisible
import com.cylara.news.core.binding.setImageUri
import com.cylara.news.model.Article
import com.cylara.news.news.ui.model.UpNextViewModel
import com.cylara.news.ui.view.ThumbnailView
import com.nbcuni.telemundostation.tlmd48.R

class UpNextVideoCardBindingImpl : UpNextVideoCardBinding {
    /**
     * Pending-work bits: 1 means the view model changed or notified, and 2 means a full rebind.
     */
    var mDirtyFlags: Long = 0

    /**
     * Takes the views directly; the mapping constructor below pulls them from a seven-slot array
     * and passes them here.
     */
    constructor(bindingComponent: Any?, root: View, titleView: TextView, subtitleView: TextView, layout: ConstraintLayout,
        durationView: TextView, imageView: ThumbnailView) : super(bindingComponent, root, titleView, subtitleView, layout,
        durationView, imageView)

    /**
     * sViewsWithIds lets mapBindings place dartPixel and playIcon, which have ids, at slots 5 and
     * 6.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds))

    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : this(component, view,
        bindings[2] as TextView, bindings[4] as TextView, bindings[0] as ConstraintLayout, bindings[1] as TextView,
        bindings[3] as ThumbnailView) {
        // These two views are read from the array but kept in no field, so no binding pass touches
        // them.
        val dartPixel = bindings[5] as ThumbnailView
        val playIcon = bindings[6] as ImageView
        // The view tags are cleared only through the fields, so those fields must already be
        // set by the constructor.
        mDirtyFlags = -1L
        titleView.setTag(null)
        subtitleView.setTag(null)
        container.setTag(null)
        durationView.setTag(null)
        thumbnail.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // Variable id 23 is the only one accepted and is routed to setViewModel, so
            // registration and the dirty bit are handled in one place.
            23 -> setViewModel(variable as UpNextViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: UpNextViewModel?) {
        // Registering the model as local field 0 is what routes its later change notifications to
        // onFieldChange.
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    /**
     * Only a notification from local field 0 with fieldId 0 marks bit 1 and returns true; any
     * other field id returns false and leaves the flags unchanged.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewModelListItemThumbnailImageString: String? = null
        var viewModelSelectedBoolean = false
        var viewModelListItemEyebrowString: String? = null
        var viewModelLabelString: String? = null
        var viewModelListItemEyebrowVisibleBoolean = false
        var viewModelListItemTitleString: String? = null
        var viewModelLabelStyleInt = 0
        var viewModelLabelVisibleBoolean = false
        if (mDirtyFlags and 3 != 0L && viewModel != null) {
            viewModelListItemThumbnailImageString = (viewModel.listItem as Article).thumbnailImage
            // The label is marked selected only when the model is both enabled and current.
            viewModelSelectedBoolean = viewModel.isEnabled && viewModel.isCurrent
            viewModelListItemEyebrowString = (viewModel.listItem as Article).eyebrow
            // The label reads "up next", "now playing" or the video duration
            viewModelLabelString = if (viewModel.isUpNextShown) {
                subtitleView.context.getString(R.string.up_next)
            } else if (viewModel.isNowPlayingShown) {
                subtitleView.context.getString(R.string.now_playing)
            } else {
                (viewModel.listItem as Article).formatDuration()
            }
            // The eyebrow view is shown only when the eyebrow string is non-empty.
            viewModelListItemEyebrowVisibleBoolean = (viewModel.listItem as Article).eyebrow.length > 0
            viewModelListItemTitleString = (viewModel.listItem as Article).title
            // The text style follows the same branches as the label text. Example: isUpNextShown
            // false and isNowPlayingShown true give the "now playing" string with style
            // UpNextLabel.
            viewModelLabelStyleInt = if (viewModel.isUpNextShown) {
                R.style.UpNextLabel_UpNext
            } else if (viewModel.isNowPlayingShown) {
                R.style.UpNextLabel
            } else {
                R.style.UpNextLabel_Duration
            }
            // Up next and now playing always show. A plain duration shows only if the item is
            // neither current nor watched and its playDurationVisibility is VISIBLE.
            viewModelLabelVisibleBoolean = if (!viewModel.isUpNextShown && !viewModel.isNowPlayingShown) {
                !viewModel.isCurrent && !viewModel.isWatched &&
                    (viewModel.listItem as Article).playDurationVisibility == View.VISIBLE
            } else {
                true
            }
        }
        // With a null model, the defaults apply: null texts, the label and eyebrow hidden,
        // selection off and style 0.
        if (mDirtyFlags and 3 != 0L) {
            TextViewBindingAdapter.setText(titleView, viewModelListItemTitleString)
            TextViewBindingAdapter.setText(subtitleView, viewModelLabelString)
            subtitleView.setSelected(viewModelSelectedBoolean)
            setVisible(subtitleView, viewModelLabelVisibleBoolean)
            // A style of 0, left when no model is bound, fails this check, so the previous text
            // appearance is kept.
            if (viewModelLabelStyleInt > 0) {
                subtitleView.setTextAppearance(viewModelLabelStyleInt)
            }
            TextViewBindingAdapter.setText(durationView, viewModelListItemEyebrowString)
            setVisible(durationView, viewModelListItemEyebrowVisibleBoolean)
            setImageUri(thumbnail, viewModelListItemThumbnailImageString)
        }
    }

    /**
     * Maps the ids of views that no expression writes to their fixed slots in the bindings array,
     * for use by mapBindings.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.dartPixel, 5)
            sViewsWithIds.put(R.id.playIcon, 6)
        }
    }
}
