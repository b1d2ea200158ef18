/*
 * Holds the views of the fullscreen end card layout and the view model they display, for a
 * concrete binding class to fill in. The constructor only stores the references it is handed. The
 * three next-video cards are nested bindings of their own, so their views are reached through
 * firstNextCard, secondNextCard and thirdNextCard rather than as fields here. viewModel is a plain
 * public field with no setter, so assigning it alone notifies nothing.
 */
package com.cylara.news.shared.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.player.model.VideoEndCardViewModel;
import com.cylara.news.ui.view.ThumbnailView;

/**
 * Base binding for the fullscreen end card: the finished video's card and the three next-video
 * cards included in it.
 */
public abstract class LayoutVideoEndCardFullscreenBinding extends ViewDataBinding {

    /**
     * Not final, unlike the views, because it is the one value assigned after construction; it
     * stays null until then.
     */
    public VideoEndCardViewModel viewModel;

    public final ConstraintLayout cardLayout;
    public final View divider;
    public final TextView durationText;
    public final TextView titleText;
    public final ConstraintLayout nextCardsLayout;
    public final LayoutNextVideoCardBinding firstNextCard;
    public final LayoutNextVideoCardBinding secondNextCard;
    public final LayoutNextVideoCardBinding thirdNextCard;
    public final ThumbnailView thumbnail;

    public LayoutVideoEndCardFullscreenBinding(Object _bindingComponent, View _root, ConstraintLayout cardLayout,
            View divider, TextView durationText, TextView titleText, ConstraintLayout nextCardsLayout,
            LayoutNextVideoCardBinding firstNextCard, LayoutNextVideoCardBinding secondNextCard,
            LayoutNextVideoCardBinding thirdNextCard, ThumbnailView thumbnail) {
        // Slots 0 to 2 observe the three next cards, slot 3 the view model.
        super(_bindingComponent, _root, 4);
        this.cardLayout = cardLayout;
        this.divider = divider;
        this.durationText = durationText;
        this.titleText = titleText;
        this.nextCardsLayout = nextCardsLayout;
        this.firstNextCard = firstNextCard;
        this.secondNextCard = secondNextCard;
        this.thirdNextCard = thirdNextCard;
        this.thumbnail = thumbnail;
    }
}
