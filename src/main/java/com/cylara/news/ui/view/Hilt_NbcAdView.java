/*
 * Base for NbcAdView that performs field injection in its constructor through the view component
 * manager. The manager is created lazily on first use. generatedComponent then returns its
 * component, which is cast to NbcAdView_GeneratedInjector to inject this view.
 */
package com.cylara.news.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Injects in the constructor, so fields are set before any subclass constructor body runs.
 */
public abstract class Hilt_NbcAdView extends FrameLayout implements GeneratedComponentManagerHolder {

  /**
   * Starts false on every new instance, so the first constructor pass always injects; nothing
   * resets it afterwards.
   */
  public boolean injected;

  public Hilt_NbcAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    // The flag guards against a second injection during the same construction.
    if (!injected) {
      injected = true;
      ((NbcAdView_GeneratedInjector) generatedComponent()).injectNbcAdView(((NbcAdView) this));
    }
  }

  /**
   * Null until componentManager is first called, which the constructor does through
   * generatedComponent.
   */
  private ViewComponentManager componentManager;

  @Override
  public final ViewComponentManager componentManager() {
    // No locking here; views are built and used on the main thread.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

}
