/*
 * Property delegate that binds the fragment's existing view on first read and caches the binding
 * while the view lifecycle lasts. At ON_DESTROY it passes the binding to the optional callback,
 * then drops the binding and stops observing, so the next view is bound afresh.
 */
package com.cylara.news.core.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class FragmentViewBindingPropertyDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBinder: (View) -> T,
    private var onDestroyCallback: ((T) -> Unit)?
)
    : ReadOnlyProperty<Fragment, T>, LifecycleEventObserver {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return if(binding != null)
            binding!!
        else {
            val binding = viewBinder(thisRef.requireView())
            // A binding made after the view lifecycle is destroyed is returned but neither cached
            // nor observed.
            if(fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED)
                return binding
            this.binding = binding

            fragment.viewLifecycleOwner.lifecycle.addObserver(this)
            return binding
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if(event == Lifecycle.Event.ON_DESTROY) {
            // view binding is being destroyed
            onDestroyCallback?.invoke(binding!!)
            // Cleared so the callback runs at most once.
            onDestroyCallback = null
            binding = null
            source.lifecycle.removeObserver(this)
        }
    }
}
