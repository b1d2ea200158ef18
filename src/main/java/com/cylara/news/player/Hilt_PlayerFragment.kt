/*
 * Injects dependencies into PlayerFragment through Hilt when the fragment attaches. Attaching
 * builds a context wrapper tied to this fragment, then injects once through a component that is
 * created lazily and shared. getContext, the layout inflater and the view model factory all route
 * through that wrapper or component, so views and view models resolve their dependencies from the
 * fragment. The wrapper must exist before inject runs.
 */
package com.cylara.news.player

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.cylara.news.NbcFragment
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions

abstract class Hilt_PlayerFragment<T : ViewBinding>(bindFun: (LayoutInflater, ViewGroup?, Boolean) -> T) : NbcFragment<T>(bindFun, R.layout.fragment_player), GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager to
   * other threads.
   */
  @Volatile
  private var componentManager: FragmentComponentManager? = null

  /**
   * Both onAttach overloads call inject, so this flag keeps one attach from injecting twice.
   */
  private var injected: Boolean = false

  private var contextWrapper: ContextWrapper? = null

  /**
   * Read from the first base context; when true, getContext keeps returning the wrapper after the
   * base context is gone.
   */
  private var disableGetContextFix: Boolean = false

  private val componentLock: Any = Any()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    ensureContextWrapper()
    inject()
  }

  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    // The wrapper from the first attach is never rebuilt, so attaching to a different activity
    // fails here.
    Preconditions.checkState(contextWrapper == null ||
            FragmentComponentManager.findActivity(contextWrapper) === activity,
    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    ensureContextWrapper()
    inject()
  }

  final override fun componentManager(): FragmentComponentManager {
    if (componentManager == null) {
      synchronized(componentLock) {
        // The second check inside the lock stops two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    return componentManager!!
  }
  final override fun generatedComponent(): Any = componentManager().generatedComponent()


  final override fun getContext(): Context? {
    // Returns null while detached, unless the fix flag turned off this behaviour.
    if (super.getContext() == null && !disableGetContextFix) {
      return null
    }
    ensureContextWrapper()
    return contextWrapper
  }

  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(
      this, super.defaultViewModelProviderFactory)

  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
    // Views inflated with this cloned inflater see the wrapped context and so reach the fragment's
    // component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater,
            this))
  }

  private fun ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  protected open fun inject() {
    if (!injected) {
      // Set before injecting, so a repeat call during injection does nothing.
      injected = true
      (generatedComponent() as PlayerFragment_GeneratedInjector).injectFragment(this as PlayerFragment)
    }
  }
}
