/*
 * Binds an alert header's title into the row's text view. setVariable stores the header under id 2
 * and sets bit 0x1, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock, then writes the title when either bit is set.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.news.news.ui.model.AlertHeader;

public class AlertCardHeaderBindingImpl extends AlertCardHeaderBinding  {

    public long mDirtyFlags;

    public AlertCardHeaderBindingImpl(Object bindingComponent, View root, TextView headerText) {
        super(bindingComponent, root, headerText);
    }

    public AlertCardHeaderBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The root view is itself the header text, so one slot with no id map is enough.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private AlertCardHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (android.widget.TextView) bindings[0]);
        mDirtyFlags = -1L;
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full rebind, separate from the variable bit 0x1.
            mDirtyFlags = 2L;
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
        // 2 is the id of the alert header variable
        if (2 == variableId) {
            this.mAlertHeader = (AlertHeader) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers of property 2 and schedules a rebind so the new title reaches the
            // view.
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setVariable that races with this
            // bind sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String alertHeaderTitle = null;
        AlertHeader alertHeader = mAlertHeader;

        // Mask 0x3 covers both bits. For example, after construction the flags are 2, and 2 & 3 is
        // nonzero; a null header leaves the title null, so the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (alertHeader != null) {
                    alertHeaderTitle = alertHeader.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, alertHeaderTitle);
        }
    }
}
