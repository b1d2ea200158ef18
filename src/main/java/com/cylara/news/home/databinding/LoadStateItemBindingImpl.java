/*
 * Binds the load state row, which has no variables. The public two-argument constructor scans four
 * slots, places the progress bar, error text and retry button in the base fields, clears the
 * root's tag and schedules a pass. That pass only clears the dirty flags.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nbcuni.telemundostation.tlmd48.R;

public class LoadStateItemBindingImpl extends LoadStateItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.errorMsg, 2);
        sViewsWithIds.put(R.id.retryButton, 3);
    }

    public LoadStateItemBindingImpl(Object bindingComponent, View root, TextView errorMsg, ProgressBar progressBar,
                                    Button retryButton) {
        super(bindingComponent, root, errorMsg, progressBar, retryButton);
    }

    public LoadStateItemBindingImpl(DataBindingComponent component, View view) {
        // Four slots are scanned: the root at 0 and the three id-only views at 1 to 3.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null,
                LoadStateItemBindingImpl.sViewsWithIds));
    }

    private LoadStateItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order differs from argument order: the error text is slot 2, the progress bar slot
        // 1, and the retry button slot 3.
        this(component, view, (TextView) bindings[2], (ProgressBar) bindings[1], (Button) bindings[3]);
        LoadStateItemBindingImpl impl = this;
        // The field has no initializer, so it is marked fully dirty here before invalidateAll
        // narrows it to 0x1.
        impl.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        // Last step, so the pass it schedules sees every field set.
        impl.invalidateAll();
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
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
            // The only work in a pass is to clear the flags, which ends hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    /**
     * Defaults to 0 until the constructor sets it.
     */
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
