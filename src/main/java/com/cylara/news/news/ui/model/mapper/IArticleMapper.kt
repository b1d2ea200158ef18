package com.cylara.news.news.ui.model.mapper

import com.cylara.news.model.Article
import com.cylara.news.network.model.Data
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.Post
import com.cylara.news.ui.model.ListItemModel

/**
 * Turns feed items into the rows of the news lists. Every mapping keeps the feed's order and
 * drops the items no list shows; the regular articles of each mapping are remembered, so that the
 * detail screen can page through the list an article was opened from (mapArticles(article)).
 */
interface IArticleMapper {

    /**
     * The rows of the top news page: the first story is the lead card, modules become a header
     * and their cards, alerts are left to mapInAppMessages except a war-top alert.
     */
    fun mapFeed(newsFeed: Data<NewsFeedItem>?, titleText: String?, endpoint: String): ArrayList<ListItemModel>

    /**
     * The in-app messages of the breaking feed: breaking and broadcast alerts and live games;
     * anything else is dropped.
     */
    fun mapInAppMessages(newsFeed: Data<NewsFeedItem>?): ArrayList<ListItemModel>

    /**
     * The rows of the video page: every story is a large video card.
     */
    fun mapArticles(newsFeed: Data<NewsFeedItem>?, titleText: String?, endpoint: String): ArrayList<ListItemModel>

    /**
     * The regular articles of the list the article was mapped in, for the detail pager; empty
     * when no remembered list holds it.
     */
    fun mapArticles(article: Article): ArrayList<Article>

    /**
     * The rows of one search result; the query names the list the rows belong to.
     */
    fun mapFeedItem(feedItem: NewsFeedItem, meta: Meta?, query: String?): ArrayList<ListItemModel>

    /**
     * The rows of one item of a section page; the first story of the section is the lead card.
     */
    fun mapItems(feedItem: NewsFeedItem, meta: Meta?, sectionId: String): ArrayList<ListItemModel>

    /**
     * One story as a card of the given list (titleText) and feed (endpoint).
     */
    fun map(post: Post, titleText: String, endpoint: String): Article
}
