/*
 * Base activity for DetailActivity that creates its Hilt component manager lazily and uses it for
 * field injection and view-model creation. The constructor registers a listener that injects once
 * a context is available. onCreate then takes the saved-state holder from the same manager,
 * refills its extras when it is invalid, and onDestroy clears it. The default view-model factory
 * wraps the superclass factory so Hilt can supply injected view models.
 */
package com.cylara.news.news.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cylara.news.NbcActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DetailActivity extends NbcActivity implements GeneratedComponentManagerHolder {
  /**
   * Set in onCreate only when the application implements GeneratedComponentManager, and null
   * otherwise, which is why onDestroy checks it first.
   */
  public SavedStateHandleHolder saveStateHandleHolder;

  /**
   * Volatile so that the double-checked creation in componentManager() hands other threads a fully
   * built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the injector runs, so a repeated context callback does not inject twice.
   */
  public boolean injected = false;

  public Hilt_DetailActivity() {
    super();
    // Inject once, as soon as a context is available.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public final void onContextAvailable(Context context) {
        if (!injected) {
          injected = true;
          ((DetailActivity_GeneratedInjector) generatedComponent()).injectDetailActivity((DetailActivity) Hilt_DetailActivity.this);
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      saveStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (saveStateHandleHolder.isInvalid()) {
        saveStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (saveStateHandleHolder != null) {
      saveStateHandleHolder.clear();
    }
  }
}
