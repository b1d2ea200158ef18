package com.cylara.news.core.extensions

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Inflates the layout at first access or ON_CREATE and sets it as the content view, so the binding exists only
 * between create and destroy.
 */
internal class ActivityBindingPropertyDelegate<T : ViewBinding>(
    private val activity: AppCompatActivity,
    private val viewInflater: (LayoutInflater) -> T

) : ReadOnlyProperty<AppCompatActivity, T>, LifecycleEventObserver {

    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        if (binding == null && activity.lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            binding = viewInflater(activity.layoutInflater)
            activity.setContentView(binding!!.root)
        }
        // After ON_DESTROY this returns null cast to T, which fails at the use
        // site.
        return binding as T
    }

    /**
     * Registered at construction, so the delegate must be created before the activity reaches
     * ON_CREATE.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if(event == Lifecycle.Event.ON_CREATE && binding == null) {
            binding = viewInflater(activity.layoutInflater)
            activity.setContentView(binding!!.root)
        } else if(event == Lifecycle.Event.ON_DESTROY) {
            binding = null
            source.lifecycle.removeObserver(this)
        }
    }
}
