/*
 * Binds the web view layout, which has a single slot and no binding expressions. It accepts an
 * htmlModel variable but never stores it, so executeBindings has nothing to write. The only state
 * is mDirtyFlags: invalidateAll sets it, and executeBindings clears it.
 */
package com.cylara.news.shared.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.ui.model.CustomHtml;

public class LayoutWebviewBindingImpl extends LayoutWebviewBinding {

    public LayoutWebviewBindingImpl(Object bindingComponent, View root, FrameLayout frameLayout) {
        super(bindingComponent, root, frameLayout);
    }

    public LayoutWebviewBindingImpl(DataBindingComponent component, View view) {
        // One slot, with no includes and no id table, so the FrameLayout is slot 0.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private LayoutWebviewBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, (FrameLayout) bindings[0]);
        LayoutWebviewBindingImpl binding = this;
        binding.mDirtyFlags = -1L;
        binding.frameLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit. Nothing reads it beyond hasPendingBindings.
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
        // 5 is the id of the htmlModel variable, which no binding expression reads
        if (5 == variableId) {
            CustomHtml htmlModel = (CustomHtml) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire bind, which makes hasPendingBindings return false
            // afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
