/*
 * Concrete binding for the live game card layout with no bound variables. sViewsWithIds names the
 * views to collect, and mapBindings fills a four-slot array: the root ConstraintLayout at 0, the
 * NestedScrollableHost at 1, the pager at 2 and the indicator at 3. Only the pager and indicator
 * reach the superclass fields. After mapping, the root's tag is cleared and invalidateAll
 * schedules one rebind, which only resets the dirty flags.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cylara.news.core.ui.view.pageindicator.ArticlePageIndicator;
import com.cylara.news.ui.view.NestedScrollableHost;
import com.nbcuni.telemundostation.tlmd48.R;

public class LayoutLiveGameCardViewBindingImpl extends LayoutLiveGameCardViewBinding  {

    /**
     * Maps each view id to its slot in the bindings array; these numbers must match the indices
     * the private constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollableHost, 1);
        sViewsWithIds.put(R.id.liveGameViewPager, 2);
        sViewsWithIds.put(R.id.pageIndicator, 3);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind until executeBindings sets it back to 0.
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    public LayoutLiveGameCardViewBindingImpl(Object bindingComponent, View root,
                     ViewPager2 liveGameViewPager, ArticlePageIndicator pageIndicator) {
        super(bindingComponent, root, liveGameViewPager, pageIndicator);
    }

    public LayoutLiveGameCardViewBindingImpl(DataBindingComponent component, View view) {
        // Four slots: the root plus the three ids listed in sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null,
                LayoutLiveGameCardViewBindingImpl.sViewsWithIds));
    }

    private LayoutLiveGameCardViewBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, (ViewPager2) bindings[2], (ArticlePageIndicator) bindings[3]);
        LayoutLiveGameCardViewBindingImpl impl = this;
        NestedScrollableHost scrollableHost = (NestedScrollableHost) bindings[1];
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
    }
}
