/*
 * Makes OnBoardingAlertComposeFragment work with Hilt. Its injector interface declares no inject
 * method, so attaching only builds the context wrapper and the component and checks types. The
 * fragment gains no injected fields. The component manager is created lazily under a lock, and
 * getContext and the cloned layout inflater both expose a fragment-bound wrapper. ViewModels come
 * from Hilt's wrapped default factory.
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

public abstract class Hilt_OnBoardingAlertComposeFragment<T extends ViewBinding> extends NbcFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, and written only inside componentManagerLock, so each instance gets exactly one
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the one-time attach work against the two onAttach overloads both running.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The injector has nothing to inject; only the casts remain.
            OnBoardingAlertComposeFragment_GeneratedInjector injector = (OnBoardingAlertComposeFragment_GeneratedInjector) generatedComponent();
            // Throws ClassCastException if the concrete subclass is not an
            // OnBoardingAlertComposeFragment.
            OnBoardingAlertComposeFragment fragment = (OnBoardingAlertComposeFragment) this;
            // Dereferences the injector, so a null component fails here with a
            // NullPointerException.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when a wrapper already exists for a different activity, which happens if this
        // fragment was retained and re-attached elsewhere.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Same steps as the Context overload: the component must implement the empty injector
            // interface or this cast throws.
            OnBoardingAlertComposeFragment_GeneratedInjector injector = (OnBoardingAlertComposeFragment_GeneratedInjector) generatedComponent();
            OnBoardingAlertComposeFragment fragment = (OnBoardingAlertComposeFragment) this;
            injector.getClass();
        }
    }

    /**
     * Created on first attach from the host context and kept for the whole instance.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper and consulted by getContext once the fragment has lost
     * its host.
     */
    public boolean disableGetContextFix;

    public Hilt_OnBoardingAlertComposeFragment(Function3 bindingFactory) {
        super(bindingFactory);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The inner test stops a second thread that waited on the lock from replacing a
                // manager the first thread already made.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to componentManager(), so lazy creation happens in one place.
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the flag is still false, so callers get null. With the fix disabled, a
        // detached fragment keeps its earlier wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping the default factory lets Hilt build its annotated ViewModels while every other
        // class uses the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

      @Override
      public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a fragment-bound wrapper, so views it inflates can find this
        // fragment's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
      }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Calling the base getContext avoids recursing into this class's override.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


}
