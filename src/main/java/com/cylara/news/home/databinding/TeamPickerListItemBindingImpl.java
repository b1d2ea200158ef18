/*
 * Binds a TeamPickerViewModel to a team picker item by loading the team's logo URL into the logo
 * image. setViewModel, setVariable and observed field changes each set dirty bit 0, while
 * construction and invalidateAll set bit 1. executeBindings takes and clears the flags under the
 * lock, then pushes the logo when either bit was set. mDirtyFlags is the shared state, guarded by
 * synchronized(this).
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.cylara.news.core.binding.BindingAdapterKt;
import com.cylara.news.network.model.config.Logo;
import com.cylara.news.network.model.config.Team;
import com.cylara.news.ui.model.TeamPickerViewModel;

public class TeamPickerListItemBindingImpl extends TeamPickerListItemBinding {

    // bit 0: view model changed, bit 1: full rebind requested
    public long mDirtyFlags;

    public TeamPickerListItemBindingImpl(Object _bindingComponent, View _root, MaterialCardView cardView, SimpleDraweeView logoImage) {
        super(_bindingComponent, _root, cardView, logoImage);
    }

    public TeamPickerListItemBindingImpl(DataBindingComponent component, View view) {
        // mapBindings gathers two tagged views from the layout, in the order the private
        // constructor casts them.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private TeamPickerListItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, (MaterialCardView) bindings[0], (SimpleDraweeView) bindings[1]);
        TeamPickerListItemBindingImpl impl = this;
        // Starting from -1 (all bits set) keeps every binding pending until invalidateAll narrows
        // the flags to the full-rebind bit.
        impl.mDirtyFlags = -1L;
        // Clears the view tags that mapBindings read.
        impl.cardView.setTag(null);
        impl.logoImage.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
    }

    @Override
    public final void setViewModel(TeamPickerViewModel viewModel) {
        // Registers the view model in observed slot 0 so its property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Variable id 23 (viewModel) must match the id that setVariable accepts, or generic
        // binding by id would miss this setter.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized(this) {
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TeamPickerViewModel viewModel = this.viewModel;
        // Mask 0x3 covers both the view-model bit and the full-rebind bit; for example, flags of
        // 0x2 after invalidateAll still rebind.
        boolean dirty = (localDirtyFlags & 0x3L) != 0;
        String logoUrl = null;
        if (dirty && viewModel != null) {
            Team team = viewModel.team;
            if (team != null) {
                Logo logo = team.getLogo();
                if (logo != null) {
                    logoUrl = logo.getUrl();
                }
            }
            // With a view model present but no team, logo or URL, an empty string is bound instead
            // of null; with no view model, logoUrl stays null.
            if (logoUrl == null) {
                logoUrl = "";
            }
        }
        if (dirty) {
            BindingAdapterKt.setImageUri(logoImage, logoUrl);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((TeamPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private boolean onChangeViewModel(TeamPickerViewModel ViewModel
        , int fieldId) {
        // Only field id 0 marks the item dirty; any other id returns false, so the caller is told
        // nothing changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot registered in setViewModel; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TeamPickerViewModel) object, fieldId);
        }
        return false;
    }

}
