/*
 * Binds an OnBoardingViewModel to the onboarding views. setViewModel registers the model as
 * observable slot 0, sets the view-model dirty bit and schedules a rebind; a whole-object change
 * from the model sets the same bit through onFieldChange. executeBindings snapshots and clears the
 * bits, reads title, subtitle, button text and image from the model, and writes them to the views,
 * choosing between image and list by whether the subtitle is empty.
 */
package com.cylara.news.shared.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.OnBoardingViewModel;
import com.cylara.news.core.binding.BindingAdapterKt;

public class FragmentOnboardingBindingImpl extends FragmentOnboardingBinding  {

    public FragmentOnboardingBindingImpl(Object bindingComponent, View root, TextView buttonText, View backgroundView,
            AppCompatImageView imageView, RecyclerView recyclerView, ConstraintLayout rootLayout,
            TextView descriptionText, TextView headerText) {
        super(bindingComponent, root, buttonText, backgroundView, imageView, recyclerView, rootLayout,
                descriptionText, headerText);
    }

    public FragmentOnboardingBindingImpl(DataBindingComponent component, View view) {
        // Six slots and no id map; in the next constructor slot 0 is the root layout, 1 the
        // header, 2 the button, 3 the description, 4 the list and 5 the image.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, null));
    }

    private FragmentOnboardingBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // This layout gives no background view, so backgroundView is passed as null and stays null
        // in this binding.
        this(component, view, (TextView) bindings[2], null, (AppCompatImageView) bindings[5],
                (RecyclerView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[3],
                (TextView) bindings[1]);
        FragmentOnboardingBindingImpl binding = this;
        binding.mDirtyFlags = -1L;
        binding.buttonText.setTag(null);
        binding.imageView.setTag(null);
        binding.recyclerView.setTag(null);
        binding.rootLayout.setTag(null);
        binding.descriptionText.setTag(null);
        binding.headerText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the full-rebind bit replaces any pending bits, which
                // it covers anyway in executeBindings.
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
        // 23 is the binding id of the viewModel variable
        if (23 == variableId) {
            setViewModel((OnBoardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(OnBoardingViewModel ViewModel) {
        // Moves the change listener from any previous model to this one, so later model changes
        // arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 23 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OnBoardingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OnBoardingViewModel ViewModel, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true asks ViewDataBinding to schedule a rebind; other field ids are
            // ignored since no view here depends on a single property.
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String viewModelButtonText = null;
        int viewModelImage = 0;
        OnBoardingViewModel viewModel = mViewModel;
        boolean viewModelDescriptionLengthGreater0 = false;
        String viewModelDescription = null;
        String viewModelHeaderText = null;

        // Snapshot then clear under the lock: a change arriving while views are written sets bits
        // again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x3 covers both bits; for example a lone setViewModel leaves 0x1, and 0x1 & 0x3 is 1, so
        // the views are rebound.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelButtonText = viewModel.getButtonText();
                    viewModelImage = viewModel.getImageRes();
                    viewModelDescription = viewModel.getSubtitle();
                    // A subtitle of "Hi" has length 2, so the flag is true; an empty subtitle
                    // gives false.
                    viewModelDescriptionLengthGreater0 = viewModelDescription.length() > 0;
                    viewModelHeaderText = viewModel.getTitle();
                }
        }
        // With a null model every value keeps its default: texts are set to null, the image to
        // resource 0, the image made visible and the list and description not.
        if ((dirtyFlags & 0x3L) != 0) {
            // the image shows only without a description; the list and description only with one
            TextViewBindingAdapter.setText(this.buttonText, viewModelButtonText);
            this.imageView.setImageResource(viewModelImage);
            BindingAdapterKt.setVisible(this.imageView, !viewModelDescriptionLengthGreater0);
            BindingAdapterKt.setVisible(this.recyclerView, viewModelDescriptionLengthGreater0);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
            BindingAdapterKt.setVisible(this.descriptionText, viewModelDescriptionLengthGreater0);
            TextViewBindingAdapter.setText(this.headerText, viewModelHeaderText);
        }
    }
    // 0x1: viewModel changed, 0x2: full rebind requested
    public long mDirtyFlags;
}
