/*
 * Binds the recent search row, which has no variables. The two-argument constructor scans two
 * slots, the container at 0 and the text view at 1, hands them to the base class, clears the
 * container's tag and schedules a pass. That pass only resets the dirty flags.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nbcuni.telemundostation.tlmd48.R;

public class RecentSearchItemsBindingImpl extends RecentSearchItemsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The text view is found by id alone, at slot 1.
        sViewsWithIds.put(R.id.searchedText, 1);
    }

    public RecentSearchItemsBindingImpl(Object bindingComponent, View root, ConstraintLayout container,
                                        AppCompatTextView searchedText) {
        super(bindingComponent, root, container, searchedText);
    }

    public RecentSearchItemsBindingImpl(DataBindingComponent component, View view) {
        // Two slots: the tagged root and the id-only text view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null,
                RecentSearchItemsBindingImpl.sViewsWithIds));
    }

    private RecentSearchItemsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0 is the container, which is also the root.
        this(component, view, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        RecentSearchItemsBindingImpl impl = this;
        // Fully dirty first, because the field has no initializer. invalidateAll then sets it to
        // 0x1.
        impl.mDirtyFlags = -1L;
        impl.container.setTag(null);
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
        // Returns true for any id without storing a value.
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
            // Clearing the flags is all a pass does here.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
