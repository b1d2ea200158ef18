/*
 * Binds an Article and an item listener to a medium feed card with two thumbnails, several text
 * lines, a category label and an icon. Values set through setVariable mark dirty bits and request
 * a rebind. executeBindings consumes the bits under the lock and writes article values to the
 * views, loading dartPixelUrl into the main thumbnail and thumbnailImage into the secondary one.
 * Taps on the category label and on the card route, via source ids 2 and 1, to onItemSelected and
 * onItemClick.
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

public class ContentCardMediumBindingImpl extends ContentCardMediumBinding implements OnClickListener.Listener {

    /**
     * Only the barrier is located by id, in slot 8. mapBindings fills slots 0 to 7 from view tags,
     * giving 9 slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontalBarrier, 8);
    }
    public final ConstraintLayout rootLayout;
    public final OnClickListener cardClickListener;
    public final OnClickListener rootClickListener;
    /* flag mapping
        flag 0 (0x1L): itemClickListener
        flag 1 (0x2L): article
        flag 2 (0x4L): full rebind
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public ContentCardMediumBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ContentCardMediumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the root first and the binding component last, so the arguments are
        // reordered here. Slot 0, the root layout, stays in this class because the base class has
        // no field for it.
        super(root
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (ThumbnailView) bindings[1]
            , (ThumbnailView) bindings[4]
            , bindingComponent);
        Barrier barrier = (Barrier) bindings[8];
        // Mapped views have their tags cleared, and setRootTag stores this binding on the root.
        this.thumbnail.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.categoryView.setTag(null);
        this.secondaryThumbnail.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        cardClickListener = new OnClickListener(this, 2);
        rootClickListener = new OnClickListener(this, 1);
        // Flags go from the initial -1 to exactly 0x4 here. That is enough for the first
        // executeBindings to bind the article and attach the root click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own passes every check in executeBindings, so overwriting pending
                // bits rather than OR-ing them loses no work.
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
        // Only ids 11 (listener) and 3 (article) are accepted. For any other id, nothing is
        // stored, no bit is set and false is returned.
        boolean variableSet = true;
        // 11: item click listener, 3: article
        if (11 == variableId) {
            this.itemClickListener = (NewsFeedAdapter.OnItemClickListener) variable;
            // Each variable owns one bit. It is ORed in under the lock that executeBindings uses
            // to read and clear the flags, so two changes made before one pass are both seen.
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
        // Reading and zeroing the flags together means a variable set during the view updates
        // below marks new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null article leaves every local at its default. Text and image sources become null,
        // and every visibility becomes 0, which is View.VISIBLE.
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
        String articleThumbnailImage = null;
        String articleDartPixelUrl = null;
        int articleGetTimeStampVisibility = 0;
        int articleGetPlayDurationVisibility = 0;

        // Mask 0x6 is the article bit 0x2 plus the full-rebind bit 0x4. Flags 0x1 from a listener
        // change alone give 0 and skip all view writes, while 0x2 or 0x4 rebinds every view.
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
                    // read article.thumbnailImage
                    articleThumbnailImage = article.getThumbnailImage();
                    // read article.dartPixelUrl
                    articleDartPixelUrl = article.getDartPixelUrl();
                    // read article.getTimeStampVisibility()
                    articleGetTimeStampVisibility = article.getTimeStampVisibility();
                    // read article.getPlayDurationVisibility()
                    articleGetPlayDurationVisibility = article.getPlayDurationVisibility();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The main thumbnail loads dartPixelUrl and the secondary one, further down, loads
                // thumbnailImage. A null URL is passed straight to BindingAdapterKt.setImageUri.
                BindingAdapterKt.setImageUri(this.thumbnail, articleDartPixelUrl);
                TextViewBindingAdapter.setText(this.titleView, articleFormatDuration);
                this.titleView.setVisibility(articleGetPlayDurationVisibility);
                TextViewBindingAdapter.setText(this.subtitleView, articleTitle);
                this.subtitleView.setVisibility(articleGetTitleVisibility);
                this.imageView.setVisibility(articleGetLinkoutVisibility);
                this.imageView.setImageResource(articleIconResId);
                this.categoryView.setVisibility(articleGetEyebrowVisibility);
                BindingAdapterKt.setTextOrResource(this.categoryView, articleEyebrow);
                BindingAdapterKt.setTextColorRes(this.categoryView, articleEyebrowColor);
                // Clickability follows shouldShowTag, so when it is false the category label does
                // not react to taps even though cardClickListener is attached.
                ViewBindingAdapter.setOnClick(this.categoryView, this.cardClickListener, articleShouldShowTag);
                BindingAdapterKt.setImageUri(this.secondaryThumbnail, articleThumbnailImage);
                TextViewBindingAdapter.setText(this.timeView, articleGetDisplayTimeStamp);
                this.timeView.setVisibility(articleGetTimeStampVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The root listener is set once per full rebind. It reads itemClickListener only when
            // tapped, so a later listener swap takes effect without rebinding.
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
        // A tap with no listener set does nothing. Otherwise the article, null or not, goes to
        // onItemSelected for source id 2 or to onItemClick for id 1.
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
