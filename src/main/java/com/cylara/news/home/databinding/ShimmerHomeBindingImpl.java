package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.cylara.news.ui.view.NbcShimmerView;
import com.nbcuni.telemundostation.tlmd48.R;

/**
 * Phone layout binding; slot 1 is not in the id map and is presumably tagged.
 */
public class ShimmerHomeBindingImpl extends ShimmerHomeBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot indices start at 2 here, with slots 0 and 1 filled by tag.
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
