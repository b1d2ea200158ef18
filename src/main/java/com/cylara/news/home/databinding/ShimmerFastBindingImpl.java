package com.cylara.news.home.databinding;

import android.view.View;

import com.cylara.news.ui.view.NbcShimmerView;

/**
 * Binding for the shimmer placeholder with no variables; rebinding only clears the dirty flag.
 */
public class ShimmerFastBindingImpl extends ShimmerFastBinding  {

    public long mDirtyFlags;

    public ShimmerFastBindingImpl(Object bindingComponent, View root, NbcShimmerView shimmerView) {
        super(bindingComponent, root, shimmerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
