/*
 * Binds the team picker layout from a two-slot view array with the list in slot 1; it has no
 * variables or observed fields, so its passes only track and clear a dirty flag.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nbcuni.telemundostation.tlmd48.R;

public class LayourTeamPickerViewBindingImpl extends LayourTeamPickerViewBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list id maps to slot 1; slot 0 is the linear layout root.
        sViewsWithIds.put(R.id.teamPickerList, 1);
    }

    public LayourTeamPickerViewBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public LayourTeamPickerViewBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null,
                LayourTeamPickerViewBindingImpl.sViewsWithIds));
    }

    private LayourTeamPickerViewBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // No observable fields are registered with the base class.
        this(component, view, 0);
        LayourTeamPickerViewBindingImpl impl = this;
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        impl.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding before the first invalidation so the binding can be
        // found from its view.
        impl.setRootTag(view);
        impl.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is only the full-rebind case.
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
        // With no observed fields there is nothing to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
