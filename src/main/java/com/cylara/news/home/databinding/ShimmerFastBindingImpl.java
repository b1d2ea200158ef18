/*
 * Maps a two-slot placeholder layout into the shimmer binding: slot 0 becomes shimmerView and slot
 * 1, cast to LinearLayout, only has its tag cleared. No variables exist, so a binding pass only
 * resets the dirty flag that invalidateAll set.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.ui.view.NbcShimmerView;

public class ShimmerFastBindingImpl extends ShimmerFastBinding  {

    public long mDirtyFlags;

    public ShimmerFastBindingImpl(Object bindingComponent, View root, NbcShimmerView shimmerView) {
        super(bindingComponent, root, shimmerView);
    }

    public ShimmerFastBindingImpl(DataBindingComponent component, View view) {
        // No id table is given, so both slots are found by binding tags; the count of 2 must cover
        // index 1 used below.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private ShimmerFastBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, (NbcShimmerView) bindings[0]);
        ShimmerFastBindingImpl impl = this;
        impl.mDirtyFlags = -1L;
        ((LinearLayout) bindings[1]).setTag(null);
        impl.shimmerView.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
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

    /**
     * Every id is reported as set and nothing is stored.
     */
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
