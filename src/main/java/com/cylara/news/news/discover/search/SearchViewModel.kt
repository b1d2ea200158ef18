/*
 * Keeps the search screen's state in LiveData and builds the paged search results. Setters push
 * the open flag, query and recent searches into private MutableLiveData that the screen reads
 * through read-only views. pageInfo is public and mutable because it is handed to the repository
 * while paging. SearchNewsCollector reads it back to add the results header. Hamburger config
 * entries can also be turned into navigation menus.
 */
package com.cylara.news.news.discover.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.data.room.model.RecentSearch
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.Pagination
import com.cylara.news.network.model.config.Hamburger
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.ui.model.NavigationMenu
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLEncoder
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds the search state the screen observes: search-open flag, current query, recent searches
 * and the latest page meta and pagination.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val newsRepository: NewsRepository,
    val configUtils: ConfigUtils,
    val articleMapper: IArticleMapper
) : ViewModel() {

    private val isSearchOpen: MutableLiveData<Boolean> = MutableLiveData()
    val isSearchOpenLive: LiveData<Boolean> = this.isSearchOpen

    private val searchQuery: MutableLiveData<String> = MutableLiveData()
    val searchQueryLive: LiveData<String> = this.searchQuery

    private val recentSearches: MutableLiveData<ArrayList<RecentSearch>> = MutableLiveData()
    val recentSearchesLive: LiveData<ArrayList<RecentSearch>> = this.recentSearches

    /**
     * Handed to getPagedNewsFeed in getSearchNews; SearchNewsCollector reads meta and pagination
     * total from pageInfoLive.
     */
    val pageInfo: MutableLiveData<Pair<Meta?, Pagination?>?> = MutableLiveData()
    val pageInfoLive: LiveData<Pair<Meta?, Pagination?>?> = this.pageInfo
    
    var headerShown: Boolean = false

    fun toNavigationMenus(hamburgers: ArrayList<Hamburger>): ArrayList<NavigationMenu> {
        // Top-level menus are visible; toNavigationMenu makes all nested entries hidden and
        // collapsed.
        return hamburgers.mapTo(ArrayList()) {
            toNavigationMenu(it, true)
        }
    }

    private fun toNavigationMenu(hamburger: Hamburger, visible: Boolean): NavigationMenu {
        return NavigationMenu().apply {
            name = hamburger.name
            subtitle = hamburger.subtitle
            iconUrl = hamburger.iconUrl
            // Recurses through the config's nesting; null children stay null.
            items = hamburger.items?.mapTo(ArrayList()) { toNavigationMenu(hamburger = it, visible = false) }
            expanded = false
            this.visible = visible
        }
    }

    fun setRecentSearches(recentSearches: ArrayList<RecentSearch>) {
        this.recentSearches.value = recentSearches
    }

    /**
     * The paged results of the config's search endpoint for the query; the pages' meta and
     * pagination go to pageInfo, and the rows get the results header once, at the top.
     */
    @Suppress("UNCHECKED_CAST")
    fun getSearchNews(query: String): Flow<PagingData<ListItemModel>> {
        val endpoint = configUtils.getConfig().configurations?.endpoints?.search ?: ""
        // The endpoint is used as a format string with the encoded query as its argument;
        // URLEncoder turns "climate change" into "climate+change".
        val url = String.format(endpoint, URLEncoder.encode(query, "UTF-8"))
        val pager = newsRepository.getPagedNewsFeed(
            url,
            pageInfo as MutableLiveData<Pair<Meta?, Pagination?>>,
            null
        )
        // A new flag per call, so each new search gets its own header.
        val headerAdded = Ref.BooleanRef()
        // The builder collects the pager flow through SearchNewsCollector, which emits the mapped
        // paging data; the result is cast to the list model type.
        return flow<Any?> {
            (pager.flow as Flow<PagingData<NewsFeedItem>>).collect(
                SearchNewsCollector(this, this@SearchViewModel, query, headerAdded)
            )
        } as Flow<PagingData<ListItemModel>>
    }

    fun setSearchOpen(it: Boolean) {
        // LiveData value assignment must run on the main thread.
        isSearchOpen.value = it
    }

    fun setSearchQuery(text: String) {
        this.searchQuery.value = text
    }
}
