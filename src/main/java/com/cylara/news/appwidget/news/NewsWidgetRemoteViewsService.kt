/*
 * Gives the widget host a new NewsWidgetRemoteViewsFactory for each request, passing the
 * application context, the request intent that carries the widget id, and the Hilt-injected feed
 * cache.
 */
package com.cylara.news.appwidget.news

import android.content.Intent
import android.widget.RemoteViewsService
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.NewsFeed
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewsWidgetRemoteViewsService : Hilt_NewsWidgetRemoteViewsService() {

    @Inject
    lateinit var inMemoryCache: InMemoryCache<String, NewsFeed>

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = NewsWidgetRemoteViewsFactory(applicationContext, intent, inMemoryCache)
}
