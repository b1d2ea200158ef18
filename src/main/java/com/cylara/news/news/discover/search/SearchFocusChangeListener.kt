/*
 * Reacts to the search field gaining or losing focus. Losing focus hides the keyboard. Gaining
 * focus shows the search icon and asks for the soft keyboard. If the field is empty, it also has
 * the fragment show recent searches.
 */
package com.cylara.news.news.discover.search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.cylara.news.core.extensions.hideKeyboard
import com.cylara.news.home.databinding.FragmentSearchNewsBinding

/**
 * on Focus Change listener for search bar
 */
class SearchFocusChangeListener(private val binding: FragmentSearchNewsBinding,
    private val fragment: SearchNewsFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, focused: Boolean) {

        binding.searchBar.run {

            if (!focused) {
                this.searchView.hideKeyboard()
            } else {
                fragment.binding.searchBar.searchIcon.visibility = View.VISIBLE
                val searchView = this.searchView
                val imm =
                    searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT is only a request; the system may still keep the keyboard hidden.
                imm.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT)

                // Only an empty field shows recent searches, so results for a typed query stay in
                // place.
                if (searchView.text.toString().isEmpty()) {
                    fragment.showRecentSearch()
                }
            }
        }
    }
}
