/*
 * Logs each lifecycle event through Timber, but only when `enabled` is true. Here `enabled` is
 * false, so a subclass must override it to turn logging on.
 */
package com.cylara.news

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

open class LoggableLifeCycleEventObserver : LifecycleEventObserver {
    /**
     * Read on every event, so an overriding getter can switch logging on or off at runtime.
     */
    open val enabled = false
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (enabled) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> Timber.d("NbcNews - On Create")
                Lifecycle.Event.ON_START -> Timber.d("NbcNews - On Start")
                Lifecycle.Event.ON_RESUME -> Timber.d("NbcNews - On Resume")
                Lifecycle.Event.ON_PAUSE -> Timber.d("NbcNews - On Pause")
                Lifecycle.Event.ON_STOP -> Timber.d("NbcNews - On Stop")
                Lifecycle.Event.ON_DESTROY -> Timber.d("NbcNews - On Destroy")
                Lifecycle.Event.ON_ANY -> Timber.d("NbcNews - On Any")
            }
        }
    }
}
