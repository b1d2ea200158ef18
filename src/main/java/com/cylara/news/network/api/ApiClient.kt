/*
 * Builds the NbcApiService implementation once per ApiClient, on first use, and hands it out
 * through nbcApiService. The OkHttp client chains Chucker capture, the inherited cache, 30-second
 * timeouts, logging, the request interceptor and the credentials interceptor, which is added only
 * when both credentials are given. Gson then decodes each response, converting dates and choosing
 * concrete model classes from each item's JSON "type" field.
 */
package com.cylara.news.network.api

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.google.gson.GsonBuilder
import com.cylara.news.network.BaseApiClient
import com.cylara.news.network.NbcApiInterceptor
import com.cylara.news.network.NbcBasicAuthInterceptor
import com.cylara.news.network.api.parser.DateConverter
import com.cylara.news.network.api.parser.RuntimeTypeAdapterFactory
import com.cylara.news.network.model.Advertisement
import com.cylara.news.network.model.Author
import com.cylara.news.network.model.Breaking
import com.cylara.news.network.model.Broadcast
import com.cylara.news.network.model.Contest
import com.cylara.news.network.model.Deescalating
import com.cylara.news.network.model.FastAvailableOn
import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.Header
import com.cylara.news.network.model.Linkout
import com.cylara.news.network.model.LiveEvent
import com.cylara.news.network.model.LiveEvents
import com.cylara.news.network.model.LiveStream
import com.cylara.news.network.model.MeetTheTeam
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.PodcastSection
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.ScheduleItem
import com.cylara.news.network.model.ScheduleKind
import com.cylara.news.network.model.Score
import com.cylara.news.network.model.ScoreModule
import com.cylara.news.network.model.Section
import com.cylara.news.network.model.Text
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.VideoSection
import com.cylara.news.network.model.WebView
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date
import java.util.concurrent.TimeUnit

class ApiClient(
    context: Context,
    val baseUrl: String,
    val username: String,
    val password: String
) : BaseApiClient(context) {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads build one client. If
     * building throws, for example on a malformed baseUrl, nothing is stored and the next read
     * tries again.
     */
    private val apiService: Lazy<NbcApiService> = lazy {
        Retrofit.Builder().apply {

            val interceptor = NbcApiInterceptor()

            val authInterceptor = NbcBasicAuthInterceptor(username, password)

            // Both must be non-empty: username "editor" with password "" gives false, and requests
            // then go out without the credentials interceptor.
            val isUsernamePasswordProvided = username.isNotEmpty() && password.isNotEmpty()

            client(OkHttpClient.Builder().apply {
                // Added first, so it records the request before later interceptors change it;
                // captured calls are kept for one week.
                addInterceptor(ChuckerInterceptor.Builder(context)
                    .collector(ChuckerCollector(
                        context = context,
                        retentionPeriod = RetentionManager.Period.ONE_WEEK))
                    .alwaysReadResponseBody(false)
                    .build())

                // The cache comes from BaseApiClient; methods marked no-cache in NbcApiService
                // make OkHttp revalidate with the server instead of answering from it.
                cache(cache)

                // Each limit covers one phase, and the read limit is the gap between bytes, so a
                // body trickling in over 90 seconds still succeeds; no overall call timeout is
                // set.
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)

                addInterceptor(HttpLoggingInterceptor())
                addInterceptor(interceptor)
                if (isUsernamePasswordProvided) {
                    addInterceptor(authInterceptor)
                }
            }.build())

            // Service paths built from "{endPoint}" are appended to this URL, while fixed paths
            // starting with "/" keep only its scheme and host.
            baseUrl(baseUrl)
            addCallAdapterFactory(CoroutinesCallAdapterFactory())
            // Fields declared as NewsFeedItem are decoded by the first factory below, which picks
            // the class from the "type" value: for example "video-carousel" gives VideoSection and
            // "schedule" gives ScheduleKind.
            addConverterFactory(GsonConverterFactory.create(GsonBuilder().apply {
                // Registered for the hierarchy, so subclasses of Date go through DateConverter
                // too.
                registerTypeHierarchyAdapter(Date::class.java, DateConverter())

                // Card Model

                registerTypeAdapterFactory(RuntimeTypeAdapterFactory
                    .of(NewsFeedItem::class.java, "type")
                    .registerSubtype(Breaking::class.java, "breaking")
                    .registerSubtype(LiveEvents::class.java, "liveEvents")
                    .registerSubtype(LiveEvent::class.java, "liveEvent")
                    .registerSubtype(Broadcast::class.java, "broadcast")
                    .registerSubtype(WebView::class.java, "webview")
                    .registerSubtype(Post::class.java, "post")
                    .registerSubtype(Contest::class.java, "contest")
                    .registerSubtype(Video::class.java, "video")
                    .registerSubtype(Gallery::class.java, "gallery")
                    .registerSubtype(Deescalating::class.java, "deescalating")
                    .registerSubtype(Header::class.java, "header")
                    .registerSubtype(Section::class.java, "module")
                    .registerSubtype(VideoSection::class.java, "video-carousel")
                    .registerSubtype(MeetTheTeam::class.java, "meetTheTeam")
                    .registerSubtype(Author::class.java, "author")
                    .registerSubtype(Advertisement::class.java, "advertisement")
                    .registerSubtype(LiveStream::class.java, "live_stream")
                    .registerSubtype(PodcastSection::class.java, "podcast-carousel")
                    .registerSubtype(ScoreModule::class.java, "score-module")
                    .registerSubtype(Score::class.java, "score-card")
                    .registerSubtype(Linkout::class.java, "linkout")
                    .registerSubtype(ScheduleItem::class.java, "schedule-item")
                    .registerSubtype(ScheduleKind::class.java, "schedule")
                    .registerSubtype(FastAvailableOn::class.java, "fast-available-on")
                    .registerSubtype(Text::class.java, "text"))

                // The factory above covers fields declared as NewsFeedItem; this one covers fields
                // declared as Post, so a Post field with "type": "gallery" is decoded as Gallery.
                registerTypeAdapterFactory(RuntimeTypeAdapterFactory
                    .of(Post::class.java, "type")
                    .registerSubtype(Post::class.java, "post")
                    .registerSubtype(Contest::class.java, "contest")
                    .registerSubtype(Video::class.java, "video")
                    .registerSubtype(Gallery::class.java, "gallery")
                    .registerSubtype(Linkout::class.java, "linkout"))



                // Lets every response parse even where strict JSON rules would reject it, such as
                // unquoted names.
                setLenient()
                setPrettyPrinting()

            }.create()))
        }.build().create(NbcApiService::class.java)
    }

    /**
     * The first read builds the service; later reads return the same instance.
     */
    val nbcApiService get() = apiService.value
}
