package com.cylara.news.news.discover.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Pagination
import com.cylara.news.network.model.config.Hamburger
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.ui.model.NavigationMenu
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds the search state the screen observes: loading flag, current query, feed state and the
 * latest page meta and pagination.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val newsRepository: NewsRepository,
    private val configUtils: ConfigUtils,
    val articleMapper: IArticleMapper
) : ViewModel() {

    private val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isLoadingLive: LiveData<Boolean> = this.isLoading

    private val searchQuery: MutableLiveData<String> = MutableLiveData()
    val searchQueryLive: LiveData<String> = this.searchQuery

    private val feedState: MutableLiveData<Any?> = MutableLiveData()
    val feedStateLive: LiveData<Any?> = this.feedState

    /**
     * Pair of meta and pagination for the current results; the collector reads the first for
     * mapping and the second's total for the header.
     */
    private val pageInfo: MutableLiveData<Pair<Meta?, Pagination?>?> = MutableLiveData()
    val pageInfoLive: LiveData<Pair<Meta?, Pagination?>?> = this.pageInfo
    
    private var headerShown: Boolean = false

    private fun toNavigationMenus(hamburgers: ArrayList<Hamburger>): ArrayList<NavigationMenu> {
        return hamburgers.mapTo(ArrayList()) {
            toNavigationMenu(it, true)
        }
    }

    /**
     * Builds a menu node recursively; only top-level entries get the given visibility, nested
     * items always start hidden, and every node starts collapsed.
     */
    private fun toNavigationMenu(hamburger: Hamburger, visible: Boolean): NavigationMenu {
        return NavigationMenu().apply {
            name = hamburger.name
            subtitle = hamburger.subtitle
            iconUrl = hamburger.iconUrl
            // A null items list stays null rather than becoming empty.
            items = hamburger.items?.mapTo(ArrayList()) { toNavigationMenu(hamburger = it, visible = false) }
            expanded = false
            this.visible = visible
        }
    }

    fun setLoading(it: Boolean) {
        isLoading.value = it
    }

    /**
     * Every call sets the value again, so observers see repeated identical queries too, including
     * the empty string set on clear.
     */
    fun setSearchQuery(text: String) {
        this.searchQuery.value = text
    }
}
