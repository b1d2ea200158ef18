/*
 * Base class that lets Hilt inject WarTopDialogFragment, a DialogFragment whose content view is
 * fragment_war_top_dialog. The FragmentComponentManager is made lazily with double-checked locking
 * and yields the generated component. Either onAttach overload creates the context wrapper if it
 * is absent. On the first attach only, it casts the component to
 * WarTopDialogFragment_GeneratedInjector to inject the fragment. getContext and
 * onGetLayoutInflater expose the wrapper, and ViewModels come from Hilt's factory layered over the
 * default.
 */
package com.cylara.news.news;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.nbcuni.telemundostation.tlmd48.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WarTopDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread skipping the lock never sees a half-constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards the creation of componentManager in both accessor methods.
   */
  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_WarTopDialogFragment() {
   // Passing the layout id lets the base DialogFragment inflate the content view itself.
   super(R.layout.fragment_war_top_dialog);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Same double-checked creation as componentManager(), so either call may come first.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Null while detached unless disableGetContextFix holds, which keeps returning the cached
    // wrapper.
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
    // Created only on the first attach; disableGetContextFix is read at the same time and not
    // updated afterwards.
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
    // injected is set before injection so a second onAttach call skips it.
    if (!injected) {
      injected = true;
      ((WarTopDialogFragment_GeneratedInjector) generatedComponent())
          .injectWarTopDialogFragment((WarTopDialogFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater
        .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // Runs after the check so a reattach to the same activity reuses the existing wrapper.
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((WarTopDialogFragment_GeneratedInjector) generatedComponent())
          .injectWarTopDialogFragment((WarTopDialogFragment) this);
    }
  }
}
