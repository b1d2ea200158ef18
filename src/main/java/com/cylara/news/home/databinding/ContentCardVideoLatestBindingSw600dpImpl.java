/*
 * Same card binding as the default-layout class, for the sw600dp layout: it binds duration,
 * timestamp, first-post checkbox, overlay visibility and title, and forwards root taps to the item
 * click listener. This layout has no thumbnail slot, so null is passed for the thumbnail view and
 * no image is loaded. Dirty bits follow the same scheme: 0x1 for the article, 0x2 for the listener
 * and 0x4 for a full rebind. setVariable and invalidateAll set them, and executeBindings consumes
 * them under the lock.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import com.nbcuni.telemundostation.tlmd48.R;

public class ContentCardVideoLatestBindingSw600dpImpl extends ContentCardVideoLatestBinding implements com.cylara.news.home.generated.callback.OnClickListener.Listener {

    /**
     * Id-only views take slots 6 to 9, one lower than in the default layout because this layout
     * has no thumbnail view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timelineBottom, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.horizontalDivider, 8);
        sViewsWithIds.put(R.id.playIcon, 9);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.cylara.news.home.generated.callback.OnClickListener clickCallback;
    public long mDirtyFlags = -1L;

    public ContentCardVideoLatestBindingSw600dpImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Ten slots: the root at 0, the bound views at 1 to 5 and the id-only views at 6 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ContentCardVideoLatestBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is null, so thumbnailView stays null for this layout; code that uses
        // it through the base type has to allow for that.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , null
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.CheckBox) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.playDurationView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeStampView.setTag(null);
        this.checkBox.setTag(null);
        this.overlayView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        clickCallback = new com.cylara.news.home.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings fills every view and attaches the
        // click callback.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            this.article = (com.cylara.news.model.Article) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else if (11 == variableId) {
            this.onItemClickListener = (com.cylara.news.adapter.NewsFeedAdapter.OnItemClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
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
        // Bits are taken and cleared in one locked step, so changes made during the update start a
        // later pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleTitle = null;
        boolean articleIsFirstPost = false;
        com.cylara.news.model.Article article = this.article;
        int articleIsFirstPostViewGONEViewVISIBLE = 0;
        java.lang.String articleTimeStamp = null;
        java.lang.String articleFormatDuration = null;

        // Only an article change or a full rebind refreshes the views; unlike the default class,
        // no thumbnail URL is read.
        if ((dirtyFlags & 0x5L) != 0 && article != null) {
            articleIsFirstPost = article.isFirstPost();
            articleTitle = article.getTitle();
            // the overlay is hidden for the first post
            articleIsFirstPostViewGONEViewVISIBLE = ((articleIsFirstPost) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            articleTimeStamp = article.getTimeStamp();
            articleFormatDuration = article.formatDuration();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playDurationView, articleFormatDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeStampView, articleTimeStamp);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, articleIsFirstPost);
            this.overlayView.setVisibility(articleIsFirstPostViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleTitle);
        }
        // Attaches only on full rebinds; the callback looks up the current listener on each tap.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Delivers the current article, which may be null, to the listener; nothing happens while
        // no listener is set.
        com.cylara.news.model.Article article = this.article;
        com.cylara.news.adapter.NewsFeedAdapter.OnItemClickListener onItemClickListener = this.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(article);
        }
    }
}
