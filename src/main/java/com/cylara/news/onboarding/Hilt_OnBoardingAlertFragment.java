/*
 * Makes OnBoardingAlertFragment work with Hilt. The first attach builds a fragment-bound context
 * wrapper and a lazily created FragmentComponentManager. It then injects the fragment once through
 * OnBoardingAlertFragment_GeneratedInjector. Both getContext and the cloned layout inflater expose
 * the wrapper, so inflated views can reach the fragment component. Default ViewModel creation is
 * routed through Hilt's factory.
 */
package com.cylara.news.onboarding;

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

public abstract class Hilt_OnBoardingAlertFragment<T extends ViewBinding> extends NbcFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, and assigned only under componentManagerLock, so racing threads agree on one
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set ahead of the inject call, so later attaches, from either overload, do not inject again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((OnBoardingAlertFragment_GeneratedInjector) generatedComponent()).inject((OnBoardingAlertFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper from an earlier attach points at another activity, this throws rather than
        // keep stale bindings.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((OnBoardingAlertFragment_GeneratedInjector) generatedComponent()).inject((OnBoardingAlertFragment) this);
        }
    }

    /**
     * Made once from the first host context and reused after that.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Decides whether getContext may keep returning the wrapper after the host is gone.
     */
    public boolean disableGetContextFix;

    public Hilt_OnBoardingAlertFragment(Function3 bindingFactory) {
        super(bindingFactory);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: testing again inside the lock keeps a late thread from building
        // a second manager.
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
        // Goes through componentManager(), so the component comes from the single lazily built
        // manager.
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // The flag is false until the wrapper is built, so an unattached fragment reports a null
        // context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles annotated ViewModels and passes every other class to the base
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

      @Override
      public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone find the fragment component through their context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
      }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads the base getContext directly, since the override would recurse back here.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


}
