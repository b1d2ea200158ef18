/*
 * Builds the section binding from an inflated tree. mapBindings fills 11 slots with no include
 * table: slots 0 and 1 are found by tag and slots 2 to 10 by view id. The private constructor
 * passes ten of those slots to the base class, and slot 2 is mapped but not kept. With no
 * variables and no observed fields, the flags record only full invalidation, and executeBindings
 * does nothing except clear them.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.cylara.news.core.ui.view.RetryView;
import com.cylara.news.ui.view.NbcMaterialToolbar;
import com.cylara.news.ui.view.NbcShimmerView;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentSectionBindingImpl extends FragmentSectionBinding  {

    /**
     * The id slots start at 2 because the constructor reads slot 0 as the coordinator and slot 1
     * as the shimmer, and neither is in this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbarDivider, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.listContainer, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.headerDivider, 8);
        sViewsWithIds.put(R.id.list, 9);
        sViewsWithIds.put(R.id.retry, 10);
    }

    /**
     * Takes resolved views and hands them straight to the base class.
     */
    public FragmentSectionBindingImpl(Object bindingComponent, View root, CoordinatorLayout coordinator,
            View headerDivider, RecyclerView list, ConstraintLayout listContainer, RetryView retryView,
            NbcShimmerView shimmerView, SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout,
            NbcMaterialToolbar toolbar, View toolbarDivider) {
        super(bindingComponent, root, coordinator, headerDivider, list, listContainer, retryView, shimmerView,
                swipeRefreshLayout, tabLayout, toolbar, toolbarDivider);
    }

    public FragmentSectionBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Passes null as the include table because this layout has no includes; the 11 slots cover
        // indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the coordinator and slot 1 the shimmer; slots 3 to 10 fill the toolbar,
        // divider, refresh layout, list container, tabs, header divider, list and retry view.
        this(bindingComponent, root, (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (android.view.View) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (com.cylara.news.core.ui.view.RetryView) bindings[10], (com.cylara.news.ui.view.NbcShimmerView) bindings[1], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5], (com.google.android.material.tabs.TabLayout) bindings[7], (com.cylara.news.ui.view.NbcMaterialToolbar) bindings[3], (android.view.View) bindings[4]);
        // Every bit is set while the views are prepared, until invalidateAll narrows the flags to
        // 0x1.
        mDirtyFlags = -1L;
        // The two tag-found views have their tags cleared once mapping is done.
        this.coordinator.setTag(null);
        this.shimmerView.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1L everything was invalidated
    public long mDirtyFlags;
}
