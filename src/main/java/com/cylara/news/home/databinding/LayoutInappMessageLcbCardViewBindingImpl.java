/*
 * Binds an Article into the card: variable id 9 stores it and sets bit 0x1, and the bind pass
 * sends the thumbnail image string to the thumbnail view through a shared image adapter and the
 * title into liveText. The constructor maps a six-slot view array, keeps thumbnail and liveText
 * from slots 1 and 2, and forces the first full bind.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.news.core.binding.BindingAdapterKt;
import com.cylara.news.model.Article;
import com.cylara.news.ui.view.ThumbnailView;
import com.nbcuni.telemundostation.tlmd48.R;

public class LayoutInappMessageLcbCardViewBindingImpl extends LayoutInappMessageLcbCardViewBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are other views with ids that the binding locates but does not keep in
        // fields.
        sViewsWithIds.put(R.id.iv_broadcast_play, 3);
        sViewsWithIds.put(R.id.tv_broadcast_live, 4);
        sViewsWithIds.put(R.id.noArticleText, 5);
    }

    public LayoutInappMessageLcbCardViewBindingImpl(Object bindingComponent, View root, ThumbnailView thumbnail,
            TextView liveText) {
        super(bindingComponent, root, thumbnail, liveText);
    }

    public LayoutInappMessageLcbCardViewBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null,
                LayoutInappMessageLcbCardViewBindingImpl.sViewsWithIds));
    }

    private LayoutInappMessageLcbCardViewBindingImpl(DataBindingComponent component, View view,
            Object[] bindings) {
        this(component, view, (ThumbnailView) bindings[1], (TextView) bindings[2]);
        LayoutInappMessageLcbCardViewBindingImpl impl = this;
        ImageView imageView3 = (ImageView) bindings[3];
        TextView textView5 = (TextView) bindings[5];
        TextView textView4 = (TextView) bindings[4];
        impl.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Only the views bound by expressions have their tags cleared.
        impl.thumbnail.setTag(null);
        impl.liveText.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; with no article set, the next pass passes null for both image
                // and title.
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
        // Other ids return false and leave mArticle unchanged.
        if (9 == variableId) {
            this.mArticle = (Article) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Observers of the binding are told of id 9 before the rebind request.
            notifyPropertyChanged(9);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Article article = mArticle;
        String articleTitle = null;
        String articleThumbnailImage = null;

        // Mask 0x3 fires for a new article (0x1) or full invalidation (0x2). A null article leaves
        // both values null, which then reach the image adapter and the text view as null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (article != null) {
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.thumbnailImage
                    articleThumbnailImage = article.getThumbnailImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image is set before the title; both are written on every pass that gets here.
            BindingAdapterKt.setImageUri(this.thumbnail, articleThumbnailImage);
            TextViewBindingAdapter.setText(this.liveText, articleTitle);
        }
    }

    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
    flag mapping end*/
}
