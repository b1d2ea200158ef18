/*
 * Finds the debug settings views in an inflated tree and exposes them through the parent binding's
 * fields. The static id-to-slot table feeds mapBindings, and the private constructor unpacks the
 * array it returns. With no variables to bind, the dirty-flag methods only record and clear a
 * pending rebind.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cylara.news.ui.view.NbcMaterialToolbar;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentDebugSettingsBindingImpl extends FragmentDebugSettingsBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
     * layout, so the ids take slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarDivider, 2);
        sViewsWithIds.put(com.wsi.mapsdk.R.id.scrollView, 3);
        sViewsWithIds.put(R.id.debugContainer, 4);
        sViewsWithIds.put(R.id.appVersion, 5);
    }

    public FragmentDebugSettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The count 6 is one root slot plus the five mapped ids. A smaller count would leave no
        // room for slot 5, which holds appVersion.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentDebugSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (FrameLayout) bindings[4]
            , (NbcMaterialToolbar) bindings[1]
            , (View) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so the first executeBindings pass is what clears the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. The all-ones field initializer is replaced
                // here before the constructor finishes.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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

    public long mDirtyFlags = 0xffffffffffffffffL;
}
