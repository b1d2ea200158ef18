/*
 * Binds a layout with one title view and no data variables, so it keeps the view reference and a
 * flag for whether a pass is pending. The constructor maps the views, clears the root's tag and
 * schedules a first pass; executeBindings only clears the flag again.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.comscore.R;

public class FragmentUnknownBindingImpl extends FragmentUnknownBinding  {

    /**
     * The title id is mapped to slot 1. Slot 0 holds the ConstraintLayout whose tag the
     * constructor clears, which is why mapBindings is given two slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
    }
    // dirty flags: 0x1L requests a full rebind
    public long mDirtyFlags;

    public FragmentUnknownBindingImpl(Object bindingComponent, View root, TextView title) {
        super(bindingComponent, root, title);
    }

    public FragmentUnknownBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    /**
     * The -1 start value is replaced at once by invalidateAll, which leaves only bit 0x1.
     */
    private FragmentUnknownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (android.widget.TextView) bindings[1]);
        mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
        // There are no variables, so every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is written. Zeroing the flag is what makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
