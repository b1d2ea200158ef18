package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.nbcuni.telemundostation.tlmd48.R;

/**
 * Team header binding with no variables to bind.
 */
public class LayoutTeamHeaderBindingImpl extends LayoutTeamHeaderBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the image and slot 2 the title; slot 0 is the root.
        sViewsWithIds.put(R.id.image_view, 1);
        // The title id is taken from the comScore R class and has to match the id in the layout.
        sViewsWithIds.put(com.comscore.R.id.title, 2);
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
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing.
        return true;
    }

    public LayoutTeamHeaderBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
