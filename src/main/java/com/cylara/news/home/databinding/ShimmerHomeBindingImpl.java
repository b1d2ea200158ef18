/*
 * Builds the home placeholder binding for the default layout. Five ids take slots 2 to 6, while
 * slots 0 and 1 are the linear root and a constraint layout whose tags are cleared. The private
 * constructor casts slots into the superclass fields, and with no variables executeBindings only
 * clears the flag from invalidateAll.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.ui.view.NbcShimmerView;
import com.nbcuni.telemundostation.tlmd48.R;

public class ShimmerHomeBindingImpl extends ShimmerHomeBinding  {

    /**
     * Slots 0 and 1 are absent from the table; they are the two views outside it that the private
     * constructor casts and untags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.shimmerTopTab, 2);
        sViewsWithIds.put(R.id.shimmerNewsFeed, 3);
        sViewsWithIds.put(R.id.shimmerBottomTab, 4);
        sViewsWithIds.put(R.id.shimmerHome, 5);
        sViewsWithIds.put(R.id.header, 6);
    }

    public ShimmerHomeBindingImpl(Object bindingComponent, View root, View topTabShimmer, FrameLayout homeContainer,
            View newsFeedHeaderShimmer, NbcShimmerView newsFeedShimmer, View bottomTabShimmer, View homeShimmer,
            View headerView) {
        super(bindingComponent, root, topTabShimmer, homeContainer, newsFeedHeaderShimmer, newsFeedShimmer,
                bottomTabShimmer, homeShimmer, headerView);
    }

    public ShimmerHomeBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null,
                ShimmerHomeBindingImpl.sViewsWithIds));
    }

    private ShimmerHomeBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // topTabShimmer and bottomTabShimmer are passed as null, so code using this binding must
        // null-check them for this layout. Position decides each field: slot 6, R.id.header, fills
        // homeContainer, slot 4 newsFeedHeaderShimmer, slot 5 newsFeedShimmer, slot 3 homeShimmer
        // and slot 2 headerView.
        this(component, view, null, (FrameLayout) bindings[6], (View) bindings[4],
                (NbcShimmerView) bindings[5], null, (View) bindings[3], (View) bindings[2]);
        ShimmerHomeBindingImpl impl = this;
        impl.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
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
}
