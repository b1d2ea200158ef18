package com.cylara.news;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base for NbcNews. The root component is built on first use and injects the application in
 * onCreate, before the subclass's own onCreate code runs.
 */
public abstract class Hilt_NbcNews extends Application implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return new DaggerNbcNews_HiltComponents_SingletonC.SingletonCImpl(new ApplicationContextModule(Hilt_NbcNews.this));
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((NbcNews_GeneratedInjector) generatedComponent()).injectNbcNews((NbcNews) this);
    }
    super.onCreate();
  }
}
