/*
 * Binds a video news card: it writes an article's title, timestamp, duration text, thumbnail,
 * first-post checkbox and overlay visibility into the views, and sends taps on the root layout to
 * the item click listener. setVariable stores the article or the listener and sets a dirty bit.
 * invalidateAll marks everything dirty. executeBindings reads and clears the bits under the
 * object's lock before it touches any view. Bit 0x1 means the article changed, 0x2 the listener
 * changed and 0x4 a full rebind. The listener is never pushed into views; the click callback reads
 * the current article and listener fields when a tap arrives.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import com.nbcuni.telemundostation.tlmd48.R;

public class ContentCardVideoLatestBindingImpl extends ContentCardVideoLatestBinding implements com.cylara.news.home.generated.callback.OnClickListener.Listener {

    /**
     * Maps layout ids of views with no bound expressions to slots after the bound views 0 to 6.
     * Slots 7 and 9 are handed to the base constructor, while 8 and 10 are only located by
     * mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timelineBottom, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.horizontalDivider, 9);
        sViewsWithIds.put(R.id.playIcon, 10);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.cylara.news.home.generated.callback.OnClickListener clickCallback;
    /**
     * Dirty bits waiting for executeBindings. The field starts with all bits set, and the
     * constructor's invalidateAll call then replaces that with the single 0x4 full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public ContentCardVideoLatestBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Eleven slots: index 0 is the root ConstraintLayout, 1 to 6 are the bound views, and 7 to
        // 10 are the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ContentCardVideoLatestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed to the base class: duration 6, divider 9, thumbnail 5, timestamp 3,
        // timeline bottom 7, checkbox 2, overlay 1, title 4.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            , (com.cylara.news.ui.view.ThumbnailView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.CheckBox) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tags on the bound views and the root once mapBindings has found them.
        this.playDurationView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailView.setTag(null);
        this.timeStampView.setTag(null);
        this.checkBox.setTag(null);
        this.overlayView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // One shared callback with source id 1; _internalCallbackOnClick ignores the id because
        // the root layout is its only source.
        clickCallback = new com.cylara.news.home.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs: 0x4 alone stands for everything, and executeBindings tests
            // it through both the 0x5 and 0x4 masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that setVariable and executeBindings use when they write
            // the flags.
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
            // Schedules executeBindings; the field is set before the bit, so the pending pass sees
            // the new article.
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
        // Takes a snapshot of the dirty bits and zeroes them under the lock. A setVariable call
        // that lands while the views are being updated sets fresh bits and causes another pass, so
        // the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleTitle = null;
        boolean articleIsFirstPost = false;
        java.lang.String articleThumbnailImage = null;
        com.cylara.news.model.Article article = this.article;
        int articleIsFirstPostViewGONEViewVISIBLE = 0;
        java.lang.String articleTimeStamp = null;
        java.lang.String articleFormatDuration = null;

        // Mask 0x5 covers an article change (0x1) or a full rebind (0x4); a change to the listener
        // alone (0x2) skips all view updates. With a null article the locals keep their defaults:
        // the texts and the thumbnail get null, the checkbox is unchecked, and the overlay gets 0,
        // which is View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0 && article != null) {
            articleIsFirstPost = article.isFirstPost();
            articleTitle = article.getTitle();
            // the overlay is hidden for the first post
            articleIsFirstPostViewGONEViewVISIBLE = ((articleIsFirstPost) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            articleTimeStamp = article.getTimeStamp();
            articleFormatDuration = article.formatDuration();
            articleThumbnailImage = article.getThumbnailImage();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playDurationView, articleFormatDuration);
            com.cylara.news.core.binding.BindingAdapterKt.setImageUri(this.thumbnailView, articleThumbnailImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeStampView, articleTimeStamp);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, articleIsFirstPost);
            this.overlayView.setVisibility(articleIsFirstPostViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleTitle);
        }
        // The click listener is attached only on full rebinds, which include the first pass after
        // the constructor. A later listener swap needs no reattach because the callback reads the
        // field at tap time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Reads both fields at tap time. The article passed on is null if none was ever set, and
        // taps are dropped while no listener is set.
        com.cylara.news.model.Article article = this.article;
        com.cylara.news.adapter.NewsFeedAdapter.OnItemClickListener onItemClickListener = this.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(article);
        }
    }
}
