/*
 * Turns one content download into at most one Article that the detail pager can show.
 */
package com.cylara.news.news.detail

import com.cylara.news.model.Article
import com.cylara.news.network.ApiResult
import com.cylara.news.network.dataOrNull
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.Post
import com.cylara.news.news.ui.model.mapper.IArticleMapper

/**
 * A finished content download as the detail pager takes it: the article of the first story it
 * holds, or none when the download failed or held no story.
 */
class ContentState(result: ApiResult<NewsFeed>?, articleMapper: IArticleMapper) {

    /**
     * Keeps only Post items, Video ones included, and maps the first of them with empty strings
     * for the mapper's other two arguments. The result is null when there is no result, no data or
     * no Post.
     */
    val content: Article? = (result?.dataOrNull() as? NewsFeed)?.data?.items
        ?.filterIsInstance<Post>()?.firstOrNull()
        ?.let { articleMapper.map(it, "", "") }

    /**
     * Returns an empty string when there is no article, so callers always get a non-null id.
     */
    val networkObjectID: String
        get() = content?.networkObjectID.orEmpty()
}
