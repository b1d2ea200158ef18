/*
 * Wires the video hub views into the base binding and keeps a flag word that records only whether
 * a pass is pending. The constructor maps five slots, keeps the root frame in its own field,
 * clears tags on the root and the shimmer view, and then invalidates. executeBindings only resets
 * the flag.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylara.news.core.ui.view.RetryView;
import com.cylara.news.ui.view.NbcShimmerView;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentVideoHubBindingImpl extends FragmentVideoHubBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by id. Slots 0 and 1 are the root frame and the shimmer view,
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.retry, 4);
    }
    /**
     * The root frame, kept here because the base class has no field for it.
     */
    public final FrameLayout mboundView0;
    // dirty flags: 0x1L requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVideoHubBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentVideoHubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the base parameter order: list is 3, retry 4, shimmer 1 and
        // swipe container 2.
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            , (RetryView) bindings[4]
            , (NbcShimmerView) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shimmerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with just bit 0x1.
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
        // No variables exist, so every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is written. Clearing the flag only ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
