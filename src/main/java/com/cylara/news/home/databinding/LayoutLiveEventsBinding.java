/*
 * Holds the live game card view of the live events layout; it has no variables and observes no
 * fields.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylara.news.news.ui.atoms.LiveGameCardView;

public abstract class LayoutLiveEventsBinding extends ViewDataBinding {
  public final LiveGameCardView liveGameCard;

  public LayoutLiveEventsBinding(Object _bindingComponent, View _root,
      LiveGameCardView liveGameCard) {
    super(_bindingComponent, _root, 0);
    this.liveGameCard = liveGameCard;
  }
}
