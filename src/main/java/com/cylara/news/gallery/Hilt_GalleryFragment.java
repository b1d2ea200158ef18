/*
 * Base fragment that connects GalleryFragment to Hilt's fragment component. Either onAttach
 * overload first sets up the context wrapper, then, on the first attach only, gets the component
 * from the lazily built FragmentComponentManager and calls injectFragment on it. getContext and
 * onGetLayoutInflater return contexts wrapped for this fragment, and view models come from a
 * factory that wraps the default one.
 */
package com.cylara.news.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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

public abstract class Hilt_GalleryFragment<T extends ViewBinding> extends NbcFragment<T> implements GeneratedComponentManagerHolder {
  public boolean injected;

  public Hilt_GalleryFragment(Function3 bindingInflate) {
    super(bindingInflate);
    injected = false;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // injected keeps injectFragment to one call per instance, even when both onAttach overloads
    // run.
    if (!injected) {
      injected = true;
      GalleryFragment_GeneratedInjector galleryFragment_GeneratedInjector =
              (GalleryFragment_GeneratedInjector) generatedComponent();
      galleryFragment_GeneratedInjector.injectFragment((GalleryFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity ctx) {
    super.onAttach(ctx);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A second attach is accepted only when the existing wrapper's activity is the one now given;
    // otherwise checkState throws IllegalStateException.
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == ctx,
            FRAGMENT_CONTEXT_WRAPPER_ERROR_MESSAGE);
    initContextWrapper();
    if (!injected) {
      injected = true;
      GalleryFragment_GeneratedInjector galleryFragment_GeneratedInjector =
              (GalleryFragment_GeneratedInjector) generatedComponent();
      galleryFragment_GeneratedInjector.injectFragment((GalleryFragment) this);
    }
  }

  /**
   * volatile plus the double check under lock means at most one manager is created and every
   * thread sees it once set.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean disableGetContextFix;

  public ContextWrapper contextWrapper;

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private static final String FRAGMENT_CONTEXT_WRAPPER_ERROR_MESSAGE =
          "onAttach called multiple times with different Context! Hilt Fragments should"
                  + " not be retained.";

  @Override
  public final Context getContext() {
    // Returns null while no host context is present unless the get-context fix was found disabled;
    // the flag stays false until initContextWrapper has run.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }


  /* Initialize this Fragment's context wrapper if necessary. This creates a superficial
   * ContextWrapper around the parent Context. */
  public final void initContextWrapper() {
    // Only the first call builds the wrapper and reads the flag, so both reflect the context
    // present at that moment; later calls change nothing.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by the clone get a context tied to this fragment rather than the bare host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

}
