/*
 * Implements the detail layout binding, which has no variables or expressions. The constructor
 * maps the inflated views into a three-slot array, hands the fragment container to the parent and
 * marks everything dirty. The dirty flag only records that a rebind is pending, and
 * executeBindings just clears it.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.nbcuni.telemundostation.tlmd48.R;

public class ActivityDetailBindingImpl extends ActivityDetailBinding  {

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout; the loading bar and the fragment container take slots 1 and
        // 2, which the private constructor reads back by index.
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.detail_fragment, 2);
    }

    public long mDirtyFlags = -1L;

    public ActivityDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityDetailBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (FragmentContainerView) bindings[2]
            );
        ProgressBar loading = (ProgressBar) bindings[1];
        ((CoordinatorLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Sets the dirty flag and schedules the first bind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
            // With nothing to bind, clearing the flag under the lock that invalidateAll also uses
            // is what marks the binding up to date.
            mDirtyFlags = 0;
        }
    }
}
