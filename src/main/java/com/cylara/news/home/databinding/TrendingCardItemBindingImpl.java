package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * This binding has no variables, so it never writes to its text view.
 */
public class TrendingCardItemBindingImpl extends TrendingCardItemBinding {

    public long mDirtyFlags;

    public TrendingCardItemBindingImpl(Object _bindingComponent, View _root, TextView cardText) {
        super(_bindingComponent, _root, cardText);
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
            // The flag only reports a pending binding until the next execution clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as accepted even though none is stored.
        boolean variableSet = true;
            return variableSet;
    }

}
