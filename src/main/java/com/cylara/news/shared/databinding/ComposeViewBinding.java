/*
 * Binding base for a layout with one ComposeView plus a PodcastCarouselViewModel variable held in
 * mPodcastCarouselViewModel; the zero passed to the super constructor registers no observable
 * fields.
 */
package com.cylara.news.shared.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.ui.model.PodcastCarouselViewModel;

public abstract class ComposeViewBinding extends ViewDataBinding {
  /**
   * The view to add composables too.
   */
  public final ComposeView composeView;

  public PodcastCarouselViewModel mPodcastCarouselViewModel;

  public ComposeViewBinding(Object _bindingComponent, View _root, ComposeView composeView) {
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
  }
}
