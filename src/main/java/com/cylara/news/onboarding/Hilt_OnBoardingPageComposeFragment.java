/*
 * Makes OnBoardingPageComposeFragment work with Hilt. Its injector interface has no inject method,
 * so each attach only builds the fragment-bound context wrapper and component and checks the
 * expected types. No fields get injected. The component manager is created lazily under a lock,
 * and getContext and the cloned layout inflater hand out the wrapper. ViewModels are resolved
 * through Hilt's wrapped default factory.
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

public abstract class Hilt_OnBoardingPageComposeFragment<T extends ViewBinding> extends NbcFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile and written under componentManagerLock, so one manager is shared by every caller on
     * this instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Makes the attach-time checks run once, even if both onAttach overloads fire.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The injector has nothing to inject; only the casts remain.
            OnBoardingPageComposeFragment_GeneratedInjector injector = (OnBoardingPageComposeFragment_GeneratedInjector) generatedComponent();
            // Throws ClassCastException if the concrete subclass is not an
            // OnBoardingPageComposeFragment.
            OnBoardingPageComposeFragment fragment = (OnBoardingPageComposeFragment) this;
            // Touching the injector makes a null component fail right here with a
            // NullPointerException.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when an earlier wrapper points at a different activity, as happens when a
        // retained fragment moves to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // As in the Context overload, the component must implement the empty injector
            // interface or this cast throws.
            OnBoardingPageComposeFragment_GeneratedInjector injector = (OnBoardingPageComposeFragment_GeneratedInjector) generatedComponent();
            OnBoardingPageComposeFragment fragment = (OnBoardingPageComposeFragment) this;
            injector.getClass();
        }
    }

    /**
     * Built from the first host context and kept afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Captured with the wrapper and later read by getContext when there is no host.
     */
    public boolean disableGetContextFix;

    public Hilt_OnBoardingPageComposeFragment(Function3 bindingFactory) {
        super(bindingFactory);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Re-testing inside the lock stops a waiting thread from overwriting the manager
                // another thread just built.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to componentManager(), which owns the lazy creation.
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Yields null before attach, since the flag starts false. With the fix disabled, the
        // earlier wrapper survives detachment.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-annotated ViewModels are built by Hilt, and any other class uses the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

      @Override
      public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context lets inflated views find this fragment's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
      }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses the base getContext because the override would call back into this method.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


}
