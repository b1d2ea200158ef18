/*
 * Base class through which Hilt injects AlertInboxFragment, built on NbcFragment with a view
 * binding factory. componentManager() lazily creates the FragmentComponentManager under
 * componentLock, and generatedComponent() goes through it. Attaching by either onAttach overload
 * sets up one context wrapper and injects the fragment only on the first call. After that,
 * getContext and the cloned layout inflater expose that wrapper, while ViewModel creation goes
 * through Hilt's factory wrapped around the default.
 */
package com.cylara.news.news.alertinbox;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cylara.news.NbcFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_AlertInboxFragment<T extends ViewBinding> extends NbcFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first null check sees a manager only after it is fully constructed.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Kept across both onAttach overloads so the fragment is injected at most once per instance.
   */
  public boolean injected = false;

  public Hilt_AlertInboxFragment(Function3 bindingFactory) {
   super(bindingFactory);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // A second check inside the lock stops two threads that both saw null from each making a
        // manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Calling componentManager() means the manager is created on demand if nothing has asked for
    // it yet.
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null after detach unless disableGetContextFix applies, then the old wrapper is handed
    // out.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper and reads disableGetContextFix; repeat attaches keep
    // both.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean disableGetContextFix;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      // The flag is set before the cast and the injection, so a repeat attach never injects twice.
      injected = true;
      ((AlertInboxFragment_GeneratedInjector) generatedComponent())
          .injectAlertInboxFragment((AlertInboxFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get the Hilt context wrapper instead of the plain inflater
    // context.
    return inflater
        .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // After the first attach, the wrapper's activity must equal the new one; retaining the
    // fragment into another activity throws here.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((AlertInboxFragment_GeneratedInjector) generatedComponent())
          .injectAlertInboxFragment((AlertInboxFragment) this);
    }
  }
}
