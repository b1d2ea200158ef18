/*
 * Makes NewsOnboardingFragment, an OnBoardingFragment subclass, work with Hilt. Attaching creates
 * a fragment-bound context wrapper and, on first use, a FragmentComponentManager. The fragment is
 * then injected once through NewsOnboardingFragment_GeneratedInjector. getContext returns that
 * wrapper, and the inflater is cloned onto one, so inflated views can reach this fragment's
 * component. ViewModel lookups go through Hilt's wrapped default factory.
 */
package com.cylara.news.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_NewsOnboardingFragment<T extends ViewBinding> extends OnBoardingFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile and created once under componentManagerLock, so every thread sees the same fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped before injection, so a second onAttach call, from either overload, skips it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((NewsOnboardingFragment_GeneratedInjector) generatedComponent()).inject((NewsOnboardingFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if the existing wrapper belongs to another activity, which happens when a
        // retained fragment is re-attached elsewhere.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((NewsOnboardingFragment_GeneratedInjector) generatedComponent()).inject((NewsOnboardingFragment) this);
        }
    }

    /**
     * Filled on first attach and never reset, so later reads return the first host's wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from the host context at the same time the wrapper is built.
     */
    public boolean disableGetContextFix;

    public Hilt_NewsOnboardingFragment(Function3 bindingFactory) {
        super(bindingFactory);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The check is repeated inside the lock so that only one of two racing threads constructs
        // the manager.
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
        // Lazy creation stays in componentManager(), so there is one place that builds the
        // manager.
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, because the flag defaults to false. When the fix is
        // disabled, the old wrapper outlives detachment.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-annotated ViewModels are built by Hilt, and any others fall through to the base
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

      @Override
      public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see a context from which the fragment's component can
        // be found.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
      }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext would call straight back
            // into here.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


}
