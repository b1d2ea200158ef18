/*
 * Holds the five views of the player fragment layout as final fields: end-video card, error text,
 * error container, player view and progress bar. inflate builds that layout through the default
 * binding component.
 */
package com.cylara.news.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.player.view.EndVideoCardLayout;
import com.cylara.news.videoplayer.view.NbcPlayerView;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentPlayerBinding extends ViewDataBinding {

  /**
   * Passed to the base constructor as the count of observable local fields, so this binding
   * watches none.
   */
  public static final int defaultFlag = 0;

  // views
  @NonNull
  public final EndVideoCardLayout endVideoCard;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final NbcPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentPlayerBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      EndVideoCardLayout endVideoCard, TextView errorText, FrameLayout errorContainer,
      NbcPlayerView playerView, ProgressBar progressBar) {
    super(_bindingComponent, _root, defaultFlag);
    this.endVideoCard = endVideoCard;
    this.errorText = errorText;
    this.errorContainer = errorContainer;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  /**
   * The cast holds only if inflating fragment_player yields a binding that extends this class;
   * attachToRoot is passed straight through.
   */
  public static FragmentPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (FragmentPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
