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
import com.cylara.news.network.model.config.TopNavItem
import kotlinx.coroutines.channels.ReceiveChannel
import tv.freewheel.ad.AdResponse

/**
 * App-wide analytics surface covering lifecycle, navigation, content, video, weather and ad
 * events.
 */
interface AnalyticsManager {
    /**
     * The Experience Cloud ID as it becomes known, for the deep link delegate.
     */
    fun deeplinkTracker(): ReceiveChannel<String?>

    fun trackBottomNavigation(actionName: String?)
    fun setAlertCount(count: Int)
    fun logTopNavFragmentSwitch(section: String, topNavItem: TopNavItem)

    fun trackBufferComplete()
    fun trackFastChannelView()
    fun trackChapterComplete()
    fun trackWeatherDetailsView()

    fun trackAdBreakComplete()
    fun trackAdComplete()
    /**
     * Sends a quality-of-experience update of the current media.
     */
    fun updateQoE(droppedFrames: Long, bitrate: Long)

    fun trackSessionStart()
    fun trackRadarView()
    fun trackHamburgerMenu(title: String?)
    fun updateVisitCount()

    fun trackEyebrowClick(
        contentType: ContentType,
        template: Template,
        contentName: String,
        pageName: String
    )
    fun trackSearchView(contentName: String)

    fun trackShareClick(
        contentId: String,
        contentTitle: String,
        path: String,
        template: Template,
        contentType: ContentType
    )

    fun trackWidgetClick(
        contentType: ContentType,
        template: Template,
        actionName: String,
        section: String?,
        contentId: String?,
        contentTitle: String?
    )

    fun trackSettingsClick(
        contentType: ContentType,
        template: Template?,
        actionName: String,
        section: String?
    )

    /**
     * secondsInPictureInPicture defaults to 0 when the click is not tied to time spent in
     * picture-in-picture.
     */
    fun trackVideoClick(videoClickType: VideoClickType, secondsInPictureInPicture: Long = 0L)

    fun trackTopNavigation(
        contentType: ContentType,
        template: Template,
        actionName: String,
        path: String?
    )

    /**
     * id and title identify the content opened; either may be null.
     */
    fun trackContentClick(
        contentType: ContentType,
        template: Template,
        contentName: String,
        pageName: String,
        id: String?,
        title: String?
    )

    fun trackSeeMore(
        contentType: ContentType,
        template: Template,
        name: String,
        screenTitle: String?
    )

    fun trackTextSize(
        textSize: String,
        template: Template,
        type: ContentType,
        contentURL: String,
        clickAction: ClickAction
    )

    fun trackPause()
    fun trackFastGuideItem(fastGuideItemModel: FastGuideItemModel)

    /**
     * section defaults to "weather", so non-weather callers must pass their own section.
     */
    fun trackModuleAction(
        actionModule: ActionModule,
        actionName: String,
        section: String = "weather",
        template: Template? = null
    )

    /**
     * Like trackModuleAction but takes a typed WeatherActionName; moduleName is sent as the
     * subsection and is left out when null or empty.
     */
    fun trackWeatherModule(
        actionModule: ActionModule,
        actionName: WeatherActionName,
        section: String = "weather",
        moduleName: String? = null,
        template: Template? = null
    )

    fun trackWeatherAction(
        actionModule: ActionModule,
        actionName: WeatherActionName,
        section: String? = null,
        template: Template? = null
    )

    fun updateMapInteractionsConfigChange(type: WeatherActionName, name: String)
    fun updateMapPlotConfigChange(layerName: String)
    fun trackOverlayToggle(overlayName: String)
    fun trackLocationButtonClick()
    fun trackModuleNames(hierarchyOrder: String)
    fun trackWeatherView()

    fun trackModuleClick(actionModule: ActionModule, post: Post)

    fun trackSwipe(
        actionModule: ActionModule,
        actionName: SwipeDirection,
        template: Template,
        path: String
    )

    fun trackSwipe(actionName: SwipeDirection, liveEvent: LiveEvent?)

    /**
     * index is the item's 1-based position within its list, reported with the list's path, type
     * and template.
     */
    fun trackIndexedContent(
        index: Int,
        actionName: String?,
        contentType: ContentType,
        template: Template
    )

    /**
     * Carries player type and continuous-play state, so autoplayed starts can be told apart from
     * user-started ones. The session itself is started by trackSessionStart.
     */
    fun trackVideoStart(
        video: Video,
        playerType: VideoPlayerType,
        template: Template,
        playType: ContinuousPlay,
        contentType: ContentType
    )

    fun trackVideoView(video: Video)

    fun trackLatestNewsView(meta: Meta)
    fun trackLatestVideosView(meta: Meta)
    fun trackVideosView(meta: Meta)
    fun trackTopNewsView(meta: Meta)
    fun trackSectionView(meta: Meta)
    fun trackTeamView(meta: Meta, team: Team)
    fun trackTeamFollow(team: Team)

    fun trackPostView(post: Post)
    /**
     * A non-null section replaces the gallery's own section path.
     */
    fun trackGalleryView(title: String, gallery: Gallery, section: String?)
    fun trackLiveModuleClick(event: LiveEvent?)

    fun trackNotificationBar(actionName: String)
    fun trackBufferStart()
    fun trackAdResponse(adResponse: AdResponse)
    /**
     * playHead is the playback position in seconds.
     */
    fun updatePlayhead(playHead: Double)
    fun trackScrollDepth(pageNumber: Int, hierarchyOrder: String)
    fun trackError(errorReason: String?)
    fun trackSessionEnd()

    fun trackPlay()
    fun trackAlertInboxView()
    fun trackBitrateChange()
    fun trackComplete()

}
