/*
 * Adapts a paged feed flow. Each feed item is expanded into list models by the view model's
 * mapper, and the pages go to the downstream collector. While headersLoaded is false, section
 * headers whose URI has a scheme are appended to sectionItems.
 */
package com.cylara.news.news.section

import android.net.Uri

import androidx.paging.PagingData
import androidx.paging.flatMap

import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.news.ui.model.SectionHeader
import com.cylara.news.ui.model.ListItemModel

import kotlinx.coroutines.flow.FlowCollector

class SectionNewsCollector<T : Any>(
    private val collector: FlowCollector<PagingData<ListItemModel>>,
    private val viewModel: SectionViewModel,
    private val sectionId: String,
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // Each value is treated as a page of NewsFeedItem.
    val data = value as PagingData<NewsFeedItem>
    val pageData = data.flatMap { newsFeedItem ->
      val modelItems = viewModel.articleMapper.mapItems(
          newsFeedItem,
          viewModel.metaLiveData.value?.first,
          sectionId,
      )
      if (!viewModel.headersLoaded
      ) {
        // collect section headers that link to a URI with a scheme
        viewModel.sectionItems.apply {
          // toCollection appends into the current list, and that same list is posted back, so
          // headers accumulate across items.
          postValue(
            modelItems.filterIsInstance<SectionHeader>()
              .filter { item -> item.uri.isNotEmpty() && Uri.parse(item.uri).scheme.isNullOrEmpty().not() }
              .toCollection(this.value!!)
          )
        }
      }
      modelItems
    }

    collector.emit(pageData)
  }
}
