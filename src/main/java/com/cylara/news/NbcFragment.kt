/*
 * Base fragment that owns a view binding for as long as its view exists. A subclass supplies
 * either an inflate function, which creates the binding and its root view, or a layout ID for the
 * superclass to inflate. onDestroyView clears the binding, so binding may be read only between
 * onCreateView and onDestroyView. The companion adds a seconds-based timeout check and a
 * navigation helper.
 */
package com.cylara.news

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.viewbinding.ViewBinding
import com.cylara.news.extension.isTablet
import java.util.concurrent.TimeUnit

abstract class NbcFragment<T : ViewBinding> : LifecycleFragment {

    private var _binding: T? = null
    val binding: T
        get() = _binding!!
    private val bindInflater: ((LayoutInflater, ViewGroup?, Boolean) -> T)?

    private var viewBinder:((v: View) -> T?)? = null


    /**
     * This constructor passes layout ID 0, so the binding inflater is its only source of a view.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(bindInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding) : this(
        bindInflater as ((LayoutInflater, ViewGroup?, Boolean) -> T),
        0
    )

    constructor(bindInflater: ((LayoutInflater, ViewGroup?, Boolean) -> T)?, @LayoutRes layoutId: Int): super(layoutId){
        this.bindInflater = bindInflater
        // At least one view source is required. If both are given, the inflater wins in
        // onCreateView.
        if(layoutId == 0 && bindInflater == null) {
            throw IllegalArgumentException("You must either set a layout or a Binding::bind")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        return bindInflater?.let{
            _binding = it(inflater, group, false)
            _binding?.root
        } ?: run {
            super.onCreateView(inflater, group, bundle)?.let { root ->
                viewBinder?.let {
                    it(root)?.let { viewBinding -> _binding = viewBinding }
                }
                root
            }
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    open fun handleIntent(intent: Intent?) {
        /* no op */
    }

    val isFragmentActive: Boolean
        get() = if (isRemoving || activity == null || isDetached || !isAdded || view == null) false else true

    protected val isTablet: Boolean
        get() = requireContext().isTablet()

    companion object {
        // Milliseconds are truncated to whole seconds before the comparison. With a 10 s timeout,
        // 9,999 ms elapsed gives 9 and returns false, while 10,000 ms returns true.
        fun isTimeoutElapsed(since: Long, timeoutSeconds: Long): Boolean {
            val elapsed = System.currentTimeMillis() - since
            return TimeUnit.MILLISECONDS.toSeconds(elapsed) >= timeoutSeconds
        }

        fun navigateIfActionAvailable(
            fragment: NbcFragment<*>,
            navController: NavController,
            @IdRes actionId: Int
        ) {
            val currentDestination = navController.currentDestination
            val actionDestination = currentDestination?.getAction(actionId)?.destinationId
            val currentGraph = if (currentDestination is NavGraph) currentDestination else currentDestination?.parent
            // Navigation happens only if the current destination defines the action and the
            // action's target is found from the current graph. Without this check,
            // NavController.navigate throws when it cannot resolve the action.
            if (actionDestination != null && currentGraph != null && currentGraph.findNode(actionDestination) != null) {
                fragment.apply { navController.navigate(actionId, null) }
            }
        }
    }
}
