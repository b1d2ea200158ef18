/*
 * Implements the home binding, which maps the root layout to slot 0 and the container to slot 1
 * and accepts the home model under variable id 23. It tracks two dirty bits: bit 0x1 records a
 * change reported for the observed model, and bit 0x2 records a full invalidation. executeBindings
 * clears both bits without touching any view.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.cylara.news.HomeUiModel;
import com.nbcuni.telemundostation.tlmd48.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeContainer, 1);
    }

    public long mDirtyFlags;

    public ActivityHomeBindingImpl(Object bindingComponent, View root, FragmentContainerView homeContainer,
            ConstraintLayout homeLayout) {
        super(bindingComponent, root, homeContainer, homeLayout);
    }

    public ActivityHomeBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Two slots are needed: the root at index 0, then the container at index 1 from the id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (androidx.fragment.app.FragmentContainerView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        mDirtyFlags = -1L;
        this.homeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means everything is dirty, and it is kept apart from bit 0x1, which
            // onFieldChange uses.
            mDirtyFlags = 2;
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
        // 23 is the id of the home model variable
        if (23 == variableId) {
            HomeUiModel home = (HomeUiModel) variable;
        }
        else {
            // Any id other than 23 is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is observed; notices for any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        HomeUiModel home = (HomeUiModel) object;
        // Only field id 0 sets bit 0x1 and returns true; other field ids leave the flags as they
        // are and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
