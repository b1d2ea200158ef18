/*
 * Resolves the latest news views from an inflated tree. The id table gives most views a slot,
 * mapBindings fills the array, and the private constructor casts the entries into the parent's
 * fields. Nothing is bound, so the dirty flag is only set on invalidation and cleared on
 * execution.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylara.news.core.ui.view.RetryView;
import com.cylara.news.ui.view.NbcShimmerView;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentLatestNewsBindingImpl extends FragmentLatestNewsBinding {

    /**
     * Slot 0 is the root and slot 1 is reached by its layout tag, so the mapped ids start at 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_latest_news, 2);
        sViewsWithIds.put(R.id.shimmer_latest_videos, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(com.wsi.mapsdk.R.id.message, 6);
        sViewsWithIds.put(R.id.retry, 7);
    }

    public FragmentLatestNewsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Length 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentLatestNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, list reads slot 5, swipeRefreshLayout slot 4, retry slot 7 and shimmerView
        // slot 1.
        super(bindingComponent, root
            , (RecyclerView) bindings[5]
            , (RetryView) bindings[7]
            , (NbcShimmerView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (SwipeRefreshLayout) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the layout tag that was used to find slot 1, so the tag is not left on the view.
        this.shimmerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks a pending rebind. executeBindings only clears it, since nothing in this
                // layout is bound.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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

    public long mDirtyFlags = 0xffffffffffffffffL;
}
