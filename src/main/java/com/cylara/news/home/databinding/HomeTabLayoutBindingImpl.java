/*
 * Binds the tab bar layout by mapping its three-slot view array into the icon and tab fields; with
 * no variables, a bind pass only clears the dirty flag.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.nbcuni.telemundostation.tlmd48.R;

public class HomeTabLayoutBindingImpl extends HomeTabLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Tabs go to slot 1 and the discover icon to slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.discoverIcon, 2);
    }

    public HomeTabLayoutBindingImpl(Object bindingComponent, View root, ImageView discoverIcon, TabLayout tabs) {
        super(bindingComponent, root, discoverIcon, tabs);
    }

    public HomeTabLayoutBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null,
                HomeTabLayoutBindingImpl.sViewsWithIds));
    }

    private HomeTabLayoutBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the parent's parameter order is icon then tabs.
        this(component, view, (ImageView) bindings[2], (TabLayout) bindings[1]);
        HomeTabLayoutBindingImpl impl = this;
        impl.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        impl.setRootTag(view);
        impl.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit marks the layout dirty; the bind pass that follows just resets it.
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
        // No observable fields are registered, so every field change is ignored.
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
