/*
 * Concrete trending card binding with no variables. executeBindings only clears the dirty flags,
 * so the text view's contents are never set through this binding.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TrendingCardItemBindingImpl extends TrendingCardItemBinding {

    public long mDirtyFlags;

    public TrendingCardItemBindingImpl(Object _bindingComponent, View _root, TextView cardText) {
        super(_bindingComponent, _root, cardText);
    }

    public TrendingCardItemBindingImpl(DataBindingComponent component, View view) {
        // mapBindings collects one view, the text view used by the private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private TrendingCardItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, (TextView) bindings[0]);
        TrendingCardItemBindingImpl impl = this;
        // -1 keeps everything pending until invalidateAll replaces it with bit 0.
        impl.mDirtyFlags = -1L;
        impl.cardText.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized(this) {
            mDirtyFlags = 0L;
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
            // One bit is enough because there is no variable to track; hasPendingBindings reports
            // true until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no change notification is handled.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

}
