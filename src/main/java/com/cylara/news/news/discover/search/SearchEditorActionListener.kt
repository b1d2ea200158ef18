/*
 * Handles the keyboard action on the search field. On the IME search action it sends the field's
 * current text to the view model as the search query.
 */
package com.cylara.news.news.discover.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Editor Action Listener for search view
 */
class SearchEditorActionListener(
    private val fragment: SearchNewsFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // The event is null for plain IME actions, hence the safe call.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH ||
            event?.action == KeyEvent.KEYCODE_ENTER
        ) {
            //set view model search query
            fragment.viewModel.setSearchQuery(
                fragment.binding.searchBar.searchView.text.toString()
            )
            // Returning true consumes the action; false leaves it to default handling.
            true
        } else {
            false
        }
    }
}
