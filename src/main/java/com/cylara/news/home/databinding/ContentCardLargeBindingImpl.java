/*
 * Binds an article and a click listener to the large content card. setVariable stores the listener
 * (id 11, bit 0x1) or the article (id 3, bit 0x2) and schedules a rebind, while invalidateAll sets
 * bit 0x4. When the article or everything is dirty, executeBindings copies the article's texts,
 * images, colours and visibilities into the card views, and it attaches the card click callback
 * only on a full rebind. Clicks come back through _internalCallbackOnClick, which reads the
 * current article and listener at click time.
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

public class ContentCardLargeBindingImpl extends ContentCardLargeBinding implements OnClickListener.Listener {

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only these two views need an id lookup; slot 0 is the root, and slots 1 to 8 hold the
        // views handed to the parent constructor.
        sViewsWithIds.put(R.id.videoPlayIcon, 9);
        sViewsWithIds.put(R.id.horizontalBarrier, 10);
    }

    public final ConstraintLayout rootLayout;
    // Click on the eyebrow (source id 2)
    public final OnClickListener mCallback4;
    // Click on the whole card (source id 1)
    public final OnClickListener mCallback3;

    public long mDirtyFlags = -1L;

    public ContentCardLargeBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Eleven slots are needed: the root at 0, the eight card views at 1 to 8, and the two ids
        // mapped above.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ContentCardLargeBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[7]
            , (ThumbnailView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ThumbnailView) bindings[2]
            , (TextView) bindings[6]
            );
        Barrier horizontalBarrier = (Barrier) bindings[10];
        ImageView videoPlayIcon = (ImageView) bindings[9];
        // Clears each bound view's binding tag now that mapping has read it.
        this.linkoutIcon.setTag(null);
        this.largeImage.setTag(null);
        this.playDuration.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.eyebrow.setTag(null);
        this.subtitle.setTag(null);
        this.thumbnail.setTag(null);
        this.timeStamp.setTag(null);
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on: 2 for
        // the eyebrow and 1 for the card.
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // This runs last, after the callbacks exist, because the first bind attaches mCallback3 to
        // the root.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the full-rebind bit, while 0x1 and 0x2 mark the listener and the article.
            mDirtyFlags = 4L;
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
        // 11 is the id of the listener variable, 3 the id of the article variable
        if (11 == variableId) {
            // Only bit 0x1 is set, and neither mask in executeBindings tests it, so no view is
            // rewritten; the callbacks pick up the new listener when clicked.
            this.mListener = (NewsFeedAdapter.OnItemClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else {
            // Ids other than 11 and 3 are rejected with false.
            if (3 != variableId) {
                return false;
            }
            this.mArticle = (Article) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setVariable that arrives mid-bind
            // set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int articleIconResId = 0;
        String articleThumbnailImage = null;
        String articleDartPixelUrl = null;
        Article article = mArticle;
        String articleTitle = null;
        String articleSubtitle = null;
        String articleEyebrow = null;
        int articleSubtitleVisibility = 0;
        int articleTitleVisibility = 0;
        int articlePlayDurationVisibility = 0;
        int articleLinkoutVisibility = 0;
        String articleDisplayTimeStamp = null;
        int articleEyebrowVisibility = 0;
        String articleFormatDuration = null;
        int articleTimeStampVisibility = 0;
        int articleEyebrowColor = 0;
        boolean articleShouldShowTag = false;

        // Mask 0x6 means the article or everything changed. For example, setting a new article
        // leaves the flags at 0x2, so this block runs; since 0x2 & 0x4 is 0, the card click
        // listener is not reattached.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null article, every value keeps its default from above: null strings, 0
                // for the visibilities and the icon resource, and false for the tag flag.
                if (article != null) {
                    articleIconResId = article.getIconResId();
                    articleThumbnailImage = article.getThumbnailImage();
                    articleDartPixelUrl = article.getDartPixelUrl();
                    articleTitle = article.getTitle();
                    articleSubtitle = article.getSubtitle();
                    articleEyebrow = article.getEyebrow();
                }

                if (article != null) {
                    articleSubtitleVisibility = article.getSubtitleVisibility();
                    articleTitleVisibility = article.getTitleVisibility();
                    articlePlayDurationVisibility = article.getPlayDurationVisibility();
                    articleLinkoutVisibility = article.getLinkoutVisibility();
                    // The timestamp view itself is passed to the article's formatter.
                    articleDisplayTimeStamp = article.getDisplayTimeStamp(timeStamp);
                    articleEyebrowVisibility = article.getEyebrowVisibility();
                    articleTimeStampVisibility = article.getTimeStampVisibility();
                    articleEyebrowColor = article.getEyebrowColor();
                    articleShouldShowTag = article.shouldShowTag();
                }
                if (article != null) {
                    articleFormatDuration = article.formatDuration();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.linkoutIcon.setVisibility(articleLinkoutVisibility);
            this.linkoutIcon.setImageResource(articleIconResId);
            BindingAdapterKt.setImageUri(this.largeImage, articleDartPixelUrl);
            TextViewBindingAdapter.setText(this.playDuration, articleFormatDuration);
            this.playDuration.setVisibility(articlePlayDurationVisibility);
            TextViewBindingAdapter.setText(this.title, articleTitle);
            this.title.setVisibility(articleTitleVisibility);
            this.eyebrow.setVisibility(articleEyebrowVisibility);
            BindingAdapterKt.setTextOrResource(this.eyebrow, articleEyebrow);
            BindingAdapterKt.setTextColorRes(this.eyebrow, articleEyebrowColor);
            // The eyebrow gets mCallback4, and its clickability comes from shouldShowTag; with a
            // null article that value is false.
            ViewBindingAdapter.setOnClick(this.eyebrow, mCallback4, articleShouldShowTag);
            TextViewBindingAdapter.setText(this.subtitle, articleSubtitle);
            this.subtitle.setVisibility(articleSubtitleVisibility);
            BindingAdapterKt.setImageUri(this.thumbnail, articleThumbnailImage);
            TextViewBindingAdapter.setText(this.timeStamp, articleDisplayTimeStamp);
            this.timeStamp.setVisibility(articleTimeStampVisibility);
        }
        // Only a full rebind attaches the card listener. mCallback3 never changes, so later
        // article or listener updates need not repeat it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // On a card click, the article, which may be null, goes to onItemClick; nothing happens
        // while no listener is set.
        if (sourceId == 1) {
            Article article = mArticle;
            NewsFeedAdapter.OnItemClickListener listener = mListener;
            if (listener != null) {
                listener.onItemClick(article);
            }
        }
        else if (sourceId == 2) {
            // On an eyebrow click, the same lookup happens, but the article goes to
            // onItemSelected.
            Article article = mArticle;
            NewsFeedAdapter.OnItemClickListener listener = mListener;
            if (listener != null) {
                listener.onItemSelected(article);
            }
        }
    }
}
