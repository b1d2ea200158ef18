/*
 * Shows a section header's title in a single text view. setVariable with id 16 stores the
 * SectionHeader, sets flag 0x1 and requests a rebind. invalidateAll sets 0x2. executeBindings
 * rewrites the text whenever either bit is present, reading the title at that moment.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.news.news.ui.model.SectionHeader;

public class RecommendHeaderBindingImpl extends RecommendHeaderBinding {

    public RecommendHeaderBindingImpl(Object bindingComponent, View root, TextView headerText) {
        super(bindingComponent, root, headerText);
    }

    public RecommendHeaderBindingImpl(DataBindingComponent component, View view) {
        // There are no id-only views, so null is passed for the id map and one slot holds the text
        // view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private RecommendHeaderBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, (TextView) bindings[0]);
        RecommendHeaderBindingImpl impl = this;
        // Fully dirty first, because the field has no initializer; invalidateAll then leaves only
        // 0x2.
        impl.mDirtyFlags = -1L;
        impl.headerText.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still passes the 0x3 mask, so the title is written even before a
                // header is set.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 16 returns false and leaves the header and flags unchanged.
        if (16 == variableId) {
            this.mSectionHeader = (SectionHeader) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Observers are told about the variable before the rebind is queued.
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
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setVariable during the pass marks
            // the binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectionHeader sectionHeader = mSectionHeader;
        String sectionHeaderTitle = null;

        // With a null header the title stays null, and null is what reaches the text view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (sectionHeader != null) {
                    // read sectionHeader.title
                    sectionHeaderTitle = sectionHeader.getTitle();
                }
        }
        // Runs for 0x1 or 0x2; for example, the first pass has flags 0x2, and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, sectionHeaderTitle);
        }
    }
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): sectionHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
