/*
 * Abstract binding for one team picker item that holds its card and logo views plus a
 * TeamPickerViewModel; a subclass implements setViewModel and reacts to changes.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.cylara.news.ui.model.TeamPickerViewModel;

public abstract class TeamPickerListItemBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final MaterialCardView cardView;
    public final SimpleDraweeView logoImage;
    public TeamPickerViewModel viewModel;

    public TeamPickerListItemBinding(Object _bindingComponent, View _root, MaterialCardView cardView, SimpleDraweeView logoImage) {
        // The count of 1 reserves one observed field slot, which the implementation uses to watch
        // the view model.
        super(_bindingComponent, _root, 1);
        this.cardView = cardView;
        this.logoImage = logoImage;
    }

    public abstract void setViewModel(TeamPickerViewModel viewModel);

}
