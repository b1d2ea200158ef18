/*
 * Base ConstraintLayout for LiveGameCardView that injects the view from its own constructor. A
 * ViewComponentManager is created lazily on first use and supplies the component, which is cast to
 * LiveGameCardView_GeneratedInjector for injection.
 */
package com.cylara.news.news.ui.atoms;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LiveGameCardView extends ConstraintLayout
        implements GeneratedComponentManagerHolder {

  public boolean injected;

  public Hilt_LiveGameCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Runs in the constructor, where injected still holds its default false. Injection therefore
    // happens during construction, before any subclass constructor body runs.
    if (!injected) {
      injected = true;
      ((LiveGameCardView_GeneratedInjector) generatedComponent()).injectLiveGameCardView(((LiveGameCardView) this));
    }
  }

  public ViewComponentManager componentManager;

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      // Created without synchronization on first call and reused afterwards.
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

}
