/*
 * Binds an Article and a NewsFeedAdapter.OnItemClickListener to a video card of six views and
 * routes two click callbacks back to that listener. setVariable stores the listener (bit 1) or the
 * article (bit 2) and requests a rebind, while invalidateAll sets bit 4. executeBindings takes and
 * clears the flags under the lock and reads all article values when bit 2 or 4 is set. It then
 * writes texts, visibilities, the eyebrow colour, the thumbnail and a conditional eyebrow click
 * handler. The root click handler is attached only on bit 4. Clicks come back through
 * _internalCallbackOnClick and read the article and listener at click time.
 */
package com.cylara.news.home.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter

import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.core.binding.setImageUri
import com.cylara.news.core.binding.setTextColorRes
import com.cylara.news.core.binding.setTextOrResource
import com.cylara.news.home.generated.callback.OnClickListener
import com.cylara.news.model.Article
import com.cylara.news.ui.view.ThumbnailView

class RecommendationVideoCardBindingImpl : RecommendationVideoCardBinding, OnClickListener.Listener {
    /**
     * Pending-work bits: 1 listener changed, 2 article changed, 4 full rebind. It starts at -1,
     * which has every bit set, until the constructor's invalidateAll replaces it with 4.
     */
    var mDirtyFlags: Long = -1
    /**
     * Each callback carries the id it was built with, 2 or 1, and _internalCallbackOnClick uses
     * that id to choose onItemSelected or onItemClick.
     */
    val callback2: OnClickListener
    val callback1: OnClickListener

    /**
     * Takes the root before the component, unlike the private constructor, and maps seven view
     * slots under the root.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root,
        bindings[6] as TextView,
        bindings[2] as TextView,
        bindings[5] as ImageView,
        bindings[1] as TextView,
        bindings[4] as ThumbnailView,
        bindings[3] as TextView,
        bindings[0] as View) {
        this.titleView.setTag(null)
        this.subtitleView.setTag(null)
        this.imageView.setTag(null)
        this.actionView.setTag(null)
        this.thumbnailView.setTag(null)
        this.labelView.setTag(null)
        this.rootLayout.setTag(null)
        setRootTag(root)
        // listeners
        callback2 = OnClickListener(this, 2)
        callback1 = OnClickListener(this, 1)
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
     * A listener change sets only bit 1, which executeBindings never tests, so no view is
     * rewritten; the new listener is picked up at the next click.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            11 -> {
                this.mItemClickListener = variable as NewsFeedAdapter.OnItemClickListener?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                notifyPropertyChanged(11)
                super.requestRebind()
            }
            3 -> {
                this.mArticle = variable as Article?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2
                }
                notifyPropertyChanged(3)
                super.requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Each branch reads the current article and listener; with a null listener the click does
     * nothing, and the article passed on may be null.
     */
    override fun _internalCallbackOnClick(sourceView: Int) {
        when (sourceView) {
            2 -> {
                val article = this.mArticle
                val itemClickListener = this.mItemClickListener
                itemClickListener?.onItemSelected(article)
            }
            1 -> {
                val article = this.mArticle
                val itemClickListener = this.mItemClickListener
                itemClickListener?.onItemClick(article)
            }
        }
    }

    public override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val article = this.mArticle
        var javalangStringArticleGetTitle: String? = null
        var articleEyebrowColorInt = 0
        var articlePlayDurationVisibilityInt = 0
        var articleTitleVisibilityInt = 0
        var articleEyebrowString: String? = null
        var articleThumbnailImageString: String? = null
        var articleShouldShowTagBoolean = false
        var articleEyebrowVisibilityInt = 0
        var articleTimeStampVisibilityInt = 0
        var articleFormatDurationString: String? = null
        var articleGetDisplayTimeStampConte: String? = null
        var articeImageVisibilityInt = 0
        // Mask 6 covers the article bit and the full-rebind bit. With a null article the defaults
        // above are kept: null texts, visibility 0 (View.VISIBLE), eyebrow colour 0 and a false
        // tag flag.
        if (mDirtyFlags and 6 != 0L && article != null) {
            javalangStringArticleGetTitle = article.title
            articleEyebrowColorInt = article.eyebrowColor
            articleTitleVisibilityInt = article.titleVisibility
            articleShouldShowTagBoolean = article.shouldShowTag()
            articleEyebrowVisibilityInt = article.eyebrowVisibility
            // The time stamp is computed with labelView, the same view that later displays it.
            articleGetDisplayTimeStampConte = article.getDisplayTimeStamp(labelView)
            articleEyebrowString = article.eyebrow
            articleFormatDurationString = article.formatDuration()
            articleThumbnailImageString = article.thumbnailImage
            // The media icon is shown only for videos and galleries
            articeImageVisibilityInt =
                if (article.kind == "VIDEO" || article.kind == "GALLERY") View.VISIBLE else View.GONE
            articleTimeStampVisibilityInt = article.timeStampVisibility
            articlePlayDurationVisibilityInt = article.playDurationVisibility
        }
        if (mDirtyFlags and 6 != 0L) {
            // titleView shows the formatted duration and subtitleView shows the article title,
            // each with its own visibility from the article.
            TextViewBindingAdapter.setText(titleView, articleFormatDurationString)
            titleView.setVisibility(articlePlayDurationVisibilityInt)
            TextViewBindingAdapter.setText(subtitleView, javalangStringArticleGetTitle)
            subtitleView.setVisibility(articleTitleVisibilityInt)
            imageView.setVisibility(articeImageVisibilityInt)
            actionView.setVisibility(articleEyebrowVisibilityInt)
            setTextOrResource(actionView, articleEyebrowString)
            setTextColorRes(actionView, articleEyebrowColorInt)
            // callback2 is set on actionView on every pass, and shouldShowTag is passed as the
            // clickable flag, so taps lead to onItemSelected only where the view stays clickable.
            ViewBindingAdapter.setOnClick(actionView, this.callback2, articleShouldShowTagBoolean)
            setImageUri(thumbnailView, articleThumbnailImageString)
            TextViewBindingAdapter.setText(labelView, articleGetDisplayTimeStampConte)
            labelView.setVisibility(articleTimeStampVisibilityInt)
        }
        // callback1 never changes after construction, so it is attached to the root only on a full
        // rebind.
        if (mDirtyFlags and 4 != 0L) {
            rootLayout.setOnClickListener(this.callback1)
        }
    }
}
