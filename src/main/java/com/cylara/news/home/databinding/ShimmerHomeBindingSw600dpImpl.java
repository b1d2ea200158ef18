/*
 * Builds the home placeholder binding for the sw600dp layout, which has more ids than the default
 * one. Eight ids take slots 2 to 9 of a ten-entry array, and slots 0 and 1 are the linear root and
 * a constraint layout whose tags are cleared. The private constructor fills every superclass field
 * from a slot, and with no variables a binding pass only clears the dirty flag.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.ui.view.NbcShimmerView;
import com.nbcuni.telemundostation.tlmd48.R;

public class ShimmerHomeBindingSw600dpImpl extends ShimmerHomeBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.shimmerNewsFeed, 2);
        sViewsWithIds.put(R.id.shimmerTopTab, 3);
        sViewsWithIds.put(R.id.shimmerLatestNewsFeed, 4);
        sViewsWithIds.put(R.id.shimmerBottomTab, 5);
        sViewsWithIds.put(R.id.shimmerHome, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.guideLine, 8);
        sViewsWithIds.put(R.id.background, 9);
    }

    public ShimmerHomeBindingSw600dpImpl(Object bindingComponent, View root, View topTabShimmer,
            FrameLayout homeContainer, View newsFeedHeaderShimmer, NbcShimmerView newsFeedShimmer,
            View bottomTabShimmer, View homeShimmer, View headerView) {
        super(bindingComponent, root, topTabShimmer, homeContainer, newsFeedHeaderShimmer, newsFeedShimmer,
                bottomTabShimmer, homeShimmer, headerView);
    }

    public ShimmerHomeBindingSw600dpImpl(DataBindingComponent component, View view) {
        // Ten slots cover the two untabled views at 0 and 1 plus the eight table entries at 2 to
        // 9.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null,
                ShimmerHomeBindingSw600dpImpl.sViewsWithIds));
    }

    private ShimmerHomeBindingSw600dpImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Unlike the default layout, no field is null here: slot 9, R.id.background, fills
        // topTabShimmer, slot 7 homeContainer, slot 5 newsFeedHeaderShimmer, slot 6
        // newsFeedShimmer, slot 4 bottomTabShimmer, slot 2 homeShimmer and slot 3 headerView.
        this(component, view, (View) bindings[9], (FrameLayout) bindings[7], (View) bindings[5],
                (NbcShimmerView) bindings[6], (View) bindings[4], (View) bindings[2], (View) bindings[3]);
        ShimmerHomeBindingSw600dpImpl impl = this;
        Guideline guideline8 = (Guideline) bindings[8];
        impl.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        impl.setRootTag(view);
        // invalidateAll replaces the -1 with bit 0x1 and requests the first pass.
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
