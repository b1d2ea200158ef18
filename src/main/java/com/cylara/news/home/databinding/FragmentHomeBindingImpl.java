/*
 * Drives the home screen's visibility from a HomeUiModel and forwards binding work to two included
 * layouts. setUiModel observes the model, sets its dirty bit and requests a rebind, and
 * onFieldChange sets bits when the model or an included binding changes. executeBindings takes and
 * clears the bits under the lock. It updates the bottom navigation and retry visibilities only
 * when the model bit or the full-rebind bit is set, then runs both included bindings.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cylara.news.HomeUiModel;
import com.cylara.news.core.ui.view.RetryView;
import com.cylara.news.network.model.config.Config;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * The root layout (slot 0) includes shimmer_home at slot 3 and layout_search at slot 4, and
     * mapBindings returns their bindings in those slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"shimmer_home", "layout_search"},
            new int[] {3, 4},
            new int[] {R.layout.shimmer_home,
                R.layout.layout_search});
        sViewsWithIds = new SparseIntArray();
        // Only the fragment container needs an id entry; slots 1 and 2 are found by their layout
        // tags.
        sViewsWithIds.put(R.id.fragmentHomeContainer, 5);
    }

    public FragmentHomeBindingImpl(Object bindingComponent, View root, BottomNavigationView bottomNavigation,
            FragmentContainerView fragmentHomeContainer, RetryView retryView, ConstraintLayout rootLayout,
            LayoutSearchBinding layoutSearch, ShimmerHomeBinding shimmerHome) {
        super(bindingComponent, root, bottomNavigation, fragmentHomeContainer, retryView, rootLayout,
                layoutSearch, shimmerHome);
    }

    public FragmentHomeBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the bottom navigation, slot 2 the retry view and slot 0 the root layout. Slots
        // 3 and 4 hold the shimmer and search bindings.
        this(bindingComponent, root, (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1], (androidx.fragment.app.FragmentContainerView) bindings[5], (com.cylara.news.core.ui.view.RetryView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.cylara.news.home.databinding.LayoutSearchBinding) bindings[4], (com.cylara.news.home.databinding.ShimmerHomeBinding) bindings[3]);
        mDirtyFlags = -1L;
        this.bottomNavigation.setTag(null);
        this.retryView.setTag(null);
        this.rootLayout.setTag(null);
        // Links each included binding to this one, so their rebind requests go through this
        // binding.
        setContainedBinding(this.layoutSearch);
        setContainedBinding(this.shimmerHome);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit above the three field bits, and it makes executeBindings treat
                // everything as changed.
                mDirtyFlags = 0x8L;
        }
        shimmerHome.invalidateAll();
        layoutSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        if (shimmerHome.hasPendingBindings()) {
            return true;
        }
        if (layoutSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 is the uiModel variable. Any other id returns false, telling the caller it is not
        // handled.
        if (23 == variableId) {
            setUiModel((HomeUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiModel(@Nullable HomeUiModel UiModel) {
        // Observing the new model in slot 1 lets its later changes reach onFieldChange. Passing
        // null stops observing the old model.
        updateRegistration(1, UiModel);
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        shimmerHome.setLifecycleOwner(lifecycleOwner);
        layoutSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShimmerHome((ShimmerHomeBinding) object, fieldId);
            case 1 :
                return onChangeUiModel((HomeUiModel) object, fieldId);
            case 2 :
                return onChangeLayoutSearch((LayoutSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShimmerHome(ShimmerHomeBinding ShimmerHome, int fieldId) {
        // Field id 0 stands for a change to the whole object; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModel(HomeUiModel UiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSearch(LayoutSearchBinding LayoutSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means that a change flagged during the rest of
            // this pass stays set for the next pass.
            mDirtyFlags = 0;
        }
        HomeUiModel uiModel = mUiModel;
        int retryViewVisibility = 0;
        int bottomNavigationViewVISIBLE = 0;

        // 0xa is the model bit 0x2 plus the full-rebind bit 0x8, so a change that sets only 0x1 or
        // 0x4 skips this block. For example, a present config with visible false gives the bottom
        // navigation VISIBLE and the retry view GONE. A null config with visible true gives
        // INVISIBLE and VISIBLE.
        if ((dirtyFlags & 0xaL) != 0 && uiModel != null) {
            Config uiModelConfig = uiModel.getConfig();
            // bottom navigation keeps its space while hidden; retry only shows without a config
            bottomNavigationViewVISIBLE = (uiModelConfig != null && !uiModel.getVisible()) ? View.VISIBLE : View.INVISIBLE;
            retryViewVisibility = (uiModelConfig != null || !uiModel.getVisible()) ? View.GONE : View.VISIBLE;
        }
        // When the model is null, both values keep their default of 0, which is View.VISIBLE, so
        // both views are shown.
        if ((dirtyFlags & 0xaL) != 0) {
            this.bottomNavigation.setVisibility(bottomNavigationViewVISIBLE);
            this.retryView.setVisibility(retryViewVisibility);
        }
        // The included bindings run last, as part of this binding's pass.
        executeBindingsOn(shimmerHome);
        executeBindingsOn(layoutSearch);
    }

    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): shimmerHome
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): layoutSearch
        flag mapping end*/
}
