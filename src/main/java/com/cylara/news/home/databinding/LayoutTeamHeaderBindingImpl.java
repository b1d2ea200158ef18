/*
 * Team header binding with no variables. mapBindings fills three slots using sViewsWithIds: the
 * ConstraintLayout root at 0, a SimpleDraweeView at 1 and a TextView at 2. The superclass receives
 * a localFieldCount of 0, and each pass only resets the dirty flags after the root has been
 * tagged.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nbcuni.telemundostation.tlmd48.R;

public class LayoutTeamHeaderBindingImpl extends LayoutTeamHeaderBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indices the private constructor reads from the bindings
        // array.
        sViewsWithIds.put(R.id.image_view, 1);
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
            // Any nonzero value means a rebind is pending until executeBindings clears it.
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

    public LayoutTeamHeaderBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public LayoutTeamHeaderBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null,
                LayoutTeamHeaderBindingImpl.sViewsWithIds));
    }

    private LayoutTeamHeaderBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Passes 0 as the number of observable local fields.
        this(component, view, 0);
        LayoutTeamHeaderBindingImpl impl = this;
        SimpleDraweeView draweeView1 = (SimpleDraweeView) bindings[1];
        TextView textView2 = (TextView) bindings[2];
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
    }
}
