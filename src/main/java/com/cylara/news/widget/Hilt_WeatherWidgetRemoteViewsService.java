/*
 * Keeps the state for one service instance in three public fields: the lazily built manager, its
 * lock, and the injected flag. The methods are final, so subclasses cannot replace the lookup or
 * the injection order. onCreate reaches the component through generatedComponent, which in turn
 * goes through componentManager.
 */
package com.cylara.news.widget;

import android.widget.RemoteViewsService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for the weather widget list service: builds the service component on first use and injects the service
 * once, before the platform onCreate runs.
 */
public abstract class Hilt_WeatherWidgetRemoteViewsService extends RemoteViewsService implements GeneratedComponentManagerHolder {
  /**
   * It is volatile, so a thread that sees a non-null value also sees a fully built manager.
   */
  public volatile ServiceComponentManager componentManager;

  /**
   * A dedicated lock, separate from the service object itself.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once set, and the second check
    // stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final void onCreate() {
    // The flag keeps injection to once per instance even if onCreate is reached again.
    if (!injected) {
      // The flag is set before injecting. The cast below requires the component to implement
      // WeatherWidgetRemoteViewsService_GeneratedInjector and this instance to be a
      // WeatherWidgetRemoteViewsService.
      injected = true;
      ((WeatherWidgetRemoteViewsService_GeneratedInjector) generatedComponent()).injectWeatherWidgetRemoteViewsService(((WeatherWidgetRemoteViewsService) this));
    }
    // Injection runs first so injected fields are set before any code in the super call.
    super.onCreate();
  }
}
