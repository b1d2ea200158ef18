/*
 * Updates the home fragment's UI from observed values, and variant decides what type the value is.
 * Variant 0 reads it as the search-open flag. That flag shows or hides the search layout, expands
 * or hides the bottom sheet, and on close hides the keyboard and resets the search navigation.
 * Other variants read it as an ApiResult of breaking items: success refreshes tab badges and
 * errors are logged.
 */
package com.cylara.news

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cylara.news.core.extensions.hideKeyboard
import com.cylara.news.network.ApiResult
import com.nbcuni.telemundostation.tlmd48.R
import timber.log.Timber

class HomeStateObserver(
    val fragment: HomeFragment,
    val variant: Int
) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        when (variant) {
            0 -> {
                // The cast needs a non-null Boolean; any other value throws here.
                val result = result as Boolean
                with(fragment.binding) {
                    layoutSearch.root?.visibility =
                        if (result && !fragment.isSearchVisible()) View.VISIBLE else View.GONE
                    if (!result) {
                        rootLayout.rootView.hideKeyboard()
                    }

                }

                // A fragment without a bottom sheet skips this step.
                if (fragment.bottomSheetBehavior != null) {
                    fragment.bottomSheetBehavior?.state =
                        if (result) BottomSheetBehavior.STATE_EXPANDED
                        else BottomSheetBehavior.STATE_HIDDEN
                }
                if (!result) {
                    // The search NavController is looked up only if the activity has a view with
                    // id search, because findNavController would fail without one.
                    val searchNavController: NavController? = when {
                        fragment.requireActivity().findViewById<View?>(R.id.search) != null -> {
                            fragment.requireActivity().findNavController(R.id.search)
                        }

                        else -> null
                    }
                    // Pops back to discoverFragment and keeps it, so the next search opens on that
                    // screen.
                    searchNavController?.popBackStack(R.id.discoverFragment, false)
                }
            }

            else -> {
                val result = result as ApiResult<List<Any?>>
                when (result) {
                    is ApiResult.Loading -> {
                        // no op
                    }

                    is ApiResult.Success -> {
                        // Passes null rather than a destination, unlike the navigation listener's
                        // call.
                        fragment.updateTabBadges(null)
                    }

                    is ApiResult.Error -> {
                        Timber.w(result.exception, "Error downloading breaking items")
                    }
                }
            }
        }

    }
}
