/*
 * Header row carrying the number of search results, shown with the search results header layout.
 */
package com.cylara.news.news.ui.model

import com.cylara.news.ui.model.ListItemModel
import com.nbcuni.telemundostation.tlmd48.R

data class SearchResultsHeader(val resultsCount: Int) : ListItemModel {
    override val itemType = 8
    override val layoutId = R.layout.layout_search_results_header
}
