/*
 * Binds a variant of the tab bar layout that has no discover icon: only the tab layout is mapped,
 * from a two-slot array, and the icon field is left null. Otherwise the dirty flag handling
 * matches the other tab bar binding, with nothing bound in each pass.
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

public class HomeTabLayoutBindingSw600dpImpl extends HomeTabLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the tabs view has a mapped id, in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
    }

    public HomeTabLayoutBindingSw600dpImpl(Object bindingComponent, View root, ImageView discoverIcon, TabLayout tabs) {
        super(bindingComponent, root, discoverIcon, tabs);
    }

    public HomeTabLayoutBindingSw600dpImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null,
                HomeTabLayoutBindingSw600dpImpl.sViewsWithIds));
    }

    private HomeTabLayoutBindingSw600dpImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Passing null for the icon means code reading discoverIcon through this binding must
        // handle null.
        this(component, view, null, (TabLayout) bindings[1]);
        HomeTabLayoutBindingSw600dpImpl impl = this;
        // Replaced by the single dirty bit when invalidateAll runs below.
        impl.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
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
            // Stays true from construction until the first bind pass clears the flag.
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

    public long mDirtyFlags;
}
