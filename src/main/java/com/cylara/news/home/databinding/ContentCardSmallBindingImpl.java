/*
 * Binds an Article and an item listener to a small feed card with one thumbnail, title and
 * subtitle lines, a category label, a time line and an icon. setVariable records which variable
 * changed as a bit and requests a rebind. executeBindings clears the bits under the lock, then
 * copies article values into the views when the article bit or the full-rebind bit is set. The
 * category label and the whole card forward taps, through source ids 2 and 1, to onItemSelected
 * and onItemClick on the current listener.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.core.binding.BindingAdapterKt;
import com.cylara.news.home.generated.callback.OnClickListener;
import com.cylara.news.model.Article;
import com.cylara.news.ui.view.ThumbnailView;
import com.nbcuni.telemundostation.tlmd48.R;

public class ContentCardSmallBindingImpl extends ContentCardSmallBinding implements OnClickListener.Listener {

    /**
     * The barrier is the only view found by id, placed in slot 7. Tags fill slots 0 to 6, for an
     * 8-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontalBarrier, 7);
    }
    public final ConstraintLayout rootLayout;
    /**
     * Used on the category label; built with source id 2.
     */
    public final OnClickListener cardClickListener;
    /**
     * Used on the root layout; built with source id 1.
     */
    public final OnClickListener rootClickListener;
    /* flag mapping
        flag 0 (0x1L): itemClickListener
        flag 1 (0x2L): article
        flag 2 (0x4L): full rebind
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public ContentCardSmallBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ContentCardSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, kept in this class. Slots 1 to 6 go to the base
        // class in its parameter order, not in slot order.
        super(bindingComponent, root
            , (ThumbnailView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        Barrier barrier = (Barrier) bindings[7];
        // Clearing each mapped view's tag, then storing this binding on the root with setRootTag,
        // ends the mapping step.
        this.thumbnail.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.categoryView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        cardClickListener = new OnClickListener(this, 2);
        rootClickListener = new OnClickListener(this, 1);
        // Replaces the initial -1 flags with 0x4, so the first pass binds the article (null if
        // none is set yet) and attaches the root listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwriting rather than OR-ing is fine, because 0x4 alone meets both checks in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts id 11 for the listener and id 3 for the article. Other ids set no bit and return
        // false, and a value of the wrong type throws at the cast.
        boolean variableSet = true;
        // 11: item click listener, 3: article
        if (11 == variableId) {
            this.itemClickListener = (NewsFeedAdapter.OnItemClickListener) variable;
            synchronized(this) {
                // OR-ing under the shared lock lets several changes pile up into a single
                // executeBindings pass.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else if (3 == variableId) {
            this.article = (Article) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock. A change arriving mid-pass leaves new bits behind and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For a null article, the locals below stay at null, false or 0. Since 0 is View.VISIBLE,
        // every view is shown with no text set.
        Article article = this.article;
        String articleTitle = null;
        int articleEyebrowColor = 0;
        int articleGetTitleVisibility = 0;
        boolean articleShouldShowTag = false;
        int articleGetLinkoutVisibility = 0;
        int articleGetEyebrowVisibility = 0;
        String articleGetDisplayTimeStamp = null;
        String articleEyebrow = null;
        int articleIconResId = 0;
        String articleFormatDuration = null;
        String articleDartPixelUrl = null;
        int articleGetTimeStampVisibility = 0;
        int articleGetPlayDurationVisibility = 0;

        // Example: a listener-only change leaves flags at 0x1, and 0x1 & 0x6 = 0, so no view is
        // written. An article change (0x2) gives 0x2 and rewrites them all.
        if ((dirtyFlags & 0x6L) != 0) {
                if (article != null) {
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.eyebrowColor
                    articleEyebrowColor = article.getEyebrowColor();
                    // read article.getTitleVisibility()
                    articleGetTitleVisibility = article.getTitleVisibility();
                    // read article.shouldShowTag()
                    articleShouldShowTag = article.shouldShowTag();
                    // read article.getLinkoutVisibility()
                    articleGetLinkoutVisibility = article.getLinkoutVisibility();
                    // read article.getEyebrowVisibility()
                    articleGetEyebrowVisibility = article.getEyebrowVisibility();
                    // read article.getDisplayTimeStamp(timeView)
                    articleGetDisplayTimeStamp = article.getDisplayTimeStamp(this.timeView);
                    // read article.eyebrow
                    articleEyebrow = article.getEyebrow();
                    // read article.getIconResId()
                    articleIconResId = article.getIconResId();
                    // read article.formatDuration()
                    articleFormatDuration = article.formatDuration();
                    // read article.dartPixelUrl
                    articleDartPixelUrl = article.getDartPixelUrl();
                    // read article.getTimeStampVisibility()
                    articleGetTimeStampVisibility = article.getTimeStampVisibility();
                    // read article.getPlayDurationVisibility()
                    articleGetPlayDurationVisibility = article.getPlayDurationVisibility();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Only dartPixelUrl reaches the thumbnail; no other image URL is read for this
                // card.
                BindingAdapterKt.setImageUri(this.thumbnail, articleDartPixelUrl);
                TextViewBindingAdapter.setText(this.subtitleView, articleFormatDuration);
                this.subtitleView.setVisibility(articleGetPlayDurationVisibility);
                TextViewBindingAdapter.setText(this.titleView, articleTitle);
                this.titleView.setVisibility(articleGetTitleVisibility);
                this.imageView.setVisibility(articleGetLinkoutVisibility);
                this.imageView.setImageResource(articleIconResId);
                this.categoryView.setVisibility(articleGetEyebrowVisibility);
                BindingAdapterKt.setTextOrResource(this.categoryView, articleEyebrow);
                BindingAdapterKt.setTextColorRes(this.categoryView, articleEyebrowColor);
                // The explicit clickable flag from shouldShowTag decides whether the category
                // label reacts, since attaching a listener alone would make it clickable.
                ViewBindingAdapter.setOnClick(this.categoryView, this.cardClickListener, articleShouldShowTag);
                TextViewBindingAdapter.setText(this.timeView, articleGetDisplayTimeStamp);
                this.timeView.setVisibility(articleGetTimeStampVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The root click listener needs attaching only on a full rebind, because the dispatch
            // reads itemClickListener at tap time.
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        Article article = this.article;
        NewsFeedAdapter.OnItemClickListener itemClickListener = this.itemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // Without a listener the tap is dropped. With one, the article is passed as it is, even if
        // null.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);

        // Ids match the ones given to the two OnClickListener fields; an unmatched id does
        // nothing.
        switch(sourceId) {
            case 2: {
                // eyebrow clicked
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener.onItemSelected(article);
                }
                break;
            }
            case 1: {
                // card clicked
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener.onItemClick(article);
                }
                break;
            }
        }
    }
}
