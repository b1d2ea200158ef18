/*
 * Shows an Article's title in the title view. setVariable with id 3 stores the article and sets
 * dirty bit 0, while construction and invalidateAll set bit 1. executeBindings snapshots and
 * clears the flags under the lock, then writes the title when either bit is set. The article is
 * not registered for observation, so later changes to it appear only after another setVariable or
 * invalidateAll.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.news.model.Article;

public class UnkownItemBindingImpl extends UnkownItemBinding {

    // bit 0: article changed, bit 1: full rebind requested
    public long mDirtyFlags;

    public UnkownItemBindingImpl(Object _bindingComponent, View _root, TextView titleView) {
        super(_bindingComponent, _root, titleView);
    }

    public UnkownItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private UnkownItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, (TextView) bindings[0]);
        UnkownItemBindingImpl impl = this;
        // -1 keeps hasPendingBindings true until invalidateAll sets the rebind bit.
        impl.mDirtyFlags = -1L;
        impl.titleView.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized(this) {
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Article article = this.article;
        String articleTitle = null;
        // A null article still reaches setText with a null title, which empties the view instead
        // of leaving old text.
        if ((localDirtyFlags & 0x3L) != 0) {
            if (article != null) {
                articleTitle = article.getTitle();
            }

            TextViewBindingAdapter.setText(titleView, articleTitle);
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
        // No observable is registered, so field changes are never handled here.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            this.article = (Article) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies listeners of property id 3, the same id this method accepts.
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
