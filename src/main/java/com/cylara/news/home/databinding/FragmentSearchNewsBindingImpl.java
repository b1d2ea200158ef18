/*
 * Creates the search-news binding from an inflated tree. mapBindings fills 11 slots: the included
 * search bar goes to slot 2 under the root at slot 0, and eight views found by id go to slots 3 to
 * 10. The private constructor passes six of those slots to the base class and clears the tags on
 * the root and on the shimmer at slot 1. With no variables, the binding keeps one dirty-flag word
 * and forwards invalidation, lifecycle and rebinding to the search bar.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.shared.databinding.LayoutSearchBarBinding;
import com.cylara.news.ui.view.NbcShimmerView;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentSearchNewsBindingImpl extends FragmentSearchNewsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, indices 0 to 10. The include's parent index is 0, so the search bar sits
        // directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_search_bar"},
            new int[] {2},
            new int[] {R.layout.layout_search_bar});
        // Maps each view id to its slot; for example the recentSearchList id goes to 5, which the
        // constructor passes as recentSearchList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recentSearch, 3);
        sViewsWithIds.put(R.id.recentSearchTitle, 4);
        sViewsWithIds.put(R.id.recentSearchList, 5);
        sViewsWithIds.put(R.id.contentView, 6);
        sViewsWithIds.put(R.id.errorImage, 7);
        sViewsWithIds.put(R.id.errorMessage, 8);
        sViewsWithIds.put(R.id.error_description, 9);
        sViewsWithIds.put(R.id.error_views, 10);
    }

    /**
     * Takes resolved views and hands them straight to the base class.
     */
    public FragmentSearchNewsBindingImpl(Object bindingComponent, View root, RecyclerView resultsList,
            Group recentGroup, LinearLayout errorContainer, RecyclerView recentSearchList,
            LayoutSearchBarBinding searchBar, NbcShimmerView loadingShimmer) {
        super(bindingComponent, root, resultsList, recentGroup, errorContainer, recentSearchList, searchBar,
                loadingShimmer);
    }

    /**
     * Inflation entry point: mapBindings fills the 11-slot array from the root's tree.
     */
    public FragmentSearchNewsBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSearchNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to the shimmer and slot 2 to the search bar binding; slots 4, 7, 8 and 9
        // are mapped but not kept.
        this(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[6], (androidx.constraintlayout.widget.Group) bindings[10], (android.widget.LinearLayout) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[5], (com.cylara.news.shared.databinding.LayoutSearchBarBinding) bindings[2], (com.cylara.news.ui.view.NbcShimmerView) bindings[1]);
        // Every bit is set while the views are prepared, until invalidateAll replaces the flags
        // with 0x2.
        mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root and the shimmer have no id entries; their tags are cleared after mapping.
        this.loadingShimmer.setTag(null);
        // Makes this binding the container of the search bar binding.
        setContainedBinding(this.searchBar);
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
     * fieldId 0 ORs in 0x1 and returns true, so flags 0x2 become 0x3; any other fieldId returns
     * false.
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
