/*
 * Concrete binding for the single-ComposeView layout: it locates the view, tags the root and
 * tracks only a full-rebind dirty bit, since there are no expressions to evaluate.
 */
package com.cylara.news.shared.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComposeBasicViewBindingImpl extends ComposeBasicViewBinding  {

    public ComposeBasicViewBindingImpl(Object bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, composeView);
    }

    public ComposeBasicViewBindingImpl(DataBindingComponent component, View view) {
        // One binding slot and no id map: slot 0 is the root view itself, which the next
        // constructor casts to ComposeView.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private ComposeBasicViewBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, (ComposeView) bindings[0]);
        ComposeBasicViewBindingImpl binding = this;
        // All bits set until invalidateAll below replaces them with the single full-rebind bit.
        binding.mDirtyFlags = -1L;
        // Drops the view's layout tag once the view is stored in the field.
        binding.composeView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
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
            // Nothing to bind: executing only clears the dirty bits, so hasPendingBindings reports
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // 0x1: full rebind requested
    public long mDirtyFlags;
}
