/*
 * Builds the splash binding from three slots. Slot 0 is the root layout, found by tag; slots 1 and
 * 2, the shimmer container and the retry view, are found by id. After clearing the root's tag and
 * storing the binding on the root, it marks itself dirty. executeBindings only clears that flag,
 * since nothing is bound.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.cylara.news.core.ui.view.RetryView;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentSplashBindingImpl extends FragmentSplashBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer, 1);
        sViewsWithIds.put(R.id.retry, 2);
    }

    public FragmentSplashBindingImpl(Object bindingComponent, View root, RetryView retryView,
            FrameLayout shimmerContainer) {
        super(bindingComponent, root, retryView, shimmerContainer);
    }

    public FragmentSplashBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: index 0 plus the two id entries at 1 and 2. Null is passed as the include
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the base constructor takes the retry view before the
        // shimmer container.
        this(bindingComponent, root, (com.cylara.news.core.ui.view.RetryView) bindings[2], (android.widget.FrameLayout) bindings[1]);
        // Every bit is set while the views are prepared, until invalidateAll narrows the flags to
        // 0x1.
        mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
