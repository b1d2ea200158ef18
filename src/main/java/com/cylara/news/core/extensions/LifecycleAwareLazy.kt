/*
 * Lazy value tied to a lifecycle: the first read runs the initializer with the resolved owner and
 * starts observing that owner's lifecycle. ON_DESTROY resets the value, so the next read builds a
 * new one. For a fragment the resolved owner is its view lifecycle owner, so the value lives only
 * as long as the current view.
 */
package com.cylara.news.core.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.io.Serializable
import kotlin.Lazy

class LifecycleAwareLazy<out T>(
    private val owner: LifecycleOwner,
    private val initializer: (LifecycleOwner) -> T
) : Lazy<T>, Serializable, DefaultLifecycleObserver {
    /**
     * Compared by identity against UninitializedValue, so a null from the initializer still counts
     * as set.
     */
    private var storedValue: Any? = UninitializedValue

    private fun resolveOwner(): LifecycleOwner {
        return if (owner is Fragment) {
            owner.viewLifecycleOwner
        } else {
            owner
        }
    }

    override val value: T
        get() {
            if (storedValue === UninitializedValue) {
                storedValue = initializer.invoke(resolveOwner())

                check(resolveOwner().lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    "Initialization failed because lifecycle has been destroyed!"
                }

                // Add us to the list of observed lifecycle events
                resolveOwner().lifecycle.addObserver(this)
            }

            // Provide the resulting value
            @Suppress("UNCHECKED_CAST")
            return storedValue as T
        }

    override fun isInitialized(): Boolean = storedValue !== UninitializedValue

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        storedValue = UninitializedValue
        resolveOwner().lifecycle.removeObserver(this)
    }

    override fun toString(): String {
        // Checks isInitialized first, so printing never runs the initializer.
        return if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    }
}
