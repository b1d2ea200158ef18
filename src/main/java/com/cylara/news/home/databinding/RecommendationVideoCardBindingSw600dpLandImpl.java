/*
 * Binds an Article and a click listener to the card used on wide landscape screens. setVariable
 * stores the article under flag 0x1 or the listener under flag 0x2 and requests a rebind;
 * invalidateAll sets 0x4. executeBindings rewrites the text, visibility and color when the article
 * or invalidate bit is set, and attaches the two click callbacks only on invalidate. Each click
 * calls back into _internalCallbackOnClick, which reads the current article and listener at click
 * time.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.core.binding.BindingAdapterKt;
import com.cylara.news.home.generated.callback.OnClickListener;
import com.cylara.news.model.Article;

public class RecommendationVideoCardBindingSw600dpLandImpl extends RecommendationVideoCardBinding implements OnClickListener.Listener {

    // click callbacks: id 1 for the whole card, id 2 for the action view
    public final OnClickListener mboundView01;
    public final OnClickListener mboundView0;

    public RecommendationVideoCardBindingSw600dpLandImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: the root layout at 0, then the action, subtitle and label text views at 1, 2
        // and 3; no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private RecommendationVideoCardBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title, image and thumbnail views are null in this layout, so code that uses this
        // binding must not touch them.
        super(bindingComponent, root
            , null
            , (TextView) bindings[2]
            , null
            , (TextView) bindings[1]
            , null
            , (TextView) bindings[3]
            , (View) bindings[0]
            );
        this.subtitleView.setTag(null);
        this.actionView.setTag(null);
        this.labelView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built after setRootTag but before invalidateAll, so both callbacks exist when the first
        // pass attaches them.
        mboundView01 = new OnClickListener(this, 1);
        mboundView0 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both masks in executeBindings, so the first pass binds the article
                // and attaches the click callbacks.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the article and id 11 the listener; any other id returns false.
        if (3 == variableId) {
            this.mArticle = (Article) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else if (11 == variableId) {
            this.mItemClickListener = (NewsFeedAdapter.OnItemClickListener) variable;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String articleEyebrow = null;
        String articleTitle = null;
        // With a null article, these ints stay 0, which is View.VISIBLE, so all three views are
        // shown with null text.
        int articleEyebrowVisibility = 0;
        int articleEyebrowColor = 0;
        Article article = mArticle;
        int articleTimeStampVisibility = 0;
        String displayTimeStampLabelViewArticleToString = null;
        int articleTitleVisibility = 0;

        // Runs for the article bit 0x1 or the invalidate bit 0x4, such as 0x1 & 0x5 = 1; the
        // listener bit 0x2 is excluded.
        if ((dirtyFlags & 0x5L) != 0) {
                // The label view itself is passed in to produce the displayed time stamp.
                if (article != null) {
                    // read article.eyebrowVisibility
                    articleEyebrowVisibility = article.getEyebrowVisibility();
                    // read article.getDisplayTimeStamp(labelView)
                    displayTimeStampLabelViewArticleToString = article.getDisplayTimeStamp(labelView);
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.eyebrow
                    articleEyebrow = article.getEyebrow();
                    // read article.eyebrowColor
                    articleEyebrowColor = article.getEyebrowColor();
                    // read article.titleVisibility
                    articleTitleVisibility = article.getTitleVisibility();
                    // read article.timeStampVisibility
                    articleTimeStampVisibility = article.getTimeStampVisibility();
                }
        }
        // The subtitle view shows the article title, and the action view shows the eyebrow text
        // with its color.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, articleTitle);
            this.subtitleView.setVisibility(articleTitleVisibility);
            this.actionView.setVisibility(articleEyebrowVisibility);
            BindingAdapterKt.setTextOrResource(this.actionView, articleEyebrow);
            BindingAdapterKt.setTextColorRes(this.actionView, articleEyebrowColor);
            TextViewBindingAdapter.setText(this.labelView, displayTimeStampLabelViewArticleToString);
            this.labelView.setVisibility(articleTimeStampVisibility);
        }
        // Listeners are attached only on invalidate. Setting an article or listener later does not
        // reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionView.setOnClickListener(mboundView0);
            this.rootLayout.setOnClickListener(mboundView01);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // The whole card goes to onItemClick. A null listener makes the click do nothing, while a
        // null article is passed through as it is.
        if (sourceId == 1) {
            Article article = mArticle;
            NewsFeedAdapter.OnItemClickListener itemClickListener = mItemClickListener;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(article);
                }
            }
        else if (sourceId == 2) {
            Article article = mArticle;
            NewsFeedAdapter.OnItemClickListener itemClickListener = mItemClickListener;
            if (itemClickListener != null) {
                itemClickListener.onItemSelected(article);
            }
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): itemClickListener
    flag mapping end*/
}
