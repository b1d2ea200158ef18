/*
 * Binds the large-screen portrait layout of the war-top dialog. It is driven by the same article
 * bit, masks and view writes as the phone variant, but maps its views differently. setArticle sets
 * bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock and,
 * when bit 0x1 or 0x2 is set, copies ten article values into five views. In this layout close and
 * constraintLayout6 are null.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.news.core.binding.BindingAdapterKt;
import com.cylara.news.model.Article;
import com.cylara.news.ui.view.ThumbnailView;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentWarTopDialogBindingSw600dpImpl extends FragmentWarTopDialogBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Four ids mapped to slots 6 to 9. Slots 0 to 5 are tagged views, and slot 0 is a
        // MaterialCardView that no field keeps.
        sViewsWithIds.put(R.id.warTop, 6);
        sViewsWithIds.put(R.id.close, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.seeFullStory, 9);
    }
    // dirty flags: 0x1L article, 0x2L full rebind
    public long mDirtyFlags;

    public FragmentWarTopDialogBindingSw600dpImpl(Object bindingComponent, View root, ImageView background,
            TextView captionText, ImageView close, MotionLayout constraintLayout6, TextView description,
            Button seeFullStory, TextView subtitleText, ThumbnailView thumbnail, TextView titleText,
            ConstraintLayout warTop) {
        super(bindingComponent, root, background, captionText, close, constraintLayout6, description, seeFullStory,
                subtitleText, thumbnail, titleText, warTop);
    }

    public FragmentWarTopDialogBindingSw600dpImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Ten slots here against eleven in the phone variant, because only four views are found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentWarTopDialogBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // background comes from slot 7. close and constraintLayout6 are passed as null, so code
        // using those base fields must check for null.
        this(bindingComponent, root, (android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[3], null, null, (android.widget.TextView) bindings[2], (android.widget.Button) bindings[9], (android.widget.TextView) bindings[4], (com.cylara.news.ui.view.ThumbnailView) bindings[1], (android.widget.TextView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]);
        mDirtyFlags = -1L;
        // Tags are cleared on the tagged views, including the card in slot 0, which is not stored.
        this.subtitleText.setTag(null);
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.description.setTag(null);
        this.thumbnail.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        // Overwrites the -1 start value with the full-rebind bit 0x2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 3 is the only variable. Other ids return false.
        if (3 == variableId) {
            setArticle((Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setArticle(Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Bits accumulate with OR until executeBindings reads and clears them, so several calls
        // lead to one pass using the last article.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so only setArticle or invalidateAll cause a refresh.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset share one lock, so a bit set by a concurrent setter is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleImageUrl = null;
        java.lang.String articleTitle = null;
        java.lang.String articleTimeStamp = null;
        // Ints default to 0, which as a visibility means View.VISIBLE, whenever the article is
        // null.
        int articleBreakingNewsBg = 0;
        int articleTitleVisibility = 0;
        java.lang.String articleEndOfDay = null;
        int articleImageVisibility = 0;
        Article article = mArticle;
        int articleSubtitleVisibility = 0;
        java.lang.String articleBreakingNewsText = null;
        int articleBreakingNewsVisibility = 0;

        // For example, with flags 0x1 after setArticle, 0x1 & 0x3 is 1, so the article is read. If
        // the article is null, the strings stay null and the ints stay 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (article != null) {
                    // read article.imageUrl
                    articleImageUrl = article.getImageUrl();
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.timeStamp
                    articleTimeStamp = article.getTimeStamp();
                    // read article.breakingNewsBg
                    articleBreakingNewsBg = article.getBreakingNewsBg();
                    // read article.titleVisibility
                    articleTitleVisibility = article.getTitleVisibility();
                    // read article.endOfDay
                    articleEndOfDay = article.getEndOfDay();
                    // read article.imageVisibility()
                    articleImageVisibility = article.imageVisibility();
                    // read article.subtitleVisibility
                    articleSubtitleVisibility = article.getSubtitleVisibility();
                    // read article.breakingNewsText
                    articleBreakingNewsText = article.getBreakingNewsText();
                    // read article.breakingNewsVisibility
                    articleBreakingNewsVisibility = article.getBreakingNewsVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Same view mapping as the phone layout: breaking-news visibility drives titleText and
            // imageVisibility drives description.
            TextViewBindingAdapter.setText(this.captionText, articleTitle);
            this.captionText.setVisibility(articleTitleVisibility);
            this.description.setVisibility(articleImageVisibility);
            // The description view's background resource and text both come from the breaking-news
            // getters.
            BindingAdapterKt.setBackgroundRes(articleBreakingNewsBg, this.description);
            BindingAdapterKt.setTextOrResource(this.description, articleBreakingNewsText);
            TextViewBindingAdapter.setText(this.subtitleText, articleEndOfDay);
            this.subtitleText.setVisibility(articleSubtitleVisibility);
            // The image URL goes to the thumbnail through the shared adapter, even when it is
            // null.
            BindingAdapterKt.setImageUri(this.thumbnail, articleImageUrl);
            TextViewBindingAdapter.setText(this.titleText, articleTimeStamp);
            this.titleText.setVisibility(articleBreakingNewsVisibility);
        }
    }
}
