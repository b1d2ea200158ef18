/*
 * Makes RSNOnboardingFragment, a subclass of OnBoardingFragment, work with Hilt. The first attach
 * builds a context wrapper bound to this fragment, creates the FragmentComponentManager on demand,
 * and injects the fragment once via RSNOnboardingFragment_GeneratedInjector. The wrapper is what
 * getContext returns and what the cloned inflater uses, giving inflated views access to the
 * fragment component. ViewModel lookups pass through Hilt's factory.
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

public abstract class Hilt_RSNOnboardingFragment<T extends ViewBinding> extends OnBoardingFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, and only written under componentManagerLock, so every thread sees one fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped before injecting, so repeated or double onAttach calls inject once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((RSNOnboardingFragment_GeneratedInjector) generatedComponent()).inject((RSNOnboardingFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if a wrapper from an earlier attach belongs to a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((RSNOnboardingFragment_GeneratedInjector) generatedComponent()).inject((RSNOnboardingFragment) this);
        }
    }

    /**
     * Created on the first attach and never cleared.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Tells getContext whether it may return the wrapper once the host is gone.
     */
    public boolean disableGetContextFix;

    public Hilt_RSNOnboardingFragment(Function3 bindingFactory) {
        super(bindingFactory);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The second null test inside the lock keeps two threads from each building a manager.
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
        // Relies on componentManager() for the single lazy creation.
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // The flag defaults to false, so this returns null until attach. When the fix is disabled,
        // detached fragments keep the old wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Annotated ViewModels go to Hilt, and other classes use the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

      @Override
      public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context through which this fragment's component can be found.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
      }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads the base getContext, since calling the override here would recurse.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


}
