/*
 * Binds a news fragment layout made of a coordinator, an app bar, a toolbar, a divider, a pager
 * and one included tab-layout binding. The static tables tell mapBindings to fill 6 slots and say
 * which slot each include or view id goes into. The private constructor casts those slots for the
 * base class and passes null for the content, drawer, navigation view and search navigation
 * arguments. No variables are bound, so the other methods keep one dirty-flag word and forward
 * invalidation, lifecycle and rebinding to the included tab layout.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.cylara.news.ui.view.NbcDrawerLayout;
import com.cylara.news.ui.view.NbcMaterialToolbar;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentNewsBindingImpl extends FragmentNewsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the constructor reads slot 0 as the coordinator, slot 1 as the app bar that
        // hosts the include, slot 2 as the included tab layout, and slots 3 to 5 from the id table
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1 is the parent of the include, and home_tab_layout is bound into slot 2, so the
        // constructor reads slot 2 as a HomeTabLayoutBinding rather than as a View.
        sIncludes.setIncludes(1, 
            new String[] {"home_tab_layout"},
            new int[] {2},
            new int[] {R.layout.home_tab_layout});
        // Views found by id, each mapped to its slot; for example the pager id goes to slot 5,
        // which the constructor casts to ViewPager2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.headerDivider, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    /**
     * Takes views that are already resolved and hands them straight to the base class; the
     * inflation constructors below end up here.
     */
    public FragmentNewsBindingImpl(Object bindingComponent, View root, AppBarLayout appBar, CoordinatorLayout content,
            CoordinatorLayout coordinator, NbcDrawerLayout drawerLayout, View headerDivider,
            NavigationView navigationView, ConstraintLayout searchNavigation, HomeTabLayoutBinding tabLayout,
            NbcMaterialToolbar toolbar, ViewPager2 viewPager) {
        super(bindingComponent, root, appBar, content, coordinator, drawerLayout, headerDivider, navigationView,
                searchNavigation, tabLayout, toolbar, viewPager);
    }

    /**
     * Inflation entry point: mapBindings walks the root's tree once and fills a 6-slot array using
     * the include and id tables.
     */
    public FragmentNewsBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 5 become coordinator, appBar, tabLayout, toolbar, headerDivider and
        // viewPager; the four remaining view arguments are null for this layout.
        this(bindingComponent, root, (com.google.android.material.appbar.AppBarLayout) bindings[1], null, (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], null, (android.view.View) bindings[4], null, null, (com.cylara.news.home.databinding.HomeTabLayoutBinding) bindings[2], (com.cylara.news.ui.view.NbcMaterialToolbar) bindings[3], (androidx.viewpager2.widget.ViewPager2) bindings[5]);
        // Every bit is set while the views are prepared; invalidateAll at the end narrows the
        // flags to 0x2.
        mDirtyFlags = -1L;
        // These views have no id entry and were found by their tags, which are cleared here once
        // mapping has read them.
        this.appBarLayout.setTag(null);
        this.contentCoordinator.setTag(null);
        // Makes this binding the container of the included tab layout.
        setContainedBinding(this.tabLayoutBinding);
        // Stores this binding on the root view so that it can later be looked up from the root.
        setRootTag(root);
        // Sets the starting dirty state and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        tabLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tabLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabLayout((com.cylara.news.home.databinding.HomeTabLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 dirties this binding: it ORs in 0x1 and returns true, so flags 0 become 0x1
     * and flags 0x2 become 0x3. Any other fieldId leaves the flags as they are.
     */
    private boolean onChangeTabLayout(com.cylara.news.home.databinding.HomeTabLayoutBinding TabLayout, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(tabLayoutBinding);
    }
    // dirty flag: 0x1L the included tab layout changed, 0x2L everything was invalidated
    public long mDirtyFlags;
}
