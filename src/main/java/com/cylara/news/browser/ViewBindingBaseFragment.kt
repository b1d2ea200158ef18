/*
 * Base fragment that inflates its layout through a binding factory the subclass passes in. It
 * drops the binding when the view is destroyed, so the fragment keeps no views past their
 * lifetime.
 */
package com.cylara.news.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is the root of a binding made by the given inflate function; the binding
 * is there from onCreateView to onDestroyView.
 */
abstract class ViewBindingBaseFragment<T : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> T
) : Fragment() {

    private var _binding: T? = null
    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, so read it only
     * while the view exists.
     */
    val binding: T
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
