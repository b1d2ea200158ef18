/*
 * Base fragment that logs every lifecycle and options-menu callback through Timber and otherwise
 * keeps the default `Fragment` behaviour. Each message is prefixed with the runtime class's simple
 * name, so subclasses log under their own name without extra code. Most overrides call super first
 * and then log. `onCreateView` and `onOptionsItemSelected` log first and then return super's
 * result unchanged. Subclasses choose between a layout ID and no layout through the two
 * constructors.
 */
package com.cylara.news

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import timber.log.Timber

open class LifecycleFragment : Fragment {
    /**
     * Passing 0 means the default `onCreateView` inflates no layout and returns null.
     */
    @Suppress("unused")
    constructor() : super(0)
    /**
     * The default `onCreateView` inflates this layout ID.
     */
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // `javaClass` is resolved at runtime, so a subclass named `FooFragment` logs "FooFragment
        // onAttach".
        Timber.d("%s onAttach", javaClass.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("%s onCreate", javaClass.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("%s onCreateView", javaClass.simpleName)
        // Returns the view the base `Fragment` builds from the constructor's layout ID, or null
        // when that ID is 0.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("%s onViewCreated", javaClass.simpleName)
    }

    /**
     * The annotation mirrors the platform deprecation, so the override still compiles without a
     * warning while it logs.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("%s onActivityCreated", javaClass.simpleName)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Timber.d("%s onViewStateRestored", javaClass.simpleName)
    }

    override fun onStart() {
        super.onStart()
        Timber.d("%s onStart", javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        Timber.d("%s onResume", javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        Timber.d("%s onPause", javaClass.simpleName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.d("%s onSaveInstanceState", javaClass.simpleName)
    }

    override fun onStop() {
        super.onStop()
        Timber.d("%s onStop", javaClass.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("%s onDestroyView", javaClass.simpleName)
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("%s onDestroy", javaClass.simpleName)
    }

    override fun onDetach() {
        super.onDetach()
        Timber.d("%s onDetach", javaClass.simpleName)
    }

    /**
     * The framework calls the menu callbacks only for fragments that take part in the options
     * menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        Timber.d("%s onCreateOptionsMenu", javaClass.simpleName)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        Timber.d("%s onPrepareOptionsMenu", javaClass.simpleName)
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        Timber.d("%s onDestroyOptionsMenu", javaClass.simpleName)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.d("%s onOptionsItemSelected", javaClass.simpleName)
        // Logging does not consume the event. The base implementation's result, false by default,
        // decides whether the item was handled.
        return super.onOptionsItemSelected(item)
    }
}
