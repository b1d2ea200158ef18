/*
 * Binds an Article and an item click listener onto an extra-large feed card. setVariable records
 * which input changed as a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the lock and pushes the article's texts, images and visibilities
 * into the views. Two OnClickListener instances route clicks back into _internalCallbackOnClick by
 * source id, which reads the current listener and article at click time. Only a full rebind
 * installs the card's root click listener.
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

public class ContentCardXlargeBindingImpl extends ContentCardXlargeBinding implements OnClickListener.Listener {

    /**
     * Lists views that need a slot in the bindings array but have no binding expression; the
     * barrier gets slot 8.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontalBarrier, 8);
    }
    public final ConstraintLayout rootLayout;
    public final OnClickListener badgeClickListener;
    public final OnClickListener rootClickListener;
    /* flag mapping
        flag 0 (0x1L): itemClickListener
        flag 1 (0x2L): article
        flag 2 (0x4L): full rebind
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public ContentCardXlargeBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills nine slots, 0 to 8, from the root's tagged views and sViewsWithIds;
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ContentCardXlargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (ThumbnailView) bindings[1]
            , (ThumbnailView) bindings[2]
            , bindingComponent);
        Barrier barrier = (Barrier) bindings[8];
        // Clears the tags data binding placed on these views to find them, now that the bindings
        // array holds the views.
        this.primaryThumbnail.setTag(null);
        this.secondaryThumbnail.setTag(null);
        this.headlineView.setTag(null);
        this.subtitleView.setTag(null);
        this.timestampView.setTag(null);
        this.imageView.setTag(null);
        this.badgeView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on: 1 for the card and 2
        // for the badge.
        badgeClickListener = new OnClickListener(this, 2);
        rootClickListener = new OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings fills every view and sets the root
        // click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-rebind bit 0x4 alone passes every mask check
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 that precedes invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only two variable ids are handled; any other id returns false, so the caller can tell it
        // was not set.
        if (11 == variableId) {
            this.itemClickListener = (NewsFeedAdapter.OnItemClickListener) variable;
            synchronized(this) {
                // The listener bit asks for a rebind, but on its own executeBindings binds nothing
                // for it; clicks read the field directly.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else if (3 == variableId) {
            this.article = (Article) variable;
            synchronized(this) {
                // For example, a new article sets bit 0x2, so executeBindings rewrites every
                // article view but leaves the root click listener alone.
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
        // No observable is watched, so no field change ever dirties this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits together under the lock means a setVariable that runs
            // at the same time sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every read below uses the same article even if the field is
        // replaced meanwhile.
        Article article = this.article;
        // These defaults stay when the article is null: null texts and images, 0 for colors,
        // resources and visibilities, and false for the tag flag. Visibility 0 is View.VISIBLE, so
        // the views stay shown.
        String articleTitle = null;
        String articleSubtitle = null;
        int articleEyebrowColor = 0;
        int articleGetTitleVisibility = 0;
        int articleGetSubtitleVisibility = 0;
        boolean articleShouldShowTag = false;
        int articleGetLinkoutVisibility = 0;
        int articleGetEyebrowVisibility = 0;
        String articleGetDisplayTimeStamp = null;
        String articleEyebrow = null;
        int articleIconResId = 0;
        String articleThumbnailImage = null;
        String articleDartPixelUrl = null;
        int articleGetTimeStampVisibility = 0;

        // 0x6 covers the article bit and the full-rebind bit; a change to the listener alone skips
        // every article read.
        if ((dirtyFlags & 0x6L) != 0) {
                if (article != null) {
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.subtitle
                    articleSubtitle = article.getSubtitle();
                    // read article.eyebrowColor
                    articleEyebrowColor = article.getEyebrowColor();
                    // read article.getTitleVisibility()
                    articleGetTitleVisibility = article.getTitleVisibility();
                    // read article.getSubtitleVisibility()
                    articleGetSubtitleVisibility = article.getSubtitleVisibility();
                    // read article.shouldShowTag()
                    articleShouldShowTag = article.shouldShowTag();
                    // read article.getLinkoutVisibility()
                    articleGetLinkoutVisibility = article.getLinkoutVisibility();
                    // read article.getEyebrowVisibility()
                    articleGetEyebrowVisibility = article.getEyebrowVisibility();
                    // read article.getDisplayTimeStamp(timestampView)
                    articleGetDisplayTimeStamp = article.getDisplayTimeStamp(this.timestampView);
                    // read article.eyebrow
                    articleEyebrow = article.getEyebrow();
                    // read article.getIconResId()
                    articleIconResId = article.getIconResId();
                    // read article.thumbnailImage
                    articleThumbnailImage = article.getThumbnailImage();
                    // read article.dartPixelUrl
                    articleDartPixelUrl = article.getDartPixelUrl();
                    // read article.getTimeStampVisibility()
                    articleGetTimeStampVisibility = article.getTimeStampVisibility();
            }
        }
        // Runs under the same mask as the reads, so a null article pushes the defaults into the
        // views.
        if ((dirtyFlags & 0x6L) != 0) {
                BindingAdapterKt.setImageUri(this.primaryThumbnail, articleDartPixelUrl);
                BindingAdapterKt.setImageUri(this.secondaryThumbnail, articleThumbnailImage);
                TextViewBindingAdapter.setText(this.headlineView, articleTitle);
                this.headlineView.setVisibility(articleGetTitleVisibility);
                TextViewBindingAdapter.setText(this.subtitleView, articleSubtitle);
                this.subtitleView.setVisibility(articleGetSubtitleVisibility);
                this.imageView.setVisibility(articleGetLinkoutVisibility);
                this.imageView.setImageResource(articleIconResId);
                this.badgeView.setVisibility(articleGetEyebrowVisibility);
                BindingAdapterKt.setTextOrResource(this.badgeView, articleEyebrow);
                BindingAdapterKt.setTextColorRes(this.badgeView, articleEyebrowColor);
                // The badge gets the shared badge listener and is clickable only when
                // shouldShowTag is true.
                ViewBindingAdapter.setOnClick(this.badgeView, this.badgeClickListener, articleShouldShowTag);
                TextViewBindingAdapter.setText(this.timestampView, articleGetDisplayTimeStamp);
                this.timestampView.setVisibility(articleGetTimeStampVisibility);
        }
        // Runs only on the first bind or after invalidateAll; the root listener never changes, so
        // it need not be set again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        NewsFeedAdapter.OnItemClickListener itemClickListener = this.itemClickListener;
        Article article = this.article;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // A null listener makes both clicks do nothing.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);

        switch(sourceId) {
            case 2: {
                // badge clicked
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
