/*
 * AnalyticsKit that only writes each call to the Timber debug log under the LoggableKit prefix and
 * sends nothing elsewhere.
 */
package com.cylara.news.analytics

import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.Config
import timber.log.Timber

class LoggableKit : AnalyticsKit {
    /**
     * AnalyticsDispatcher never reads isEnabled, so this kit still receives every dispatched call.
     */
    override val isEnabled:Boolean = false

    override fun initialize(config:Config) {
        Timber.d("LoggableKit %s", "Init")

    }

    override fun resetVideo() {
        Timber.d("LoggableKit %s", "resetVideo")

    }


    /**
     * Only the URL is logged, appearing as "null" when meta or its url is null.
     */
    override fun startEngagement(meta: Meta?) {
        Timber.d("LoggableKit %s", "startEngagement ${meta?.url}")
    }

    override fun startEngagement(post: Post?) {
        Timber.d("LoggableKit %s", "startEngagement ${post?.url}")
    }

    override fun stopEngagement() {
        Timber.d("LoggableKit %s", "stopEngagement")
    }

    /**
     * The referrer is not logged here or in the Post overload.
     */
    override fun trackPageView(meta: Meta?, referrer: String) {
        Timber.d("LoggableKit %s", "trackPageView $meta")
    }

    override fun trackPageView(post: Post?, referrer: String) {
        Timber.d("LoggableKit %s", "trackPageView $post")

    }

    override fun trackPause() {
        Timber.d("LoggableKit %s", "trackPause")
    }

    override fun trackPlay(video: Video?) {
        Timber.d("LoggableKit %s", "trackPlay $video")
    }
}
