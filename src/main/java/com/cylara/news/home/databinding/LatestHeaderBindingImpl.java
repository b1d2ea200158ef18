/*
 * Binds a SectionHeader's title into a layout whose root is itself the text view. Setting the
 * header through variable id 16 marks bit 0x1 and schedules a rebind; the bind pass then reads the
 * title and writes it into the text view.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.news.news.ui.model.SectionHeader;

public class LatestHeaderBindingImpl extends LatestHeaderBinding  {

    /**
     * Starts at -1 until invalidateAll in the constructor replaces it with the full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;

    public LatestHeaderBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private LatestHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The one-slot array holds only the root, so the root view is cast to the text view.
        this.mboundView1 = (TextView) bindings[0];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id leaves the header untouched and returns false.
        if (16 == variableId) {
            this.mHeader = (SectionHeader) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectionHeader header = mHeader;
        String headerTitle = null;

        // Mask 0x3 covers both the header bit and the full-rebind bit; for example setting a
        // header leaves 0x1, and 0x1 & 0x3 is nonzero, so the title is rebound. A null header
        // leaves the title null, clearing the text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (header != null) {
                    // read header.title
                    headerTitle = header.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, headerTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
