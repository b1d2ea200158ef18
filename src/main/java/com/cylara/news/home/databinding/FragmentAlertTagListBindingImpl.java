/*
 * Concrete tag-list binding that finds the toolbar, the divider and the Compose view in four slots
 * and binds no variables, so its rebind path only clears the dirty bits.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentAlertTagListBindingImpl extends FragmentAlertTagListBinding {

    /**
     * The root ConstraintLayout takes slot 0. The toolbar, the divider and the view with id list
     * take slots 1 to 3, and that list view is cast to ComposeView for the composeView field.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarDivider, 2);
        sViewsWithIds.put(R.id.list, 3);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentAlertTagListBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentAlertTagListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed as composeView, toolbar and divider, which are slots 3, 1 and 2.
        super(bindingComponent, root
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (com.cylara.news.ui.view.NbcMaterialToolbar) bindings[1]
            , (android.view.View) bindings[2]
            );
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
        // No variables exist, and any id returns true.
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
