/*
 * Binds an Article and an item listener to a large video card with two thumbnails, a title, a
 * summary, an eyebrow, a time, a duration and a live-stream indicator. setVariable records each
 * change as a dirty bit and requests a rebind. executeBindings later clears the bits under the
 * lock and writes the article's values, including two visibilities worked out here: the summary
 * shows only when it is non-empty, and the live-stream view only for live streams. Taps on the
 * card and on the eyebrow return through OnClickListener objects with source ids 1 and 2 to
 * _internalCallbackOnClick, which forwards them to the listener current at that moment.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class ContentCardVideoLargeBindingImpl extends ContentCardVideoLargeBinding implements OnClickListener.Listener {

    /**
     * Only the play icon is found by id, in slot 9. Tags supply slots 0 to 8, for 10 slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayIcon, 9);
    }
    public final OnClickListener clickListener;
    public final OnClickListener rootClickListener;
    /* flag mapping
        flag 0 (0x1L): itemClickListener
        flag 1 (0x2L): article
        flag 2 (0x4L): full rebind
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public ContentCardVideoLargeBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ContentCardVideoLargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other card bindings, the root layout from slot 0 goes to the base class
        // rather than to a field here. The remaining views follow the base class's parameter
        // order, not slot order.
        super(bindingComponent, root
            , (ThumbnailView) bindings[1]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (ThumbnailView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        ImageView videoPlayIcon = (ImageView) bindings[9];
        this.thumbnail.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.eyebrowView.setTag(null);
        this.summaryView.setTag(null);
        this.secondaryThumbnail.setTag(null);
        this.timeView.setTag(null);
        this.durationView.setTag(null);
        this.liveStreamView.setTag(null);
        setRootTag(root);
        clickListener = new OnClickListener(this, 2);
        rootClickListener = new OnClickListener(this, 1);
        // After the initializer's -1, the flags become exactly 0x4, so the first executeBindings
        // applies the article and wires the root listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both checks in executeBindings, so overwriting any pending
                // bits loses nothing.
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
        // Id 11 sets the listener and id 3 the article. Any other id is rejected with false and
        // nothing changes.
        boolean variableSet = true;
        // 11: item click listener, 3: article
        if (11 == variableId) {
            this.itemClickListener = (NewsFeedAdapter.OnItemClickListener) variable;
            // Each variable owns one bit, ORed under the same lock that executeBindings uses to
            // read and clear the flags, so changes made before the pass runs accumulate.
            synchronized(this) {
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
        // Taking and zeroing the flags together means a setVariable during the view writes below
        // marks fresh bits for a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null article every local keeps its default. Text goes null and each visibility is
        // 0 (View.VISIBLE), including the summary and live-stream views.
        Article article = this.article;
        String articleTitle = null;
        int articleEyebrowColor = 0;
        int articleGetTitleVisibility = 0;
        int articleLength0ViewVISIBLEViewGONE = 0;
        boolean articleShouldShowTag = false;
        int articleGetEyebrowVisibility = 0;
        String articleGetDisplayTimeStamp = null;
        int articleIsLiveStreamViewVISIBLEViewGONE = 0;
        String articleEyebrow = null;
        String articleFormatDuration = null;
        String articleThumbnailImage = null;
        String articleSummary = null;
        String articleDartPixelUrl = null;
        int articleGetPlayDurationVisibility = 0;
        int articleGetTimeStampVisibility = 0;

        // Mask 0x6 is the article bit plus the full-rebind bit. A listener-only change (0x1) gives
        // 0x1 & 0x6 = 0 and leaves the views alone, while flags 0x6 give 0x6 and rewrite all of
        // them.
        if ((dirtyFlags & 0x6L) != 0) {
                if (article != null) {
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.eyebrowColor
                    articleEyebrowColor = article.getEyebrowColor();
                    // read article.getTitleVisibility()
                    articleGetTitleVisibility = article.getTitleVisibility();
                    // read ((article.summary.length()) > (0)) ? (View.VISIBLE) : (View.GONE)
                    articleLength0ViewVISIBLEViewGONE = article.getSummary().length() > 0 ? View.VISIBLE : View.GONE;
                    // read article.shouldShowTag()
                    articleShouldShowTag = article.shouldShowTag();
                    // read article.getEyebrowVisibility()
                    articleGetEyebrowVisibility = article.getEyebrowVisibility();
                    // read article.getDisplayTimeStamp(timeView)
                    articleGetDisplayTimeStamp = article.getDisplayTimeStamp(this.timeView);
                    // read (article.isLiveStream) ? (View.VISIBLE) : (View.GONE)
                    articleIsLiveStreamViewVISIBLEViewGONE = article.isLiveStream() ? View.VISIBLE : View.GONE;
                    // read article.eyebrow
                    articleEyebrow = article.getEyebrow();
                    // read article.formatDuration()
                    articleFormatDuration = article.formatDuration();
                    // read article.thumbnailImage
                    articleThumbnailImage = article.getThumbnailImage();
                    // read article.summary
                    articleSummary = article.getSummary();
                    // read article.dartPixelUrl
                    articleDartPixelUrl = article.getDartPixelUrl();
                    // read article.getPlayDurationVisibility()
                    articleGetPlayDurationVisibility = article.getPlayDurationVisibility();
                    // read article.getTimeStampVisibility()
                    articleGetTimeStampVisibility = article.getTimeStampVisibility();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The main thumbnail loads dartPixelUrl and the secondary one, further down, loads
                // thumbnailImage.
                BindingAdapterKt.setImageUri(this.thumbnail, articleDartPixelUrl);
                TextViewBindingAdapter.setText(this.titleView, articleTitle);
                this.titleView.setVisibility(articleGetTitleVisibility);
                this.eyebrowView.setVisibility(articleGetEyebrowVisibility);
                BindingAdapterKt.setTextOrResource(this.eyebrowView, articleEyebrow);
                BindingAdapterKt.setTextColorRes(this.eyebrowView, articleEyebrowColor);
                // shouldShowTag sets the eyebrow's clickable flag after clickListener is attached,
                // so a false value keeps eyebrow taps from firing even with a listener in place.
                ViewBindingAdapter.setOnClick(this.eyebrowView, this.clickListener, articleShouldShowTag);
                TextViewBindingAdapter.setText(this.summaryView, articleSummary);
                // The summary's visibility is computed here rather than read from an Article
                // getter. A summary of "" has length 0 and is GONE, while "Live now" has length 8
                // and is VISIBLE. getSummary is read twice, once for the length and once for the
                // text.
                this.summaryView.setVisibility(articleLength0ViewVISIBLEViewGONE);
                BindingAdapterKt.setImageUri(this.secondaryThumbnail, articleThumbnailImage);
                TextViewBindingAdapter.setText(this.timeView, articleGetDisplayTimeStamp);
                this.timeView.setVisibility(articleGetTimeStampVisibility);
                TextViewBindingAdapter.setText(this.durationView, articleFormatDuration);
                this.durationView.setVisibility(articleGetPlayDurationVisibility);
                // isLiveStream true shows the indicator; false hides it with GONE, so it takes no
                // space in the layout.
                this.liveStreamView.setVisibility(articleIsLiveStreamViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full rebind attaches the root listener. The item listener is read on each
            // tap, so a later change needs no reattachment.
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
        // A tap with no listener does nothing. With one, the article goes along as it is, possibly
        // null.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);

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
