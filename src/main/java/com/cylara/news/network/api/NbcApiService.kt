/*
 * Declares the app's GET requests as suspend functions that Retrofit implements in ApiClient, each
 * decoded by its Gson into a news feed, weather, schedule, deeplink or config model. Targets are
 * given in three ways: a whole URL through @Url, which replaces baseUrl when absolute; an encoded
 * {endPoint} path appended to baseUrl; or a fixed path. Most results come wrapped in a nullable
 * ApiResult, and the Cache-Control: no-cache header makes the shared OkHttp cache revalidate those
 * responses with the server.
 */
package com.cylara.news.network.api

import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.Deeplink
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.ScheduleFeed
import com.cylara.news.network.model.WeatherForecast
import com.cylara.news.network.model.WeatherLocationSearch
import com.cylara.news.network.model.WeatherWidgetForecast
import com.cylara.news.network.model.config.Config
import com.cylara.news.network.model.config.WatchData
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Because the endPoint paths are encoded, slashes pass unchanged: "apps/mobile/v12/news" is sent
 * as that path and not as "apps%2Fmobile%2Fv12%2Fnews".
 */
interface NbcApiService {

    /**
     * This is the only method returning a bare model with no ApiResult around it, so the body is
     * the NewsFeed itself. In getNewsFeedByUrlAndState, a null state leaves the query parameter
     * out.
     */
    @GET
    suspend fun getNewsFeedByUrl(
        @Url url: String?
    ): NewsFeed?

    @GET
    suspend fun getNewsFeedByUrlAndState(
        @Url url: String?,
        @Query("state") state: String? = null
    ): ApiResult<NewsFeed>?

    @GET
    suspend fun searchWeatherLocations(
        @Url searchUrl: String?
    ): ApiResult<WeatherLocationSearch>?

    @GET
    @Headers("Cache-Control: no-cache")
    suspend fun getWeatherWidgetForecast(
        @Url geocode: String
    ): ApiResult<WeatherWidgetForecast>?

    @GET
    @Headers("Cache-Control: no-cache")
    suspend fun getWeatherForecast(
        @Url geocode: String
    ): ApiResult<WeatherForecast>?

    @GET("{endPoint}")
    suspend fun getNewsFeedFromEndpoint(
        @Path(value = "endPoint", encoded = true) endpoint: String?
    ): ApiResult<NewsFeed>?

    @GET("{endPoint}")
    @Headers("Cache-Control: no-cache")
    suspend fun getCachedNewsFeedAtEndpoint(
        @Path(value = "endPoint", encoded = true) endpoint: String?
    ): ApiResult<NewsFeed>?

    @GET("{endPoint}")
    @Headers("Cache-Control: no-cache")
    suspend fun getWatchDataAtEndpoint(
        @Path(value = "endPoint", encoded = true) endpoint: String?
    ): ApiResult<WatchData>?

    @GET("{endPoint}")
    @Headers("Cache-Control: no-cache")
    suspend fun getScheduleFeedAtEndpoint(
        @Path(value = "endPoint", encoded = true) endpoint: String
    ): ApiResult<ScheduleFeed>?

    /**
     * The programs of a channel; the id is the last segment of the watch page's schedule uri,
     * for example "en-vivo".
     */
    @GET("/apps/mobile/v12/watch/schedule/{id}")
    @Headers("Cache-Control: no-cache")
    suspend fun fetchSchedule(
        @Path("id") id: String
    ): ApiResult<ScheduleFeed>?

    @GET("{endPoint}")
    @Headers("Cache-Control: no-cache")
    suspend fun getNewsFeedAtEndpoint(
        @Path(value = "endPoint", encoded = true) endpoint: String?
    ): ApiResult<NewsFeed>?

    @GET("{endPoint}")
    @Headers("Cache-Control: no-cache")
    suspend fun getNewsFeedAtNoCacheEndpoint(
        @Path(value = "endPoint", encoded = true) endpoint: String
    ): ApiResult<NewsFeed>?

    @GET("/apps/mobile/v12/deeplink/")
    suspend fun getDeeplink(
        @Query("u") canonicalUrl: String
    ): ApiResult<Deeplink>?

    @GET("/apps/mobile/v12/config")
    @Headers("Cache-Control: no-cache")
    suspend fun getConfig(): ApiResult<Config>?

    @GET
    @Headers("Cache-Control: no-cache")
    suspend fun fetchConfigFromUrl(
        @Url url: String
    ): ApiResult<WatchData>

    /**
     * Although named for weather, the body is decoded as a NewsFeed, so its items go through the
     * NewsFeedItem type mapping in ApiClient.
     */
    @GET
    @Headers("Cache-Control: no-cache")
    suspend fun getWeatherGallery(
        @Url weatherGalleryUrl: String?
    ): ApiResult<NewsFeed>?
}
