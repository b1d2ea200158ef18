/*
 * Declares the sixteen views of the video end card, among them four nested
 * LayoutNextVideoCardBinding objects for the next-video cards, plus an observable
 * VideoEndCardViewModel that a variant fills through setViewModel. The constructor stores every
 * view reference as given and passes a count of five observable local fields to the base binding.
 * inflate builds layout_video_end_card with the default binding component and casts the result to
 * this type.
 */
package com.cylara.news.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.player.model.VideoEndCardViewModel;
import com.cylara.news.ui.view.ThumbnailView;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class LayoutVideoEndCardBinding extends ViewDataBinding {
  // variables

  @Nullable
  public VideoEndCardViewModel viewModel;

  // values

  public static final int defaultFlag = 0;

  // views
  @NonNull
  public final TextView headlineText;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView durationText;

  /**
   * A binding of its own, with its own viewModel field and setViewModel; the same holds for the
   * second, third and fourth cards.
   */
  @NonNull
  public final LayoutNextVideoCardBinding firstNextCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout nextCardsLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LayoutNextVideoCardBinding secondNextCard;

  @NonNull
  public final LayoutNextVideoCardBinding thirdNextCard;

  @NonNull
  public final LayoutNextVideoCardBinding fourthNextCard;

  @NonNull
  public final ThumbnailView thumbnail;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final Group nextCardsGroup;

  public LayoutVideoEndCardBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      TextView headlineText, ImageView badgeIcon, ConstraintLayout cardLayout, View divider,
      TextView durationText, LayoutNextVideoCardBinding firstNextCard, TextView titleText,
      TextView subtitleText, ConstraintLayout nextCardsLayout, TextView emptyText,
      LayoutNextVideoCardBinding secondNextCard, LayoutNextVideoCardBinding thirdNextCard,
      LayoutNextVideoCardBinding fourthNextCard, ThumbnailView thumbnail, TextView authorText,
      Group nextCardsGroup) {
    // Reserves five observable local field slots for the variants' registrations.
    super(_bindingComponent, _root, 5);
    this.headlineText = headlineText;
    this.badgeIcon = badgeIcon;
    this.cardLayout = cardLayout;
    this.divider = divider;
    this.durationText = durationText;
    this.firstNextCard = firstNextCard;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nextCardsLayout = nextCardsLayout;
    this.emptyText = emptyText;
    this.secondNextCard = secondNextCard;
    this.thirdNextCard = thirdNextCard;
    this.fourthNextCard = fourthNextCard;
    this.thumbnail = thumbnail;
    this.authorText = authorText;
    this.nextCardsGroup = nextCardsGroup;
  }

  /**
   * Declared here so callers can set the model without knowing which layout variant was inflated.
   */
  public abstract void setViewModel(@Nullable VideoEndCardViewModel viewModel);

  /**
   * The cast relies on layout_video_end_card producing a binding that extends this class;
   * attachToRoot decides whether the new views are added to root.
   */
  public static LayoutVideoEndCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (LayoutVideoEndCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_end_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
