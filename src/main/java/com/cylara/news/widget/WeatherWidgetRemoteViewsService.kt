/*
 * Hilt-injected service that gives the widget host a list factory for each adapter intent. It
 * passes its injected forecast cache and preference storage to that factory, so the rows read the
 * same data the app caches.
 */
package com.cylara.news.widget

import android.content.Intent
import android.widget.RemoteViewsService
import com.cylara.news.PreferenceStorage
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.WeatherWidgetForecast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WeatherWidgetRemoteViewsService : Hilt_WeatherWidgetRemoteViewsService() {
    @Inject
    lateinit var inMemoryCache: InMemoryCache<String, WeatherWidgetForecast>
    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    /**
     * Uses the application context, so the factory does not hold on to the service itself.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsService.RemoteViewsFactory {
        return WeatherWidgetRemoteViewsFactory(
            applicationContext, intent, inMemoryCache, preferenceStorage
        )
    }
}
