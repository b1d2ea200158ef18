/*
 * Makes VideoHubFragment work with Hilt. On attach it builds a context wrapper tied to this
 * fragment, lazily creates a FragmentComponentManager, and injects the fragment once through the
 * VideoHubFragment_GeneratedInjector entry point. getContext hands out the same wrapper, and the
 * layout inflater is cloned onto a wrapper, so code and inflated views can reach this fragment's
 * component. ViewModels come from a factory wrapped by Hilt's DefaultViewModelFactories.
 */
package com.cylara.news.news.videohub;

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

public abstract class Hilt_VideoHubFragment<T extends ViewBinding> extends NbcFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Created once under componentManagerLock. It is volatile so a thread that skips the lock
     * still sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so member injection runs at most once per instance even when both
     * onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((VideoHubFragment_GeneratedInjector) generatedComponent()).injectVideoHubFragment((VideoHubFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment re-attached to a different activity would still hold a wrapper bound to the
        // old one, so this check throws instead of reusing it.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((VideoHubFragment_GeneratedInjector) generatedComponent()).injectVideoHubFragment((VideoHubFragment) this);
        }
    }

    /**
     * Built on first attach from the host context and then kept for the life of the instance.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * While false, getContext returns null whenever the fragment has no host, instead of returning
     * the old wrapper.
     */
    public boolean disableGetContextFix;

    public Hilt_VideoHubFragment(Function3 bindingFactory) {
        super(bindingFactory);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the second test inside the lock stops two racing threads from
        // each creating a manager.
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
        // Repeats the lazy creation from componentManager() inline, with the same result.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach this flag is still false, so the method returns null. With the fix
        // disabled, a detached fragment keeps returning its earlier wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates Hilt-annotated ViewModels and passes all other requests to the
        // default factory given here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

      @Override
      public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto a wrapper of the inflater's context lets views inflated for this fragment
        // look up its component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
      }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Both values read the base getContext rather than this class's override, which would
            // call back into this method.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


}
