/*
 * Holds the list the video detail screen shows and reorders, rebuilding it from each loaded feed
 * through the article mapper.
 */
package com.cylara.news.news.detail.video

import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.deeplink.DeeplinkAssist
import com.cylara.news.news.detail.ArticleDetailViewModel
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.ui.model.ListItemModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VideoDetailFragmentViewModel @Inject constructor(
    repository: NewsRepository,
    val configUtils: ConfigUtils,
    branchDelegate: DeeplinkAssist,
    articleMapper: IArticleMapper
) : ArticleDetailViewModel(
    repository, configUtils, branchDelegate, articleMapper
) {

    /**
     * Replaced as a whole on each loaded feed, while the fragment reorders it in place between
     * loads.
     */
    var listItems: ArrayList<ListItemModel> = arrayListOf()

    override fun onFeedLoaded(feed: NewsFeed?) {
        // A null feed leaves the current list unchanged.
        feed?.let {
            // Copies the feed's context into its meta before mapping.
            it.data?.meta?.context = it.context.orEmpty()
            listItems = articleMapper.mapArticles(it.data, it.data?.meta?.name, it.context.orEmpty())
        }
    }
}
