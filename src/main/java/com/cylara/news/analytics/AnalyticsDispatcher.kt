/*
 * Forwards analytics calls to every registered AnalyticsKit. Each public tracking method wraps its
 * kit call in a lambda and hands it to dispatch, which runs it on an IO coroutine against the kits
 * listed at that moment. Separately, init collects config emissions and initializes every listed
 * kit on the Main dispatcher with each non-null config. trackPageView keeps currentPage as shared
 * state so the previous page becomes the next referrer.
 */
package com.cylara.news.analytics

import com.cylara.news.config.IConfigDataStore
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AnalyticsDispatcher(val dataStore: IConfigDataStore) {
    private val scope = CoroutineScope(Dispatchers.IO)
    var currentPage:String = ""


    /**
     * Each call starts its own coroutine on the IO pool, so kit calls from successive dispatches
     * may run concurrently rather than in call order.
     */
    private fun dispatch(action: (kit: AnalyticsKit) -> Unit) {
        scope.launch { dispatchToKits(action) }
    }

    init {
        CoroutineScope(Dispatchers.Default).launch {
            dataStore.observeConfig().collectLatest { config ->
                config?.let {
                    CoroutineScope(Dispatchers.Main).launch {
                        dispatchToKits { kit ->  kit.initialize(it)}
                    }
                }
            }
        }
    }

    /**
     * Holds kits typed as Any; dispatchToKits keeps only the AnalyticsKit entries.
     */
    private val queue:MutableList<Any> = mutableListOf()

    /**
     * The kit is called from the next dispatch on, and initialised with the next config emitted.
     */
    fun addKit(kit: AnalyticsKit) {
        queue.add(kit)
    }

    private fun dispatchToKits(action: (kit: AnalyticsKit) -> Unit) {
        queue.filterIsInstance<AnalyticsKit>().forEach(action)
    }

    fun resetVideo() =
        dispatch { kit -> kit.resetVideo() }

    fun startEngagement(meta: Meta?) {
        dispatch { kit -> kit.startEngagement(meta) }
    }

    fun startEngagement(post: Post?) {
        dispatch { kit -> kit.startEngagement(post) }
    }

    fun stopEngagement() {
        dispatch { kit -> kit.stopEngagement() }
    }

    fun trackPageView(meta: Meta?){
        // With currentPage "a" and meta.url "b", kits receive referrer "a" and currentPage becomes
        // "b"; a null meta or url resets it to "".
        val oldPage = currentPage
        currentPage = meta?.url ?: ""
        dispatch { kit -> kit.trackPageView(meta, oldPage) }
    }

    fun trackPageView(post: Post?) {
        val oldPage = currentPage
        currentPage = post?.url ?: ""
        dispatch { kit -> kit.trackPageView(post, oldPage) }
    }

    fun trackPause() {
        dispatch { kit -> kit.trackPause() }
    }

    fun trackPlay(video: Video?) {
        dispatch { kit -> kit.trackPlay(video) }
    }
}
