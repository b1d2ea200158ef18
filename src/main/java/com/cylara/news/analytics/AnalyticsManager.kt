package com.cylara.news.analytics

import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.ContinuousPlay
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VideoClickType
import com.cylara.news.analytics.adobe.VideoPlayerType
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.analytics.adobe.actions.ClickAction
import com.cylara.news.model.room.FastGuideItemModel
import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.LiveEvent
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.Team
import kotlinx.coroutines.channels.BufferedChannel
import tv.freewheel.ad.AdResponse

/**
 * App-wide analytics surface covering lifecycle, navigation, content, video, weather and ad
 * events.
 */
interface AnalyticsManager {
    val eventChannel: BufferedChannel<*>

    fun trackAppBackground()
    fun trackAppForeground()
    fun trackAppOpen()
    fun trackAppClose()

    fun trackSessionStart()
    fun trackSessionEnd()
    /**
     * Both values are millisecond timestamps; the duration reported is bounded by startMs and
     * endMs.
     */
    fun trackDuration(startMs: Long, endMs: Long)

    fun trackScreenView()
    fun trackNavigation()
    fun trackDeepLink(source: String)
    fun trackNotificationOpen()

    /**
     * clickAction describes what the tap triggered, alongside the content identity and the
     * template it appeared in.
     */
    fun trackContentTap(
        contentId: String,
        template: Template,
        contentType: ContentType,
        contentName: String,
        clickAction: ClickAction
    )
    fun trackBannerTap(position: String)

    fun trackContentAction(
        actionName: String,
        contentId: String,
        contentName: String,
        templateName: Template,
        contentType: ContentType
    )

    fun trackContentShare(
        contentType: ContentType,
        template: Template,
        contentId: String,
        shareChannel: String,
        publisherName: String,
        modalName: String
    )

    fun trackModalView(
        contentType: ContentType,
        template: Template,
        contentId: String,
        contentName: String,
        modalName: String,
        source: String
    )

    fun trackContentSave(
        contentType: ContentType,
        template: Template,
        contentId: String,
        slotName: String
    )

    /**
     * playhead defaults to 0 when the click is not tied to a playback position.
     */
    fun trackVideoClick(action: VideoClickType, playhead: Long = 0L)

    fun trackFollow(
        contentType: ContentType,
        template: Template,
        contentId: String,
        contentName: String
    )

    fun trackContentView(
        contentType: ContentType,
        template: Template,
        contentId: String,
        contentName: String
    )

    fun trackContentImpression(
        contentType: ContentType,
        template: Template,
        contentId: String,
        contentName: String
    )

    fun flush()
    fun trackFastGuideItem(item: FastGuideItemModel)

    /**
     * layoutType defaults to "weather", so non-weather callers must pass their own layout.
     */
    fun trackModuleAction(
        module: ActionModule,
        actionName: String,
        layoutType: String = "weather",
        template: Template? = null
    )

    /**
     * Like trackModuleAction but takes a typed WeatherActionName; location is optional and null
     * when unknown.
     */
    fun trackWeatherModuleAction(
        module: ActionModule,
        actionName: WeatherActionName,
        layoutType: String = "weather",
        location: String? = null,
        template: Template? = null
    )

    fun trackWeatherAction(
        module: ActionModule,
        actionName: WeatherActionName,
        location: String? = null,
        template: Template? = null
    )

    /**
     * Unlike trackWeatherAction, location is required here.
     */
    fun trackWeatherEvent(actionName: WeatherActionName, location: String)

    fun trackPostAction(module: ActionModule, post: Post)

    fun trackSwipe(
        module: ActionModule,
        direction: SwipeDirection,
        template: Template,
        contentInfo: String
    )

    fun trackLiveEventSwipe(direction: SwipeDirection, liveEvent: LiveEvent)

    /**
     * position is the item's index within its list, reported with the item's id, type and
     * template.
     */
    fun trackIndexedContent(
        position: Int,
        contentId: String,
        contentType: ContentType,
        template: Template
    )

    fun trackListItemClick(position: Int, title: String)

    /**
     * Carries player type and continuous-play state, so autoplayed starts can be told apart from
     * user-started ones.
     */
    fun trackVideoStart(
        video: Video,
        playerType: VideoPlayerType,
        template: Template,
        continuousPlay: ContinuousPlay,
        contentType: ContentType
    )

    fun trackVideoView(video: Video)

    fun trackPageView(meta: Meta)
    fun trackArticleView(meta: Meta)
    fun trackShare(meta: Meta)
    fun trackBookmark(meta: Meta)
    fun trackPageExit(meta: Meta)
    fun trackTeamPage(meta: Meta, team: Team)
    fun trackTeam(team: Team)

    fun trackPostView(post: Post)
    /**
     * referrer is passed through by the caller, not derived from earlier page views.
     */
    fun trackGalleryView(contentId: String, gallery: Gallery, referrer: String)
    fun trackLiveEvent(liveEvent: LiveEvent)

    fun trackSearch(query: String)
    fun trackPrivacyConsent()
    fun trackAdResponse(adResponse: AdResponse)
    /**
     * percent is the scroll depth as a fraction or percentage supplied by the caller; no range is
     * enforced here.
     */
    fun trackScrollDepth(percent: Double)
    fun trackError(errorMessage: String)
    fun trackNetworkState(state: String)
    fun trackTabSelect(tab: String)
    fun trackLinkOpen(url: String)
    fun trackSectionView(section: String)
    fun trackMenuOpen()

    fun trackBackPress()
    fun trackRefresh()
    fun trackSettingsOpen()
    fun trackAlertsOpen()

}
