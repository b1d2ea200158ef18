/*
 * Search layout binding whose mapping collects a single slot, the CoordinatorLayout root, with no
 * id table. The private constructor passes null for both maskView and searchContainer, so those
 * fields are null on bindings built through it. invalidateAll only schedules a pass that clears
 * the dirty flags.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class LayoutSearchBindingSw600dpImpl extends LayoutSearchBinding  {

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        return true;
    }

    public LayoutSearchBindingSw600dpImpl(Object bindingComponent, View root,
                     View maskView, FragmentContainerView searchContainer) {
        super(bindingComponent, root, maskView, searchContainer);
    }

    public LayoutSearchBindingSw600dpImpl(DataBindingComponent component, View view) {
        // Only the root is collected, so the bindings array has one element.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private LayoutSearchBindingSw600dpImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Both view fields of the superclass are set to null here.
        this(component, view, null, null);
        LayoutSearchBindingSw600dpImpl impl = this;
        impl.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
    }
}
