/*
 * Builds the search fragment binding from an inflated view tree. mapBindings fills 19 slots: the
 * included search bar goes to slot 2 and the views found by id go to slots 3 to 18. The private
 * constructor then passes selected slots to the base class in parameter order. Slots 0 and 1 are
 * found by tag and have their tags cleared, and slots 9 and 11 are mapped but not passed on. No
 * variables are bound: one dirty-flag word records full invalidation and search-bar changes, and
 * each rebind is forwarded to the search bar binding.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.shared.databinding.LayoutSearchBarBinding;
import com.cylara.news.ui.view.NbcMaterialToolbar;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots, because the highest id-mapped slot is 18 and the array must hold indices
        // 0 to 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Slot 1 is the parent of the include, and layout_search_bar is bound into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_search_bar"},
            new int[] {2},
            new int[] {R.layout.layout_search_bar});
        // Maps each view id to its slot; for example the appSettings id goes to 17, which the
        // constructor casts to the TextView passed as appSettings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
        sViewsWithIds.put(R.id.headerDivider, 5);
        sViewsWithIds.put(R.id.searchResultsContainer, 6);
        sViewsWithIds.put(R.id.navigationView, 7);
        sViewsWithIds.put(R.id.navigation, 8);
        sViewsWithIds.put(R.id.trendingTitle, 9);
        sViewsWithIds.put(R.id.trendingList, 10);
        sViewsWithIds.put(R.id.sectionsTitle, 11);
        sViewsWithIds.put(R.id.primaryNavigation, 12);
        sViewsWithIds.put(R.id.navigation_divider, 13);
        sViewsWithIds.put(R.id.secondaryNavigation, 14);
        sViewsWithIds.put(R.id.bottomBarLayout, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.appSettings, 17);
        sViewsWithIds.put(R.id.customizeAlerts, 18);
    }

    /**
     * Takes resolved views and hands them straight to the base class; the inflation constructors
     * end up here.
     */
    public FragmentSearchBindingImpl(Object bindingComponent, View root, TextView appSettings,
            ConstraintLayout bottomBarLayout, ImageView closeButton, TextView customizeAlerts, View divider,
            View headerDivider, View navigationDivider, NestedScrollView navigation, RecyclerView primaryNavigation,
            LayoutSearchBarBinding searchBar, ConstraintLayout searchResultsContainer, FrameLayout navigationView,
            RecyclerView secondaryNavigation, NbcMaterialToolbar toolbar, RecyclerView trendingList) {
        super(bindingComponent, root, appSettings, bottomBarLayout, closeButton, customizeAlerts, divider,
                headerDivider, navigationDivider, navigation, primaryNavigation, searchBar, searchResultsContainer,
                navigationView, secondaryNavigation, toolbar, trendingList);
    }

    /**
     * Inflation entry point: mapBindings walks the root's tree once and fills the 19-slot array.
     */
    public FragmentSearchBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order of the base constructor's parameters. Slot 0 is passed as
        // searchResultsContainer, and slot 2 arrives as a LayoutSearchBarBinding.
        this(bindingComponent, root, (android.widget.TextView) bindings[17], (androidx.constraintlayout.widget.ConstraintLayout) bindings[15], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[18], (android.view.View) bindings[16], (android.view.View) bindings[5], (android.view.View) bindings[13], (androidx.core.widget.NestedScrollView) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[12], (com.cylara.news.shared.databinding.LayoutSearchBarBinding) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.FrameLayout) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[14], (com.cylara.news.ui.view.NbcMaterialToolbar) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[10]);
        // Every bit is set while the views are prepared; invalidateAll below narrows the flags to
        // 0x2.
        mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Slot 1, handled just above, and slot 0 here have no id entry; their tags are cleared
        // once mapping has read them.
        this.searchResultsContainer.setTag(null);
        // Makes this binding the container of the search bar binding.
        setContainedBinding(this.searchBar);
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
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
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
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBar((LayoutSearchBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts: it ORs 0x1 into the flags and returns true, so flags 0 become 0x1.
     * Any other fieldId returns false and leaves the flags as they are.
     */
    private boolean onChangeSearchBar(LayoutSearchBarBinding SearchBar, int fieldId) {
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
        executeBindingsOn(searchBar);
    }
    // dirty flag: 0x1L the included search bar changed, 0x2L everything was invalidated
    public long mDirtyFlags;
}
