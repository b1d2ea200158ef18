/*
 * Maps each news feed item in a page through the view model's article mapper, using the current
 * page meta and the query. It forwards the flattened paging data downstream. The BooleanRef is
 * shared by the whole search flow, so the results header with the total is inserted at most once.
 * It goes in front of the first item mapped while the pagination total is known.
 */
package com.cylara.news.news.discover.search

import androidx.paging.PagingData
import androidx.paging.flatMap
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.news.ui.model.SearchResultsHeader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector class for mapping FeedItem object retrieved from paging pipeline
 * into base ui model required for the list.
 */
class SearchNewsCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: SearchViewModel,
    private val query: String?,
    private val headerAdded: Ref.BooleanRef
) : FlowCollector<PagingData<NewsFeedItem>> {

    /**
     * flatMap maps items as pages load, so pageInfoLive is read at each item's mapping time.
     */
    override suspend fun emit(value: PagingData<NewsFeedItem>) {
        return downstream.emit(
            value.flatMap { feedItem ->
                viewModel.articleMapper.mapFeedItem(
                    feedItem,
                    viewModel.pageInfoLive.value?.first,
                    query
                ).also { feedItems ->
                    val total = viewModel.pageInfoLive.value?.second?.total

                    //further modify list of feed items here
                    if(!headerAdded.element && total != null) {
                        // Index 0 puts the header before that item's rows; for example, a total of
                        // 42 gives a header showing 42.
                        feedItems.add(0, SearchResultsHeader(total))
                        // Set right after inserting, so later items and pages skip the header.
                        headerAdded.element = true
                    }
                }
            }
        )
    }
}
