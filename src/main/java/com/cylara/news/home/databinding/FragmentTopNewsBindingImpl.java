/*
 * Builds the top-news binding from five slots. Slots 0 and 1, the root and the shimmer, are found
 * by tag; slots 2 to 4, the refresh layout, the list and the retry view, are found by id. The
 * private constructor clears the tags on the two tag-found views, stores the binding on the root
 * and marks it dirty. Because no variables or fields are observed, executeBindings only clears the
 * 0x1 flag.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylara.news.core.ui.view.RetryView;
import com.cylara.news.ui.view.NbcShimmerView;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentTopNewsBindingImpl extends FragmentTopNewsBinding  {

    /**
     * Id slots begin at 2 because slots 0 and 1 are the tag-found root and shimmer.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.retry, 4);
    }

    public FragmentTopNewsBindingImpl(Object bindingComponent, View root, RecyclerView list, RetryView retryView,
            NbcShimmerView shimmerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, list, retryView, shimmerView, swipeRefreshLayout);
    }

    public FragmentTopNewsBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Five slots, indices 0 to 4, with no include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentTopNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the list, 4 the retry view, 1 the shimmer and 2 the refresh layout, in the
        // base constructor's parameter order.
        this(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[3], (com.cylara.news.core.ui.view.RetryView) bindings[4], (com.cylara.news.ui.view.NbcShimmerView) bindings[1], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]);
        // Every bit is set while the views are prepared, until invalidateAll narrows the flags to
        // 0x1.
        mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root and the shimmer have no id entries; their tags are cleared after mapping.
        this.shimmerView.setTag(null);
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
        // Stores nothing and returns true for every variableId and value.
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
