/*
 * Declares the views of a next-video card (subtitle text, badge icon, thumbnail, title text) and
 * an observable VideoEndCardViewModel that variants fill through setViewModel. The base is told to
 * track one local field.
 */
package com.cylara.news.shared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.player.model.VideoEndCardViewModel;
import com.cylara.news.ui.view.ThumbnailView;

public abstract class LayoutNextVideoCardBinding extends ViewDataBinding {
  // variables

  @Nullable
  public VideoEndCardViewModel viewModel;

  // views
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ThumbnailView thumbnail;

  @NonNull
  public final TextView titleText;

  public LayoutNextVideoCardBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      TextView subtitleText, ImageView badgeIcon, ThumbnailView thumbnail, TextView titleText) {
    // One local field slot, which the variants use at index 0 to observe the view model.
    super(_bindingComponent, _root, 1);
    this.subtitleText = subtitleText;
    this.badgeIcon = badgeIcon;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  /**
   * Declared here so callers can set the model without knowing which layout variant was inflated.
   */
  public abstract void setViewModel(@Nullable VideoEndCardViewModel viewModel);
}
