/*
 * Binds a TagViewModel to one onboarding alert switch in both directions. setViewModel registers
 * the view model in observable slot 0, sets dirty bit 1 and requests a rebind, and onFieldChange
 * sets the same bit when the view model reports a change. executeBindings reads the tag's label,
 * its enabled flag and whether its name is among the Airship channel tags, then writes them to the
 * switch. On a full invalidate (bit 2) it also installs tagSwitchListener, which copies the
 * checked state into the tag and tells the view model's TagListener.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.news.data.room.model.Tag;
import com.cylara.news.news.notifications.TagListener;
import com.cylara.news.news.notifications.TagViewModel;
import com.urbanairship.UAirship;

import kotlin.collections.CollectionsKt;

public class LayoutOnboardingAlertListItemBindingImpl
        extends LayoutOnboardingAlertListItemBinding{

    // writes the switch state back to the tag and notifies the tag's listener
    public final InverseBindingListener
            tagSwitchListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the state the user has just set on the switch.
            boolean tagSwitchIsChecked = tagSwitch.isChecked();
            TagViewModel viewModel = mViewModel;
            if (viewModel != null) {
                Tag tag = viewModel.getTag();
                if (tag != null) {
                    tag.setUserPreferenceEnabled(tagSwitchIsChecked);
                }
                TagListener listener = viewModel.getListener();
                if (listener != null) {
                    // The listener is called even when the tag is null, and then receives null.
                    listener.onTagSelected(tag);
                }
            }
        }
    };

    /**
     * All bits start dirty; the constructor's invalidateAll then sets the value to 2.
     */
    public long mDirtyFlags = -1L;

    public LayoutOnboardingAlertListItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // One slot: the root, which is the switch itself.
        super(bindingComponent, root, (SwitchCompat) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.tagSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setViewModel(TagViewModel viewModel) {
        // Registering in slot 0 routes the view model's property changes to onFieldChange with
        // localFieldId 0, replacing whatever that slot watched before.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagViewModel viewModel = mViewModel;
        // Bit 1 means the view model changed and bit 2 means a full invalidate; either one
        // refreshes the switch's checked state, enabled state and text.
        long changedFlags = dirtyFlags & 0x3L;
        boolean tagSubscribed = false;
        boolean viewModelTagEnabled;
        String viewModelTagLabel;

        if (changedFlags != 0) {
            Boolean tagEnabled;
            if (viewModel != null) {
                Tag tag = viewModel.getTag();
                viewModelTagLabel = tag != null ? tag.getLabel() : null;
                // A missing tag or label gives an empty string rather than null text.
                if (viewModelTagLabel == null) {
                    viewModelTagLabel = "";
                }
                // the switch is checked when the tag's name is among the tags reported by Airship
                Iterable airshipTags = UAirship.shared().getChannel().getTags();
                Tag nameTag = viewModel.getTag();
                // The channel's tag set is fetched on every rebind, so the checked state shown
                // follows the channel tags, not the tag's userPreferenceEnabled value.
                tagSubscribed = CollectionsKt.contains(airshipTags, nameTag != null ? nameTag.getName() : null);
                Tag enabledTag = viewModel.getTag();
                tagEnabled = enabledTag != null ? Boolean.valueOf(enabledTag.getEnabled()) : null;
            }
            else {
                tagEnabled = null;
                tagSubscribed = false;
                viewModelTagLabel = null;
            }
            // safeUnbox turns a null Boolean into false, so a missing tag leaves the switch
            // disabled.
            viewModelTagEnabled = ViewDataBinding.safeUnbox(tagEnabled);
        }
        else {
            viewModelTagLabel = null;
            viewModelTagEnabled = false;
        }
        if (changedFlags != 0) {
            CompoundButtonBindingAdapter.setChecked(this.tagSwitch, tagSubscribed);
            this.tagSwitch.setEnabled(viewModelTagEnabled);
            TextViewBindingAdapter.setText(this.tagSwitch, viewModelTagLabel);
        }
        // The write-back listener is installed only on a full invalidate. For example, the first
        // pass after construction has flags 2, and 2 & 2 is nonzero. A view model update alone has
        // flags 1, and 1 & 2 = 0, which leaves the listener in place.
        if ((dirtyFlags & 0x2L) != 0) {
            // No plain OnCheckedChangeListener is passed, only the inverse listener that writes
            // back to the tag.
            CompoundButtonBindingAdapter.setListeners(tagSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, tagSwitchListener);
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
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the view model, is observed; any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        TagViewModel viewModel = (TagViewModel) object;
        // Field id 0 marks the view model dirty; any other field id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 23 is the only variable this binding accepts.
        if (23 == variableId) {
            setViewModel((TagViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
