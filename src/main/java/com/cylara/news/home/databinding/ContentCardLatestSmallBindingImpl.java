/*
 * Binds one Article and one NewsFeedAdapter.OnItemClickListener to a compact feed card that shows
 * a timeline, a first-post checkbox, an eyebrow label, a title, a time, a duration and an icon.
 * setVariable stores a value, sets its dirty bit and requests a rebind. executeBindings later
 * reads and clears those bits under the same lock and pushes article values into the views. Taps
 * on the card and on the eyebrow go through two OnClickListener objects built with source ids 1
 * and 2, which lead back to _internalCallbackOnClick and on to whichever item listener is set at
 * tap time.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.core.binding.BindingAdapterKt;
import com.cylara.news.home.generated.callback.OnClickListener;
import com.cylara.news.model.Article;
import com.nbcuni.telemundostation.tlmd48.R;

public class ContentCardLatestSmallBindingImpl extends ContentCardLatestSmallBinding implements OnClickListener.Listener {

    /**
     * Views located by id instead of by binding tag, each paired with its slot in the array from
     * mapBindings. Slots 0 to 7 hold the tagged views and slots 8 to 11 hold these four.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timelineBottom, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.horizontalBarrier, 10);
        sViewsWithIds.put(R.id.horizontalDivider, 11);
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

    /**
     * mapBindings walks the inflated root and fills a 12-slot array, using view tags for slots 0
     * to 7 and sViewsWithIds for slots 8 to 11. The private constructor then casts each slot to
     * the view type the base class expects.
     */
    public ContentCardLatestSmallBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ContentCardLatestSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (View) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (View) bindings[8]
            , (CheckBox) bindings[2]
            , (View) bindings[1]
            , (TextView) bindings[4]
            );
        Guideline guideline = (Guideline) bindings[9];
        Barrier barrier = (Barrier) bindings[10];
        this.imageView.setTag(null);
        this.durationView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.eyebrowView.setTag(null);
        this.timeView.setTag(null);
        this.checkBox.setTag(null);
        this.firstPostView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        cardClickListener = new OnClickListener(this, 2);
        rootClickListener = new OnClickListener(this, 1);
        // The field initializer leaves the flags at -1, and invalidateAll replaces them with 0x4.
        // The first executeBindings therefore runs both the article pass and the root listener
        // hookup, even before any variable is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits. Nothing is lost, because 0x4
                // alone passes both the 0x6 check and the 0x4 check in executeBindings.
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
        // Variable id 11 carries the listener and id 3 the article. Any other id changes nothing
        // and returns false, so the caller knows this layout has no such variable. A value of the
        // wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        // 11: item click listener, 3: article
        if (11 == variableId) {
            this.itemClickListener = (NewsFeedAdapter.OnItemClickListener) variable;
            synchronized(this) {
                // OR-ing keeps earlier bits, so a listener change and an article change made
                // before the pending rebind runs are both still set when executeBindings reads
                // them. notifyPropertyChanged then informs observers of this binding, and
                // requestRebind schedules that pass.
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
        // No field of this binding is observed, so there is never a field change to report and
        // nothing here triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setVariable that lands while the
        // views are being updated therefore sets fresh bits and causes another pass, rather than
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When article is null, the locals below keep their defaults: null text, false, resource
        // id 0 and visibility 0, which equals View.VISIBLE. Those defaults are what the views then
        // receive.
        Article article = this.article;
        boolean articleIsFirstPost = false;
        String articleTitle = null;
        int articleIsFirstPostViewGONEViewVISIBLE = 0;
        int articleEyebrowColor = 0;
        boolean articleShouldShowTag = false;
        int articleGetLinkoutVisibility = 0;
        int articleGetEyebrowVisibility = 0;
        String articleGetDisplayTimeStamp = null;
        String articleEyebrow = null;
        int articleIconResId = 0;
        String articleFormatDuration = null;
        int articleGetTimeStampVisibility = 0;
        int articleGetPlayDurationVisibility = 0;

        // Mask 0x6 covers the article bit 0x2 and the full-rebind bit 0x4. A listener-only change
        // (flags 0x1) gives 0x1 & 0x6 = 0 and touches no view, since the listener is read only
        // when a tap happens. Flags 0x3 give 0x2 and rebind every view.
        if ((dirtyFlags & 0x6L) != 0) {
                if (article != null) {
                    // read article.isFirstPost
                    articleIsFirstPost = article.isFirstPost();
                    // read article.title
                    articleTitle = article.getTitle();
                    // read (article.isFirstPost) ? (View.GONE) : (View.VISIBLE)
                    articleIsFirstPostViewGONEViewVISIBLE = articleIsFirstPost ? View.GONE : View.VISIBLE;
                    // read article.eyebrowColor
                    articleEyebrowColor = article.getEyebrowColor();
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
                    // read article.getTimeStampVisibility()
                    articleGetTimeStampVisibility = article.getTimeStampVisibility();
                    // read article.getPlayDurationVisibility()
                    articleGetPlayDurationVisibility = article.getPlayDurationVisibility();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.imageView.setVisibility(articleGetLinkoutVisibility);
                this.imageView.setImageResource(articleIconResId);
                TextViewBindingAdapter.setText(this.durationView, articleFormatDuration);
                this.durationView.setVisibility(articleGetPlayDurationVisibility);
                this.eyebrowView.setVisibility(articleGetEyebrowVisibility);
                BindingAdapterKt.setTextOrResource(this.eyebrowView, articleEyebrow);
                BindingAdapterKt.setTextColorRes(this.eyebrowView, articleEyebrowColor);
                // setOnClick installs cardClickListener and then sets clickable from
                // shouldShowTag. Installing a listener makes a view clickable, so this explicit
                // flag is what lets a false shouldShowTag turn eyebrow taps off.
                ViewBindingAdapter.setOnClick(this.eyebrowView, this.cardClickListener, articleShouldShowTag);
                TextViewBindingAdapter.setText(this.timeView, articleGetDisplayTimeStamp);
                this.timeView.setVisibility(articleGetTimeStampVisibility);
                // isFirstPost drives two views in opposite ways. For a first post the checkbox is
                // checked and firstPostView is GONE; otherwise the checkbox is unchecked and the
                // view is VISIBLE. CompoundButtonBindingAdapter.setChecked calls setChecked only
                // when the state differs.
                CompoundButtonBindingAdapter.setChecked(this.checkBox, articleIsFirstPost);
                this.firstPostView.setVisibility(articleIsFirstPostViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.titleView, articleTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full rebind (bit 0x4) attaches the root listener. That listener is final and
            // the dispatch looks up the item listener at tap time, so later variable changes never
            // need to reattach it.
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
        // With no listener set, either tap is ignored. Otherwise the article is passed on as it is
        // and may be null.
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
