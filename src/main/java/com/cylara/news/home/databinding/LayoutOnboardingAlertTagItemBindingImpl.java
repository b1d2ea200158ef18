/*
 * Shows a TagViewModel's tag label in a single TextView inside a FrameLayout root. setViewModel,
 * or setVariable with id 23, observes the view model in slot 0, sets dirty bit 1 and requests a
 * rebind. onFieldChange sets the same bit when the view model reports field 0, and invalidateAll
 * sets bit 2. executeBindings clears the flags under the lock and rewrites the label whenever
 * either bit was set.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.news.data.room.model.Tag;
import com.cylara.news.news.notifications.TagViewModel;

public class LayoutOnboardingAlertTagItemBindingImpl extends LayoutOnboardingAlertTagItemBinding {
    public long mDirtyFlags = -1;
    public final FrameLayout mboundView0;

    public LayoutOnboardingAlertTagItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Two slots: the FrameLayout root at 0 and the tag name TextView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutOnboardingAlertTagItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TagViewModel viewModel = this.mViewModel;
        // Flags of 2 from invalidateAll give 2 & 3 = 2, so the label is written. Flags of 0 after
        // a completed pass give 0 and skip all view work.
        long changedFlags = dirtyFlags & 3;
        String label = null;
        // With no view model the label stays null; with a view model but no tag or label it
        // becomes an empty string.
        if (changedFlags != 0 && viewModel != null) {
            Tag tag = viewModel.getTag();
            if (tag != null) {
                label = tag.getLabel();
            }
            if (label == null) {
                label = "";
            }
        }
        if (changedFlags != 0) {
            // Runs even when the label is null, which clears text left over from an earlier view
            // model.
            TextViewBindingAdapter.setText(this.tagName, label);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (23 != variableId) {
            return false;
        }
        setViewModel((TagViewModel) variable);
        return true;
    }

    @Override // com.cylara.news.home.databinding.LayoutOnboardingAlertTagItemBinding
    public final void setViewModel(TagViewModel viewModel) {
        // Slot 0 registration routes this view model's property changes to onFieldChange; a later
        // call swaps the observed object.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        TagViewModel viewModel = (TagViewModel) object;
        // Only field id 0 marks the label dirty; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }
}
