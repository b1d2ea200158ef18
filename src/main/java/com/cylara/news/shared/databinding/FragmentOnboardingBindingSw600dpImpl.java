/*
 * Binding for the smallest-width-600dp layout of the onboarding screen, whose root is a
 * FrameLayout around the onboarding ConstraintLayout. An id table puts that inner layout and the
 * view with id dummy, used as the background view, into extra slots, while the other views are
 * found without ids. Binding works as in FragmentOnboardingBindingImpl: setViewModel registers and
 * marks the model, and executeBindings turns the snapshotted bits into text, image and visibility
 * updates.
 */
package com.cylara.news.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.OnBoardingViewModel;
import com.cylara.news.core.binding.BindingAdapterKt;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentOnboardingBindingSw600dpImpl extends FragmentOnboardingBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // R.id.onboarding goes to slot 6 and R.id.dummy to slot 7, after the six slots of views
        // found without ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.onboarding, 6);
        sViewsWithIds.put(R.id.dummy, 7);
    }
    public final FrameLayout rootFrame;

    /**
     * Argument order is view first, then component, the reverse of the private constructor; eight
     * slots hold the six views found without ids plus the two id-mapped ones.
     */
    public FragmentOnboardingBindingSw600dpImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentOnboardingBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the outer FrameLayout, kept as rootFrame; rootLayout gets slot 6 and
        // backgroundView slot 7, unlike the null background in FragmentOnboardingBindingImpl.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (View) bindings[7]
            , (AppCompatImageView) bindings[5]
            , (RecyclerView) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Only the views in slots 0 to 5 have their tags cleared; the two id-mapped views keep
        // theirs.
        this.buttonText.setTag(null);
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.descriptionText.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-rebind bit 0x2 and
        // schedules the first binding pass.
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
        // Slot 0 now observes this model, so a whole-object change from it reaches
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners about variable 23 before the rebind is scheduled.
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
            // True asks ViewDataBinding to schedule a rebind; a change to a single property id
            // returns false and leaves the views as they are.
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String viewModelDescription = null;
        String viewModelButtonText = null;
        boolean viewModelDescriptionLengthGreater0 = false;
        int viewModelImage = 0;
        String viewModelHeaderText = null;
        OnBoardingViewModel viewModel = mViewModel;

        // Copying and zeroing in one locked step means bits set during the view updates survive
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Either bit triggers the reads: invalidateAll leaves 0x2, and 0x2 & 0x3 is 2, which is
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelDescription = viewModel.getSubtitle();
                    viewModelButtonText = viewModel.getButtonText();
                    viewModelImage = viewModel.getImageRes();
                    // For example a subtitle "Welcome" gives length 7 and true, hiding the image;
                    // "" gives false.
                    viewModelDescriptionLengthGreater0 = viewModelDescription.length() > 0;
                    viewModelHeaderText = viewModel.getTitle();
                }
        }
        // A null model leaves the defaults, so the texts become null, image resource 0 is applied,
        // the image is set visible and the list and description are not.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
