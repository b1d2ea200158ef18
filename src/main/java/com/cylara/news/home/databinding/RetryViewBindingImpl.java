/*
 * Binds the retry view, which has no variables. The two-argument constructor scans three slots,
 * hands the retry text and the root layout to the base class, clears the root's tag and schedules
 * a pass. That pass only resets the dirty flags.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nbcuni.telemundostation.tlmd48.R;

public class RetryViewBindingImpl extends RetryViewBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is an image view and slot 2 the retry text; both are found by id.
        sViewsWithIds.put(R.id.retry, 1);
        sViewsWithIds.put(R.id.retryButton, 2);
    }

    public RetryViewBindingImpl(Object bindingComponent, View root, TextView retryButton, LinearLayout retryLayout) {
        super(bindingComponent, root, retryButton, retryLayout);
    }

    public RetryViewBindingImpl(DataBindingComponent component, View view) {
        // Three slots: the tagged root LinearLayout at 0 and the two id-only views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null,
                RetryViewBindingImpl.sViewsWithIds));
    }

    private RetryViewBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 is the retry text and slot 0 the root layout; slot 1 is not passed to the base
        // class.
        this(component, view, (TextView) bindings[2], (LinearLayout) bindings[0]);
        RetryViewBindingImpl impl = this;
        ImageView imageView1 = (ImageView) bindings[1];
        // Fully dirty first, because the field has no initializer; invalidateAll then sets it to
        // 0x1.
        impl.mDirtyFlags = -1L;
        impl.retryLayout.setTag(null);
        impl.setRootTag(view);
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
        boolean variableSet = true;
        // Returns true for any id without storing anything.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // A pass does nothing but reset the flags.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
