/*
 * Toolbar binding with no variables whose root is the ViewFlipper. mapBindings fills three slots
 * from sViewsWithIds: the flipper at 0, a TextView at 1 and a SimpleDraweeView at 2. Only the
 * flipper is stored. Construction clears the flipper's tag, tags the root and calls invalidateAll,
 * which schedules a pass that only resets the dirty flags.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nbcuni.telemundostation.tlmd48.R;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices read in the private constructor.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.brandImageView, 2);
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
        return true;
    }

    public LayoutToolbarBindingImpl(Object bindingComponent, View root, ViewFlipper viewFlipper) {
        super(bindingComponent, root, viewFlipper);
    }

    public LayoutToolbarBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null,
                LayoutToolbarBindingImpl.sViewsWithIds));
    }

    private LayoutToolbarBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, (ViewFlipper) bindings[0]);
        LayoutToolbarBindingImpl impl = this;
        SimpleDraweeView draweeView2 = (SimpleDraweeView) bindings[2];
        TextView textView1 = (TextView) bindings[1];
        impl.mDirtyFlags = -1L;
        // The flipper is the root view, so its plain tag is cleared before setRootTag runs on the
        // same view.
        impl.viewFlipper.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
    }
}
