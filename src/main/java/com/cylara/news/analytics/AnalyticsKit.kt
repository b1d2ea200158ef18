/*
 * Contract for one analytics backend: AnalyticsDispatcher calls initialize with each emitted
 * config and the other methods from IO coroutines, passing the previous page URL as referrer.
 */
package com.cylara.news.analytics

import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.Config

interface AnalyticsKit {
    val isEnabled:Boolean
    fun initialize(config: Config)

    fun resetVideo()

    fun startEngagement(meta: Meta?)
    fun startEngagement(post: Post?)
    fun stopEngagement()


    fun trackPageView(meta: Meta?, referrer: String)
    fun trackPageView(post: Post?, referrer:String)
    fun trackPause()
    fun trackPlay(video: Video?)

}
