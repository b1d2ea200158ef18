/*
 * Shows an Article's title and thumbnail image in a floating panel. setArticle, also reached
 * through setVariable with id 3, sets dirty bit 0, while construction and invalidateAll set bit 1.
 * executeBindings copies and clears the flags under the lock and, if either bit was set, writes
 * both values. The close view is only wired into the binding here, and nothing in this class binds
 * data to it.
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

import com.cylara.news.core.binding.BindingAdapterKt;
import com.cylara.news.model.Article;
import com.cylara.news.ui.view.ThumbnailView;
import com.nbcuni.telemundostation.tlmd48.R;

public class WatchReadFloatingLayoutBindingImpl extends WatchReadFloatingLayoutBinding {

    // bit 0: article changed, bit 1: full rebind requested
    public long mDirtyFlags;
    /**
     * Maps three view ids that carry no binding tag to slots 3, 4 and 5 of the bindings array that
     * mapBindings fills.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.watchAndReadPlayIcon, 3);
        viewIdIndices.put(com.comscore.R.id.title, 4);
        viewIdIndices.put(R.id.watchReadClose, 5);
    }

    public WatchReadFloatingLayoutBindingImpl(Object _bindingComponent, View _root, TextView titleView, ThumbnailView thumbnail, ImageView closeView) {
        super(_bindingComponent, _root, titleView, thumbnail, closeView);
    }

    public WatchReadFloatingLayoutBindingImpl(DataBindingComponent component, View view) {
        // Six slots are used: 0 is the root constraint layout, 1 and 2 are the tagged thumbnail
        // and title, and 3 to 5 come from viewIdIndices.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null,
                WatchReadFloatingLayoutBindingImpl.viewIdIndices));
    }

    private WatchReadFloatingLayoutBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The close view comes from id slot 5 rather than from a tag.
        this(component, view, (TextView) bindings[2], (ThumbnailView) bindings[1], (ImageView) bindings[5]);
        WatchReadFloatingLayoutBindingImpl impl = this;
        TextView textView4 = (TextView) bindings[4];
        ImageView imageView3 = (ImageView) bindings[3];
        // Starts fully pending; invalidateAll then narrows the flags to the rebind bit.
        impl.mDirtyFlags = -1L;
        impl.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.thumbnail.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
    }

    @Override
    public final void setArticle(Article article) {
        this.article = article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 matches the id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized(this) {
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Article article = this.article;
        String articleThumbnailImage = null;
        String articleTitle = null;
        // For example, right after construction the flags are 0x2, so with no article set both
        // adapters are called with null values.
        if ((localDirtyFlags & 0x3L) != 0) {
            if (article != null) {
                articleThumbnailImage = article.getThumbnailImage();
                articleTitle = article.getTitle();
            }

            TextViewBindingAdapter.setText(titleView, articleTitle);
            BindingAdapterKt.setImageUri(thumbnail, articleThumbnailImage);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setArticle((Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
