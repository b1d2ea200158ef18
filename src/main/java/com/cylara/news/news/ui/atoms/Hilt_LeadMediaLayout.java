/*
 * Base ConstraintLayout for LeadMediaLayout that reaches Hilt's view component from its
 * constructor. A ViewComponentManager is created lazily on first use and supplies the component
 * object.
 */
package com.cylara.news.news.ui.atoms;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LeadMediaLayout extends ConstraintLayout
        implements GeneratedComponentManagerHolder {

  public boolean injected;

  public Hilt_LeadMediaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Runs in the constructor, where injected still holds its default false, so this branch runs
    // once per view. The cast checks that the component implements
    // LeadMediaLayout_GeneratedInjector, which declares no methods.
    if (!injected) {
      injected = true;
      ((LeadMediaLayout_GeneratedInjector) generatedComponent()).getClass();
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
