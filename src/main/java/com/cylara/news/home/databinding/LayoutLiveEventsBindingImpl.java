/*
 * Binds a layout whose only mapped view is a LiveGameCardView, tracking dirty state but writing
 * nothing to that view. Construction maps one view from the root, clears its tag, tags the root
 * and calls invalidateAll, which schedules a rebind. executeBindings then only clears the flags,
 * so hasPendingBindings turns false after the first pass.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.news.ui.atoms.LiveGameCardView;
import com.cylara.news.news.ui.model.LiveGames;

public class LayoutLiveEventsBindingImpl extends LayoutLiveEventsBinding {

    public long mDirtyFlags;

    public LayoutLiveEventsBindingImpl(Object bindingComponent, View root, LiveGameCardView liveEventsCard) {
        super(bindingComponent, root, liveEventsCard);
    }

    public LayoutLiveEventsBindingImpl(DataBindingComponent component, View view) {
        // mapBindings collects one slot from the root, which the private constructor casts to
        // LiveGameCardView and passes to the superclass.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private LayoutLiveEventsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, (LiveGameCardView) bindings[0]);
        LayoutLiveEventsBindingImpl impl = this;
        impl.mDirtyFlags = -1L;
        // The card's marker tag is dropped once mapping has read it, leaving the plain tag free.
        impl.liveGameCard.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
    }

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
            // Value 2 is a flag bit of its own; any nonzero value keeps hasPendingBindings true
            // until executeBindings resets it to 0.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is claimed; any other id makes the method return false.
        if (12 == variableId) {
            // the value is only type-checked, nothing is bound from it
            LiveGames liveGames = (LiveGames) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
