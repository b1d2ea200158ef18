package com.cylara.news.news.discover.search

import android.view.View

/**
 * OnClick Listener that clears the search bar and its results
 */
class ClearSearchClickListener(private val fragment: SearchNewsFragment) : View.OnClickListener {
    /**
     * Focus is cleared first so the focus listener hides the keyboard before the text is emptied,
     * and the empty query then reaches observers last.
     */
    override fun onClick(view: View) {
        fragment.binding.searchBar.searchView.clearFocus()
        fragment.binding.searchBar.searchView.text?.clear()
        fragment.clearSearchResults {}
        fragment.viewModel.setSearchQuery("")
    }
}
