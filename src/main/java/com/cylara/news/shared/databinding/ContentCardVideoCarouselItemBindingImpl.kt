/*
 * Binds one Article to a video-carousel card: title, duration, timestamp, eyebrow text and colour,
 * thumbnail, an image loaded from the dart pixel URL, live badge and play icon. dirtyFlags uses
 * 0x1 for the item-click listener, 0x2 for the article and 0x4 for invalidateAll. The
 * article-derived views are rebound when 0x2 or 0x4 is set, and the card's click listener is
 * attached only on a 0x4 pass. The two OnClickListener callbacks are created once and both route
 * into _internalCallbackOnClick. That method reads the listener and article at click time, so a
 * listener change alone never needs to update the views.
 */
package com.cylara.news.shared.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.core.binding.setImageUri
import com.cylara.news.core.binding.setTextColorRes
import com.cylara.news.core.binding.setTextOrResource
import com.cylara.news.model.Article
import com.cylara.news.shared.generated.callback.OnClickListener
import com.cylara.news.ui.view.ThumbnailView
import com.nbcuni.telemundostation.tlmd48.R

/**
 * The view array is indexed by layout slot; slots 9 and 10 hold the guidelines registered in
 * sViewsWithIds and are not passed to the superclass.
 */
class ContentCardVideoCarouselItemBindingImpl private constructor(
     bindingComponent: DataBindingComponent?,
     root: View, bindings: Array<Any?>

) : ContentCardVideoCarouselItemBinding(bindingComponent, root,
    bindings[0] as ConstraintLayout?,
    bindings[1] as ThumbnailView?,
    bindings[4] as TextView?,
    bindings[7] as TextView?,
    bindings[5] as TextView?,
    bindings[3] as ImageView?,
    bindings[6] as TextView?,
    bindings[2] as ThumbnailView?,
    bindings[8] as TextView?),OnClickListener.Listener{


        /**
         * Starting at -1 marks every bit dirty until init calls invalidateAll, which narrows the
         * flags to 0x4.
         */
        var dirtyFlags = -1L

        val mCallback2: OnClickListener
        val mCallback1: OnClickListener

    init {
        // The tags that let mapBindings find these views in the layout are cleared once the views
        // are mapped.
        rootLayout.tag = null
        dartPixelView.tag = null
        durationText.tag = null
        titleText.tag = null
        liveBadge.tag = null
        playIcon.tag = null
        eyebrowLabel.tag = null
        thumbnailView.tag = null
        timestampText.tag = null
        setRootTag(root)
        // listeners
        mCallback2 = OnClickListener(this, 2);
        mCallback1 = OnClickListener(this, 1);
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
            var dirtyFlagsLocal: Long
            synchronized(this) {
                dirtyFlagsLocal = dirtyFlags
                dirtyFlags = 0
            }
            val binder = article

            var title: String? = null
            var eyebrowColor = 0
            var showTag = false
            var displayTime: String? = null
            var liveBadgeVisibility = 0
            var eyebrowText: String? = null
            var duration: String? = null
            var thumbImage: String? = null
            var playIconVisibility = 0
            var dartPixel: String? = null
            var visibilityDuration = 0

            // With a null article every local keeps its default: texts become null, colour 0 and
            // showTag false, while liveBadgeVisibility and playIconVisibility stay 0, which equals
            // View.VISIBLE.
            if ((dirtyFlagsLocal and 0x6L) != 0L && binder != null) {
                title = binder.title
                eyebrowColor = binder.eyebrowColor
                showTag = binder.shouldShowTag()
                displayTime = binder.getDisplayTimeStamp(timestampText)
                liveBadgeVisibility = if (binder.isLiveStream) View.VISIBLE else View.GONE
                eyebrowText = binder.eyebrow
                duration = binder.formatDuration()
                thumbImage = binder.thumbnailImage
                // play icon only for video and gallery items
                playIconVisibility = if (binder.kind != "VIDEO" && binder.kind != "GALLERY") View.GONE else View.VISIBLE
                dartPixel = binder.dartPixelUrl
                visibilityDuration = binder.playDurationVisibility
            }

            // mCallback1 never changes after init, so it only needs attaching on an invalidateAll
            // pass.
            if ((dirtyFlagsLocal and 0x4L) != 0L) {
                rootLayout.setOnClickListener(mCallback1);
            }

            // Any article assignment or full invalidation pushes all the computed values into the
            // views together, so no view keeps a value from a previous article.
            if ((dirtyFlagsLocal and 0x6L) != 0L) {

                setImageUri(dartPixelView,dartPixel)
                TextViewBindingAdapter.setText(durationText, duration)
                durationText.visibility = visibilityDuration
                TextViewBindingAdapter.setText(titleText, title)
                liveBadge.visibility = liveBadgeVisibility
                playIcon.visibility = playIconVisibility
                setTextOrResource(eyebrowLabel,eyebrowText)
                setTextColorRes(eyebrowLabel, eyebrowColor)
                // showTag comes from shouldShowTag and decides whether the eyebrow gets its click
                // callback.
                ViewBindingAdapter.setOnClick(eyebrowLabel , mCallback2, showTag)
                // The thumbnail and the dart pixel image both load through setImageUri, with
                // whatever URL string the article holds, null included.
                setImageUri(thumbnailView, thumbImage)
                TextViewBindingAdapter.setText(timestampText, displayTime)
            }
    }



    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }


    /**
     * Id 11 sets the listener (bit 0x1) and id 3 sets the article (bit 0x2); any other id returns
     * false.
     */
    override fun setVariable(variableId: Int,  variable: Any?): Boolean {
        var variableSet = true
        if (11 == variableId) {
            onItemClickListener = variable as NewsFeedAdapter.OnItemClickListener?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(11)
            super.requestRebind()
        } else if (3 == variableId) {
            article = variable as Article?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            notifyPropertyChanged(3)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }


    // 1: click on the whole card, 2: click on the eyebrow
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                // Because the listener and article are read at click time, a null listener makes
                // the click do nothing, and a null article is passed through as it is.
                val listener = onItemClickListener
                listener?.onItemClick(article);
            }
            2 -> {
                val listener = onItemClickListener;
                listener?.onItemSelected(article);
            }
        }
    }

    companion object {
        /**
         * These guideline ids have no binding tag, so this map tells mapBindings to place them in
         * slots 9 and 10 of the 11-slot array.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.guidelineStart, 9)
            put(R.id.guidelineEnd, 10)
        }
    }
    /**
     * The public constructor takes the view first and the component second, then maps 11 slots
     * before delegating to the private constructor.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(   component,
            view,
            ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds))
}
