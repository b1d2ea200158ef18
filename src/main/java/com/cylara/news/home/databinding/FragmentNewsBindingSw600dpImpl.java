/*
 * Binds a second layout variant of the same news binding type, with 12 slots and every base
 * constructor argument filled, including the drawer, the navigation view and the search
 * navigation. The static tables send the tab-layout include to slot 2 and nine views found by id
 * to slots 3 to 11. The private constructor casts those slots for the base class and clears the
 * tags on the views found without ids. Flag handling matches the 6-slot variant: there are no
 * variables, one flag word, and all rebinding is forwarded to the included tab layout.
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

public class FragmentNewsBindingSw600dpImpl extends FragmentNewsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the constructor reads slot 0 as the drawer, slot 1 as the search
        // navigation that hosts the include, slot 2 as the included tab layout, and slots 3 to 11
        // from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include's parent is slot 1 and home_tab_layout goes into slot 2, read later as a
        // HomeTabLayoutBinding.
        sIncludes.setIncludes(1, 
            new String[] {"home_tab_layout"},
            new int[] {2},
            new int[] {R.layout.home_tab_layout});
        // Maps each view id to its slot; for example the navigationView id goes to 10, which the
        // constructor casts to NavigationView.
        sViewsWithIds = new SparseIntArray();
        // Unlike the other entries, this id is read from a library R class rather than from the
        // app's own.
        sViewsWithIds.put(com.wsi.mapsdk.R.id.content, 3);
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.topNewsContainer, 6);
        sViewsWithIds.put(R.id.guideLine, 7);
        sViewsWithIds.put(R.id.headerDivider, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
        sViewsWithIds.put(R.id.navigationView, 10);
        sViewsWithIds.put(R.id.searchNavigation, 11);
    }

    /**
     * Takes views that are already resolved and hands them straight to the base class; both
     * inflation constructors end up here.
     */
    public FragmentNewsBindingSw600dpImpl(Object bindingComponent, View root, AppBarLayout appBar,
            CoordinatorLayout content, CoordinatorLayout coordinator, NbcDrawerLayout drawerLayout,
            View headerDivider, NavigationView navigationView, ConstraintLayout searchNavigation,
            HomeTabLayoutBinding tabLayout, NbcMaterialToolbar toolbar, ViewPager2 viewPager) {
        super(bindingComponent, root, appBar, content, coordinator, drawerLayout, headerDivider, navigationView,
                searchNavigation, tabLayout, toolbar, viewPager);
    }

    /**
     * Inflation entry point: mapBindings fills a 12-slot array from the view tree using the two
     * static tables.
     */
    public FragmentNewsBindingSw600dpImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNewsBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as both content and coordinator, so those two base arguments get the
        // same view. Slots 4, 5, 8, 9 and 10 fill the app bar, toolbar, divider, pager and
        // navigation view, while slots 6 and 7 are mapped but not kept.
        this(bindingComponent, root, (com.google.android.material.appbar.AppBarLayout) bindings[4], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3], (com.cylara.news.ui.view.NbcDrawerLayout) bindings[0], (android.view.View) bindings[8], (com.google.android.material.navigation.NavigationView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (com.cylara.news.home.databinding.HomeTabLayoutBinding) bindings[2], (com.cylara.news.ui.view.NbcMaterialToolbar) bindings[5], (androidx.viewpager2.widget.ViewPager2) bindings[9]);
        // Every bit is set while the views are prepared, until invalidateAll replaces the flags
        // with 0x2.
        mDirtyFlags = -1L;
        // Clears the tags on the two views found by tag rather than by id, now that mapping is
        // done.
        this.drawerLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Makes this binding the container of the included tab layout.
        setContainedBinding(this.tabLayoutBinding);
        // Stores this binding on the root view for later lookup.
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
     * fieldId 0 ORs in 0x1 and returns true, so flags 0x2 become 0x3; any other fieldId changes
     * nothing and returns false.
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
