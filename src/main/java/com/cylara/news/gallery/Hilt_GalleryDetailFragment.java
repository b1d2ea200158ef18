/*
 * Base fragment that connects GalleryDetailFragment to Hilt's fragment component. Both onAttach
 * overloads build the context wrapper, then on the first attach only get the component from the
 * lazily created FragmentComponentManager and cast it to the entry point, which injects nothing.
 * getContext and onGetLayoutInflater hand out contexts wrapped for this fragment, and view models
 * come from a factory wrapping the default one. initContextWrapper needs a host context to exist,
 * since it wraps super.getContext().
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

public abstract class Hilt_GalleryDetailFragment<T extends ViewBinding> extends NbcFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Set on the first onAttach of either overload, so the injection step runs once even if both
   * overloads run or the fragment is attached again.
   */
  public boolean injected;

  public Hilt_GalleryDetailFragment(Function3 bindingInflate) {
    super(bindingInflate);
    injected = false;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      GalleryDetailFragment_GeneratedInjector galleryDetailFragment_GeneratedInjector = (GalleryDetailFragment_GeneratedInjector) generatedComponent();
      GalleryDetailFragment galleryDetailFragment = (GalleryDetailFragment)this;
      galleryDetailFragment_GeneratedInjector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity ctx) {
    super.onAttach(ctx);
    ContextWrapper fragmentContextWrapper = this.contextWrapper;
    // If a wrapper already exists it must belong to this same activity; attaching to a different
    // activity throws IllegalStateException with the message below.
    Preconditions.checkState((fragmentContextWrapper == null) || (FragmentComponentManager.findActivity(fragmentContextWrapper) == ctx),
            FRAGMENT_CONTEXT_WRAPPER_ERROR_MESSAGE);
    initContextWrapper();
    if (!injected) {
      injected = true;
      GalleryDetailFragment_GeneratedInjector galleryDetailFragment_GeneratedInjector = (GalleryDetailFragment_GeneratedInjector) generatedComponent();
      GalleryDetailFragment galleryDetailFragment = (GalleryDetailFragment)this;
      galleryDetailFragment_GeneratedInjector.getClass();
    }
  }

  /**
   * Created once under lock by componentManager(); volatile publishes it to threads that read it
   * without taking the lock.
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
    // Before any host context, and while the flag is false (its default until initContextWrapper
    // runs), this returns null instead of wrapping a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }


  /* Initialize this Fragment's context wrapper if necessary. This creates a superficial
   * ContextWrapper around the parent Context. */
  public final void initContextWrapper() {
    // Created once per fragment and kept afterwards. disableGetContextFix is read from the first
    // context seen.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper tied to this fragment, so views inflated through it can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

}
