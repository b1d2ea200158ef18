/*
 * Click listener for a recent-search row that sets the view model's search query to the row's
 * text.
 */
package com.cylara.news.news.discover.search

import android.view.View

class RecentSearchClickListener(private val adapter: RecentSearchAdapter,private val searchedText:String) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.searchViewModel.setSearchQuery(searchedText)
    }

}
