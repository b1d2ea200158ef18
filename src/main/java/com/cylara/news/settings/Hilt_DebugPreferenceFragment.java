/*
 * Adds Hilt injection to a preference fragment: on attach it wraps the host context, builds the
 * fragment component once and injects the subclass a single time. The same wrapper is served from
 * getContext and given to cloned layout inflaters, and the default ViewModel factory is routed
 * through Hilt. The component manager is created lazily under a lock, while the wrapper and the
 * injected flag are set on the attach path.
 */
package com.cylara.news.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DebugPreferenceFragment extends PreferenceFragmentCompat implements GeneratedComponentManagerHolder {
  /**
   * Created on first attach and never replaced, so it stays bound to the first context.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    // When a host activity exists, the fragment's onAttach(Context) calls onAttach(Activity), so
    // injection can happen there first; the injected flag stops a second injection.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DebugPreferenceFragment_GeneratedInjector) generatedComponent()).injectFragment(((DebugPreferenceFragment) this));
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching to a different activity, such as a retained fragment after its activity is
    // recreated, fails here with an IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    ;
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DebugPreferenceFragment_GeneratedInjector) generatedComponent()).injectFragment(((DebugPreferenceFragment) this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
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
  public final Context getContext() {
    // Before attach or after detach the fragment's own context is null, so null is returned unless
    // the flag read on first attach disabled this check.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
