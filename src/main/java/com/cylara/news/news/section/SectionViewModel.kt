package com.cylara.news.news.section

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Pagination
import com.cylara.news.news.ui.model.SectionHeader
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.ui.model.ListItemModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Section Viewmodel constructor
 * @property newsRepository News Repository to make the call to the server
 * @property articleMapper Maps feed items to list item models
 *
 */
@HiltViewModel
@StabilityInferred(parameters = 0)
class SectionViewModel @Inject constructor(
    val newsRepository: NewsRepository,
    val articleMapper: IArticleMapper,
) :
    ViewModel() {
  /**
   * Starts as an empty list so the collector can append headers to the current value.
   */
  val sectionItems = MutableLiveData<ArrayList<SectionHeader>>(arrayListOf())
  val metaLiveData = MutableLiveData<Pair<Meta?, Pagination?>>()
  /**
   * Once true, section headers are no longer collected from new pages.
   */
  var headersLoaded = false
  var sectionViewTracked = false
  val loadingState = MutableLiveData<List<SectionHeader>>()
  var configUtils: ConfigUtils? = null
  var isFavoriteSupported = false

  /**
   * The section's feed at the given endpoint, page by page; each page's meta lands in
   * metaLiveData and its headers in sectionItems (SectionNewsCollector).
   */
  fun getSectionNews(endpoint: String): Flow<PagingData<ListItemModel>> =
    flow {
      newsRepository.getPagedNewsFeed(endpoint, metaLiveData, null).flow
        .collect(SectionNewsCollector(this, this@SectionViewModel, endpoint))
    }.cachedIn(viewModelScope)
}
