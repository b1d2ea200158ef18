/*
 * Binds an Article and a NewsFeedAdapter.OnItemClickListener to a lead-video text block.
 * setArticle sets bit 2, setListener sets bit 1 and invalidateAll sets bit 4, while setVariable
 * routes ids 3 and 11 to those two setters. executeBindings takes and clears the flags and reads
 * the article when bit 2 or 4 is set. It writes the title, the eyebrow with its colour and a
 * conditional click, the video icon's visibility, the summary and the time stamp. Clicks arrive
 * with id 1 from the eyebrow (onItemSelected) or id 2 from the image (onItemViewed) and read the
 * article and listener at click time.
 */
package com.cylara.news.home.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter

import com.google.android.material.imageview.ShapeableImageView
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.core.binding.setTextColorRes
import com.cylara.news.home.generated.callback.OnClickListener
import com.cylara.news.model.Article
import com.nbcuni.telemundostation.tlmd48.R

class VideoDetailLeadVideoTextBindingImpl : VideoDetailLeadVideoTextBinding, OnClickListener.Listener {
    /**
     * Pending-work bits: 1 listener changed, 2 article changed, 4 full rebind. It starts at -1,
     * all bits set, until invalidateAll replaces it with 4.
     */
    var mDirtyFlags: Long = -1
    val callback1: OnClickListener
    val callback2: OnClickListener

    /**
     * Maps eight slots; the two guidelines reach slots 6 and 7 only through sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root,
        bindings[2] as TextView,
        bindings[0] as ConstraintLayout,
        bindings[1] as TextView,
        bindings[5] as ShapeableImageView,
        bindings[3] as TextView,
        bindings[4] as TextView
    ) {
        // The guidelines are read but kept only as locals, so no binding pass changes them.
        val guidelineEnd = bindings[7] as Guideline
        val guidelineStart = bindings[6] as Guideline
        titleView.setTag(null)
        container.setTag(null)
        subtitleView.setTag(null)
        imageView.setTag(null)
        authorView.setTag(null)
        timeView.setTag(null)
        setRootTag(root)
        // listeners
        callback1 = OnClickListener(this, 1)
        callback2 = OnClickListener(this, 2)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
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

    /**
     * Notifies property 3, the same id setVariable routes here, and sets only the article bit.
     */
    override fun setArticle(article: Article?) {
        this.article = article
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Bit 1 is never tested in executeBindings, so a new listener rewrites no view and takes
     * effect at the next click.
     */
    override fun setListener(listener: NewsFeedAdapter.OnItemClickListener?) {
        this.listener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            11 -> setListener(variable as NewsFeedAdapter.OnItemClickListener?)
            3 -> setArticle(variable as Article?)
            else -> variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Each click reads the current article and listener; a null listener makes the click do
     * nothing.
     */
    override fun _internalCallbackOnClick(sourceView: Int) {
        when (sourceView) {
            2 -> {
                val mArticle = this.article
                val mListener = this.listener
                mListener?.onItemViewed(mArticle)
            }
            1 -> {
                val textViewArticle = this.article
                val textViewListener = this.listener
                textViewListener?.onItemSelected(textViewArticle)
            }
        }
    }

    public override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val article = this.article
        var articeImageVisibilityInt = 0
        var articleTitleString: String? = null
        var articleEyebrowColorInt = 0
        var articleTitleVisibilityInt = 0
        var articleSummaryVisibilityInt = 0
        var articleShouldShowTagBoolean = false
        var articleEyebrowVisibilityInt = 0
        var articleGetDisplayTimeStampConte: String? = null
        var articleEyebrowString: String? = null
        var articleSummaryString: String? = null
        var articleTimeStampVisibilityInt = 0
        // Mask 6 covers the article and full-rebind bits. With a null article, the defaults are
        // written: null texts and visibility 0 (View.VISIBLE). Example: an article of kind
        // "GALLERY" hides the icon here, while the recommendation card shows it for galleries.
        if (mDirtyFlags and 6 != 0L && article != null) {
            articeImageVisibilityInt = if (article.kind == "VIDEO") View.VISIBLE else View.GONE
            articleTitleString = article.title
            articleEyebrowColorInt = article.eyebrowColor
            articleTitleVisibilityInt = article.titleVisibility
            // An empty summary hides its view
            articleSummaryVisibilityInt = if (article.summary.length > 0) View.VISIBLE else View.GONE
            articleShouldShowTagBoolean = article.shouldShowTag()
            articleEyebrowVisibilityInt = article.eyebrowVisibility
            articleGetDisplayTimeStampConte = article.getDisplayTimeStamp(timeView)
            articleEyebrowString = article.eyebrow
            articleSummaryString = article.summary
            articleTimeStampVisibilityInt = article.timeStampVisibility
        }
        if (mDirtyFlags and 6 != 0L) {
            TextViewBindingAdapter.setText(titleView, articleTitleString)
            titleView.setVisibility(articleTitleVisibilityInt)
            TextViewBindingAdapter.setText(subtitleView, articleEyebrowString)
            subtitleView.setVisibility(articleEyebrowVisibilityInt)
            setTextColorRes(subtitleView, articleEyebrowColorInt)
            // callback1 is set on the eyebrow on every pass, with shouldShowTag as its clickable
            // flag.
            ViewBindingAdapter.setOnClick(subtitleView, this.callback1, articleShouldShowTagBoolean)
            imageView.setVisibility(articeImageVisibilityInt)
            // authorView displays the article summary and takes the summary-based visibility
            // computed above.
            TextViewBindingAdapter.setText(authorView, articleSummaryString)
            authorView.setVisibility(articleSummaryVisibilityInt)
            TextViewBindingAdapter.setText(timeView, articleGetDisplayTimeStampConte)
            timeView.setVisibility(articleTimeStampVisibilityInt)
        }
        // callback2 never changes after construction, so the image click handler is attached only
        // on a full rebind.
        if (mDirtyFlags and 4 != 0L) {
            imageView.setOnClickListener(this.callback2)
        }
    }

    /**
     * Holds the id-to-slot table for the two guidelines, which the mapping constructor passes to
     * mapBindings.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.guideline_start, 6)
            sViewsWithIds.put(R.id.guideline_end, 7)
        }
    }
}
