/*
 * Base for VideoDetailFragment, built on DetailBaseFragment, that runs Hilt field injection when
 * the fragment attaches and replaces its context with a wrapper tied to the fragment component.
 * Attachment builds the wrapper and injects once. getContext and onGetLayoutInflater expose
 * component-aware contexts, and the view-model factory wraps the superclass factory using the same
 * lazily created component manager. The manager is built with double-checked locking on
 * componentLock.
 */
package com.cylara.news.news.detail.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cylara.news.news.detail.DetailBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_VideoDetailFragment<T extends ViewBinding> extends DetailBaseFragment<T> implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Created on the first attach or getContext call that finds a base context, and kept afterwards,
   * since it is only replaced while null.
   */
  public ContextWrapper contextWrapper;

  /**
   * Taken from the base context when the wrapper is built. Because both are assigned together, the
   * flag is never true without a wrapper.
   */
  public boolean disableGetContextFix;

  /**
   * Set before injecting, so the Context and Activity attach callbacks together inject only once.
   */
  public boolean injected = false;

  public Hilt_VideoDetailFragment(Function3 inflate) {
    super(inflate);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((VideoDetailFragment_GeneratedInjector) generatedComponent()).injectVideoDetailFragment((VideoDetailFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists from an earlier attach, it must lead back to this activity;
    // otherwise the state check fails with the message about retained fragments.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((VideoDetailFragment_GeneratedInjector) generatedComponent()).injectVideoDetailFragment((VideoDetailFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Stays null until attached, unless the flag is set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Builds a fresh wrapper around the inflater's context on every call rather than reusing
    // contextWrapper.
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() is the raw host context; calling the override here would return the
      // wrapper being built.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
