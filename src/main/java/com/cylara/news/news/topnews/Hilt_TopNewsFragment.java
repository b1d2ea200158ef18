/*
 * Base class that ties TopNewsFragment into Hilt's fragment component. On the first attach it
 * builds one context wrapper. It then lazily creates a FragmentComponentManager and injects the
 * fragment through the TopNewsFragment_GeneratedInjector entry point. The injected flag keeps that
 * injection to a single run. getContext and onGetLayoutInflater hand out wrapped contexts so that
 * inflated views can reach the fragment component, and the default ViewModel factory is routed
 * through Hilt.
 */
package com.cylara.news.news.topnews;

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

public abstract class Hilt_TopNewsFragment<T extends ViewBinding> extends NbcFragment<T>
        implements GeneratedComponentManagerHolder {

  public Hilt_TopNewsFragment(Function3 fragmentBindingFactory) {
    super(fragmentBindingFactory);
  }

  /**
   * Null until initContextWrapper first runs, then kept for the life of the instance.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * Does nothing once contextWrapper is set, so both onAttach overloads and getContext can call it
   * freely. The fix flag is read from the host context at that same moment.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context injectorContext = super.getContext();

      contextWrapper =
          (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(injectorContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // While detached, the superclass context is null, and this returns null too. The exception is
    // when the fix flag is disabled: then the existing wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }


  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    initContextWrapper();
    // onAttach(Context) and onAttach(Activity) may both run for one attach, and the flag makes
    // injection happen only once per instance.
    if (!injected) {
      injected = true;
      ((TopNewsFragment_GeneratedInjector) generatedComponent()).injectTopNewsFragment(((TopNewsFragment) this));
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // If a wrapper already exists but belongs to a different activity, this throws
    // IllegalStateException instead of reusing a wrapper tied to the old activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should"
            + " not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((TopNewsFragment_GeneratedInjector) generatedComponent()).injectTopNewsFragment(((TopNewsFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper context, so views inflated for this fragment resolve bindings
    // from the fragment's component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on a volatile field yields exactly one manager per instance, even if
    // several threads race here.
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
    // Repeats the lazy creation from componentManager() inline, so either method can be called
    // first and both share the same single manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;
}
