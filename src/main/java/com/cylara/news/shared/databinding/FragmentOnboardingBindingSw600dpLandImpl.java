/*
 * Pushes an OnBoardingViewModel's title, subtitle, button text and image resource into the
 * onboarding views for this layout variant. setViewModel and change notifications arriving through
 * onFieldChange set bit 0x1 in dirtyFlags, while invalidateAll sets bit 0x2, and each of them asks
 * for a rebind. executeBindings later takes and clears those flags under the instance lock, reads
 * the model once and writes every bound view. A non-empty subtitle flags the list and the
 * description text as visible and the image as hidden, and an empty subtitle does the reverse.
 */
package com.cylara.news.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.OnBoardingViewModel;
import com.cylara.news.core.binding.BindingAdapterKt;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentOnboardingBindingSw600dpLandImpl extends FragmentOnboardingBinding {

    /**
     * Views that have no binding expression but still need a field, each mapped to its slot in the
     * bindings array (6 and 7).
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.onboarding, 6);
        viewsWithIds.put(R.id.dummy, 7);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x2. It
     * is read and written only inside synchronized(this).
     */
    public long dirtyFlags = -1L;
    public final FrameLayout containerLayout;

    public FragmentOnboardingBindingSw600dpLandImpl(View root, DataBindingComponent bindingComponent) {
        // Eight slots, 0 to 7: slot 0 is the root FrameLayout, slots 1 to 5 hold the bound views,
        // and slots 6 and 7 come from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private FragmentOnboardingBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type its parameter expects, so a layout whose views do not match
        // these types fails here with a ClassCastException.
        super(bindingComponent, root, (TextView) bindings[2], (View) bindings[7], (AppCompatImageView) bindings[5],
                (RecyclerView) bindings[4], (ConstraintLayout) bindings[6], (TextView) bindings[3],
                (TextView) bindings[1]);

        this.headerText.setTag(null);
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.buttonText.setTag(null);
        setRootTag(root);

        // Marks everything dirty so the first rebind fills the views even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable OnBoardingViewModel viewModel) {
        // Observes the model in local slot 0, so its change notifications come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        // OR keeps any pending 0x2 bit from invalidateAll.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 23 is the same variable id that setVariable routes to this method.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen in one locked step, so a change flagged while the
            // views are being written sets a fresh bit that stays pending for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnBoardingViewModel viewModel = this.mViewModel;
        String viewModelTitle = null;
        String viewModelSubtitle = null;
        String viewModelButtonText = null;
        boolean viewModelSubtitleLength0 = false;
        int viewModelImageRes = 0;
        boolean SubtitleLength00 = false;

        // The mask 0x3 covers both the model bit and the invalidateAll bit, so either one rebuilds
        // all views.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model every value keeps its default: texts null, image id 0 and the
            // subtitle treated as empty. A non-null model must return a non-null subtitle, because
            // its length is read without a check.
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.buttonText
                viewModelButtonText = viewModel.getButtonText();
                // read viewModel.imageRes
                viewModelImageRes = viewModel.getImageRes();
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getSubtitle();
                // read viewModel.subtitle.length()
                viewModelSubtitleLength0 = viewModelSubtitle.length() > 0;
            }

            // Example: subtitle "" has length 0, so the image flag becomes true while the list and
            // description flags stay false; subtitle "News" flips all three.
            if (viewModelSubtitleLength0) {
                SubtitleLength00 = false;
            } else {
                SubtitleLength00 = true;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The header takes title and the button takes buttonText.
            TextViewBindingAdapter.setText(this.headerText, viewModelTitle);
            // imageRes goes in as a drawable resource id; with a null view model it is 0.
            this.imageView.setImageResource(viewModelImageRes);
            // The image gets the inverse of the flag used for the list and description, so exactly
            // one of the two groups is flagged visible.
            BindingAdapterKt.setVisible(this.imageView, SubtitleLength00);
            BindingAdapterKt.setVisible(this.recyclerView, viewModelSubtitleLength0);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelSubtitle);
            BindingAdapterKt.setVisible(this.descriptionText, viewModelSubtitleLength0);
            TextViewBindingAdapter.setText(this.buttonText, viewModelButtonText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, which is after invalidateAll, setViewModel or a model
            // change and before executeBindings clears them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x2 alone is enough when executeBindings treats 0x1
            // and 0x2 alike.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the registered view model, is handled; any other slot returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((OnBoardingViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OnBoardingViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the bindings dirty and returns true; notifications for any other
        // field id are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 23 is accepted; any other id leaves the binding untouched and returns false.
        if (23 == variableId) {
            setViewModel((OnBoardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
