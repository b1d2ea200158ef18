package com.cylara.news.analytics.parsely

import android.content.Context
import com.cylara.news.analytics.AnalyticsKit
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.Config
import com.parsely.parselyandroid.ParselyMetadata
import com.parsely.parselyandroid.ParselyTracker
import com.parsely.parselyandroid.ParselyVideoMetadata
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ParselyAnalyticsKit(val context: Context) : AnalyticsKit {

    companion object {
    }

    /**
     * Starts true, so page views tracked before initialize runs are sent without metadata.
     */
    private var hasWwwPrefix = true
    /**
     * The replay of one keeps the emitted tracker, so every later first() returns it at once.
     */
    private val eventFlow = MutableSharedFlow<ParselyTracker>(replay = 1)
    /**
     * SimpleDateFormat is not thread safe and the kit is called from parallel IO coroutines, so
     * every use gets its own formatter.
     */
    private val dateFormat get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())

    /**
     * The date must match the pattern, e.g. "2020-01-02T03:04:05-0500"; no text, or text it cannot
     * read, gives no date.
     */
    private fun publicationDate(value: String?): Calendar? = try {
        // A null value skips parsing and yields null without reaching the catch.
        value?.let { dateFormat.parse(it) }?.let { date ->
            Calendar.getInstance().apply {
                time = date
            }
        }
    } catch (e: ParseException) {
        null
    }

    private val scope = CoroutineScope(Dispatchers.Default)

    override val isEnabled: Boolean = true

    override fun trackPause() {
        scope.launch { eventFlow.first().trackPause() }
    }

    override fun initialize(config: Config) {
        val apiKey = config.configurations?.domain.orEmpty()
        val siteId = if (apiKey.startsWith("www.")) {
            hasWwwPrefix = true
            apiKey.replace("www.", "")
        } else {
            hasWwwPrefix = false
            apiKey
        }

        // The tracker is created once per process, so a second initialize with another domain
        // keeps the first site id but still resets hasWwwPrefix.
        if (ParselyTracker.instance == null) {
            ParselyTracker.instance = ParselyTracker(siteId, context)
        }

        eventFlow.tryEmit(ParselyTracker.instance)
    }

    override fun resetVideo() {
        scope.launch { eventFlow.first().resetVideo() }
    }

    override fun stopEngagement() {
        scope.launch { eventFlow.first().stopEngagement() }
    }

    override fun startEngagement(post: Post?) {
        val url = post?.url
        // Posts without a URL are ignored, because the URL identifies the engagement.
        if (post == null || url.isNullOrEmpty()) {
            return
        }

        scope.launch {
            eventFlow.first().startEngagement(
                url ?: "", post.id ?: ""
            )
        }
    }

    override fun trackPageView(post: Post?, referrer: String) {
        val url = post?.url
        if (post == null || url.isNullOrEmpty()) {
            return
        }

        // The flag is read when the call is made, not inside the launched coroutine.
        val metaData = if (hasWwwPrefix) {
            null
        } else {
            // The as? casts give null for any list that is not an ArrayList, so such bylines or
            // tags are left out instead of throwing.
            ParselyMetadata(
                post.bylines?.mapNotNull { it.name } as? ArrayList<String>,
                post.url,
                post.section,
                post.tags as? ArrayList<String>,
                post.featuredImage?.url,
                post.title,
                publicationDate(post.date?.value)
            )
        }


        scope.launch {
            eventFlow.first().trackPageview(
                url,  // url
                referrer,
                metaData
            )
        }
    }

    override fun trackPageView(meta: Meta?, referrer: String) {
        val url = meta?.url
        if (meta == null || url.isNullOrEmpty()) {
            return
        }
        val metaData = if (hasWwwPrefix) {
            null
        } else {
            // A Meta page only supplies its URL, its path as the section and its name as the
            // title.
            ParselyMetadata(
                null,
                meta.url,
                meta.path,
                null,
                null,
                meta.name,
                null
            )
        }

        scope.launch {
            eventFlow.first().trackPageview(
                meta.url ?: "",  // url
                referrer,
                metaData
            )
        }
    }

    override fun trackPlay(video: Video?) {
        if (video == null || video.url.isNullOrEmpty()) {
            return
        }

        // The date is parsed on the calling thread before the coroutine starts.
        val pubDate = publicationDate(video.date?.value)

        scope.launch {
            eventFlow.first().trackPlay(
                video.url ?: "",
                video.id ?: "",
                ParselyVideoMetadata(
                    video.bylines?.mapNotNull { it.name } as? ArrayList<String>,
                    video.videoUrl ?: "",
                    video.section,
                    video.tags as? ArrayList<String>,
                    video.featuredImage?.url,
                    video.title,
                    pubDate
                ).apply {
                    // The video's duration is in milliseconds; durationSeconds takes whole seconds.
                    durationSeconds = (video.duration / 1000).toInt()
                }
            )
        }

    }

    override fun startEngagement(meta: Meta?) {
        val url = meta?.url
        // Unlike the Post overload, this one sends no id.
        if (url.isNullOrEmpty()) {
            return
        }
        scope.launch {
            eventFlow.first().startEngagement(meta?.url ?: "", null)
        }
    }
}
