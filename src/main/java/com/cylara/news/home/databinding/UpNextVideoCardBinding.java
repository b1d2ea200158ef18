/*
 * Abstract binding for an up-next video card that exposes its title, subtitle, duration, thumbnail
 * and container views along with an UpNextViewModel; subclasses supply setViewModel.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.news.ui.model.UpNextViewModel;
import com.cylara.news.ui.view.ThumbnailView;

public abstract class UpNextVideoCardBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final TextView titleView;
    public final TextView subtitleView;
    public final ConstraintLayout container;
    public final TextView durationView;
    public final ThumbnailView thumbnail;
    public UpNextViewModel viewModel;

    /**
     * The views arrive already resolved from the inflated layout and are kept as final fields.
     */
    public UpNextVideoCardBinding(Object _bindingComponent, View _root, TextView titleView, TextView subtitleView, ConstraintLayout container, TextView durationView, ThumbnailView thumbnail) {
        // Passing 1 reserves one observed field slot for the implementation's use.
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
        this.durationView = durationView;
        this.thumbnail = thumbnail;
    }

    public abstract void setViewModel(UpNextViewModel viewModel);

}
