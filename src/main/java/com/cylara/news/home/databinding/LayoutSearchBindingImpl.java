/*
 * Search layout binding with no variables. mapBindings collects the CoordinatorLayout root and the
 * two views listed in sViewsWithIds, and the private constructor passes the mask view and search
 * container to the superclass. The root's tag is then cleared, and invalidateAll schedules a
 * rebind whose only effect is resetting the dirty flags.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.nbcuni.telemundostation.tlmd48.R;

public class LayoutSearchBindingImpl extends LayoutSearchBinding  {

    /**
     * Slot 1 is the mask view and slot 2 the search container, matching the casts in the private
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.maskView, 1);
        sViewsWithIds.put(R.id.search, 2);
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
            // Nonzero flags keep hasPendingBindings true until executeBindings resets them.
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

    public LayoutSearchBindingImpl(Object bindingComponent, View root,
                     View maskView, FragmentContainerView searchContainer) {
        super(bindingComponent, root, maskView, searchContainer);
    }

    public LayoutSearchBindingImpl(DataBindingComponent component, View view) {
        // Three slots: the root at 0 plus the two ids in sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null,
                LayoutSearchBindingImpl.sViewsWithIds));
    }

    private LayoutSearchBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, (View) bindings[1], (FragmentContainerView) bindings[2]);
        LayoutSearchBindingImpl impl = this;
        impl.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
    }
}
