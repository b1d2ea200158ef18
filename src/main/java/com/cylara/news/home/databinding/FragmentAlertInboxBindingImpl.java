/*
 * Concrete alert inbox binding that only locates views. It maps the layout into five slots, hands
 * the refresh layout, the list and the empty-state group to the base class, and binds no variables
 * or expressions. Its dirty-flag methods meet the ViewDataBinding contract, and executeBindings
 * only clears the single full-rebind bit.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentAlertInboxBindingImpl extends FragmentAlertInboxBinding {

    /**
     * Slot 0 is the root, which is the swipe-refresh layout. The list and the empty view go to
     * slots 1 and 4, while slots 2 and 3 are only located.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.img_alert, 2);
        sViewsWithIds.put(R.id.alert_text, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }
    public long mDirtyFlags;

    /**
     * Passes views that were already found straight to the base class, without mapping, clearing
     * tags or requesting a bind.
     */
    public FragmentAlertInboxBindingImpl(Object localize, View root, Group group, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        super(localize, root, group, recyclerView, swipeRefreshLayout);
    }

    public FragmentAlertInboxBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentAlertInboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (androidx.constraintlayout.widget.Group) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[1], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]);
        // Set after the delegated constructor returns, so the value is in place before
        // invalidateAll replaces it with 0x1.
        mDirtyFlags = -1L;
        this.swipeRefreshLayout.setTag(null);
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
