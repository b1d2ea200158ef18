/*
 * Connects the app to the Adobe mobile SDK for three kinds of tracking: page views, click actions
 * and video media sessions. The constructor registers the SDK extensions, requests or reuses the
 * Experience Cloud ID and updates the stored visit history. Page views and actions are built as
 * PageView or ClickAction objects and handed to sendPageView or sendAction, and each send runs on
 * its own new thread. For video, trackVideoStart stores a MediaEvents snapshot, trackSessionStart
 * sends it to a MediaTracker that is created on first use, and buffer, ad, chapter and QoE events
 * are reported until trackSessionEnd. Two flags, sessionActive and bufferingActive, make sure a
 * pending buffer and an open session are closed before a new session starts.
 */
package com.cylara.news.analytics.adobe

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.analytics.internal.AnalyticsExtension
import com.adobe.marketing.mobile.audience.AudienceExtension
import com.adobe.marketing.mobile.identity.IdentityExtension
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension
import com.adobe.marketing.mobile.media.internal.MediaExtension
import com.adobe.marketing.mobile.media.internal.MediaObject
import com.adobe.marketing.mobile.signal.internal.SignalExtension
import com.adobe.marketing.mobile.userprofile.UserProfileExtension
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.AnalyticsUtils
import com.cylara.news.analytics.HomePage
import com.cylara.news.analytics.adobe.actions.Action
import com.cylara.news.analytics.adobe.actions.ClickAction
import com.cylara.news.analytics.adobe.pageviews.AdMediaEvents
import com.cylara.news.analytics.adobe.pageviews.ChapterMediaEvents
import com.cylara.news.analytics.adobe.pageviews.DetailPageView
import com.cylara.news.analytics.adobe.pageviews.MediaEvents
import com.cylara.news.analytics.adobe.pageviews.PageView
import com.cylara.news.config.ConfigUtils
import com.cylara.news.model.room.FastGuideItemModel
import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.LiveEvent
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.Team
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.utils.LocationHelper
import com.cylara.news.utils.MarketUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import timber.log.Timber
import tv.freewheel.ad.AdResponse

/**
 * Created once per app, and the constructor talks to the SDK right away. The context must be the
 * Application, because the constructor casts it to Application. The constructor fields are
 * internal so that ExperienceCloudIdCallback can read preferenceStorage and the ID channel, and
 * can update identityErrorCount.
 */
@Singleton
class AdobeAnalyticsManager(
    internal val context: Context,
    internal val preferenceStorage: PreferenceStorage,
    internal val configUtils: ConfigUtils,
    internal val locationHelper: LocationHelper
) : AnalyticsManager {
    /**
     * Content session data stored by trackVideoStart. It is read by trackSessionStart, by the
     * buffer events and by trackAdBreakComplete. It stays null until the first video start, so
     * those calls then pass null objects to the tracker.
     */
    private var mediaEvents: MediaEvents? = null
    /**
     * Ad break data built from the latest FreeWheel response in trackAdResponse. It is replaced on
     * each new response.
     */
    private var adMediaEvents: AdMediaEvents? = null
    /**
     * Raised by ExperienceCloudIdCallback.fail on each failed ID request. The callback asks again
     * for the ID only while this count is at most 5.
     */
    internal var identityErrorCount = 0
    /**
     * True between trackSessionStart and trackSessionEnd. trackSessionEnd checks it so it only
     * ends a session that is open, and trackSessionStart checks it to end the old session first.
     */
    private var sessionActive = false
    /**
     * Set by trackBufferStart and cleared by trackBufferComplete. trackSessionStart reads it so
     * that a buffer left open is closed before the next session.
     */
    private var bufferingActive = false
    /**
     * Holds the last value given to setAlertCount. It starts at 0, so the alert inbox reports 0
     * until the first call.
     */
    private var alertCount = 0
    internal val appVersion = "8.0.2"
    /**
     * Sent as "timesvisited" in video metadata. It is 1 until updateVisitCount counts a new visit
     * in the same month.
     */
    internal var visitCount = 1
    internal var homeScreen = ""
    /**
     * A conflated channel keeps only the newest ID. trackSend never waits, so the constructor and
     * the callback can send from any thread, and a receiver that arrives late still gets the
     * latest value.
     */
    internal val experienceCloudIdChannel: Channel<String?> =
        Channel(Channel.CONFLATED)
    /**
     * Read once in the constructor, before recordSession is called, so it describes the visitor as
     * they were when this launch began.
     */
    internal val isReturningVisitor: Boolean
    /**
     * Whole days between the previous stored visit and this launch, or -1 when no visit was
     * stored. It is fixed for the life of this object.
     */
    internal val daysSinceLastVisit: Long
    /**
     * The media tracker is only built on the first getTracker call. Building it needs the SDK
     * extensions that the constructor has already registered.
     */
    private val trackerLazy: Lazy<MediaTracker>
    private val dateFormat = SimpleDateFormat("MM/dd/yyy", Locale.ENGLISH)
    private val dayNameFormat = SimpleDateFormat("EEEE", Locale.ENGLISH)

    init {
        Timber.d("Initializing adobe analytics")
        // This cast runs outside the try block. If the context is not an Application, the
        // constructor fails with a ClassCastException.
        MobileCore.setApplication(context as Application?)
        MobileCore.setLogLevel(LoggingMode.WARNING)
        // Each of these extensions is registered with the core SDK in a single call. The media
        // extension in this list is what the lazy tracker below relies on.
        val extensions = listOf(
            AnalyticsExtension::class.java,
            AudienceExtension::class.java,
            UserProfileExtension::class.java,
            IdentityExtension::class.java,
            LifecycleExtension::class.java,
            SignalExtension::class.java,
            MediaExtension::class.java
        )
        // If registration or the ID request throws, the error is only logged. The constructor then
        // goes on to the visit bookkeeping, so that always runs.
        try {
            MobileCore.registerExtensions(extensions) { Timber.d("AEP Mobile SDK is initialized") }

            // Attempt to get cached ID first
            val cachedId = preferenceStorage.getExperienceCloudId()
            // A stored ID is sent at once and no network request is made. Only when there is no
            // stored ID does the code ask the Identity extension.
            if (cachedId != null) {
                // Use cached value immediately
                experienceCloudIdChannel.trySend(cachedId)
            } else if (identityErrorCount <= 5) {
                // identityErrorCount is still 0 here, so this request is always made when no ID is
                // cached. The callback then stores the ID or retries on failure.
                Identity.getExperienceCloudId(ExperienceCloudIdCallback(this))
            }
        } catch (error: Exception) {
            Timber.e(error, "Failed to initialize Adobe SDK")
        }

        // The order matters here. The returning-visitor flag is read before recordSession, and the
        // last visit time is read before it is overwritten below, so both values describe earlier
        // launches.
        isReturningVisitor = preferenceStorage.isReturningVisitor()
        preferenceStorage.recordSession()
        val lastVisitMillis = preferenceStorage.getLastVisitMillis()
        // A value of 0 or less means no earlier visit. Otherwise the gap is cut down to whole
        // days: for example, 50 hours is 180,000,000 ms, and DAYS.convert turns that into 2.
        daysSinceLastVisit = if (lastVisitMillis <= 0L) {
            -1L
        } else {
            TimeUnit.DAYS.convert(
                System.currentTimeMillis() - lastVisitMillis,
                TimeUnit.MILLISECONDS
            )
        }
        // This launch becomes the previous visit for the next time the object is built.
        preferenceStorage.setLastVisitMillis(System.currentTimeMillis())
        val storedSection = preferenceStorage.getHomePage()
        // A missing or empty stored home page falls back to the NEWS value.
        homeScreen = if (storedSection == null || storedSection.isEmpty()) {
            HomePage.NEWS.value
        } else {
            storedSection
        }
        // Runs at most once, on the first getTracker call. Kotlin's default lazy is synchronized,
        // so calls from several threads still build only one tracker.
        trackerLazy = lazy {
            val configData: MutableMap<String, Any> = HashMap<String, Any>()
            val videoDatum: MutableMap<String, String> = HashMap<String, String>()

            // A configuration-update event sets the media app version to the SDK extension version
            // and sets the player name. This gives the media settings before any tracking happens.
            videoDatum["media.appVersion"] = MobileCore.extensionVersion()
            videoDatum["media.playerName"] = "ExoPlayer"
            configData["config.update"] = videoDatum
            val eventData = Event.Builder(
                "Configuration Update",
                "com.adobe.eventType.configuration",
                "com.adobe.eventSource.requestContent"
            )
            eventData.setEventData(configData)
            // The configuration event is dispatched before createTracker, so the tracker is
            // created after these settings were sent.
            MobileCore.dispatchEvent(eventData.build())
            val mediaConfig: MutableMap<String, String> = HashMap<String, String>()
            // The media channel comes from configUtils.getAdobeId(), and the tracker created here
            // is what the lazy returns.
            mediaConfig["config.channel"] = configUtils.getAdobeId()
                Media.createTracker(mediaConfig)
        }
    }

    /**
     * Adds league, sport and team from a post to a detail page view. It is also called with
     * galleries and videos.
     */
    private fun addSportsToPageView(pageView: DetailPageView, post: Post) {
        val addIfNotBlank = { key: String, value: String? ->
            val nonEmptyValue = value.takeIf { !it.isNullOrBlank() }
            nonEmptyValue?.let { pageView.addCustom(key, it, true) }
        }
        // On tablets all three keys are always added, even when the value is null or blank. On
        // other devices, a key is only added when its value has text in it.
        if (MarketUtils.isTablet()) {
            pageView.addCustom("nbcuots.league", post.league, true)
            pageView.addCustom("nbcuots.sport", post.sport, true)
            pageView.addCustom("nbcuots.team", post.team, true)
        } else {
            addIfNotBlank("nbcuots.league", post.league)
            addIfNotBlank("nbcuots.sport", post.sport)
            addIfNotBlank("nbcuots.team", post.team)
        }
    }

    private fun addPathToAction(action: Action, section: String?) {
        // Example: "/news/local/crime" loses its leading slash and splits into
        // ["news","local","crime"], which gives section "news", subsection "local" and a custom
        // subsubsection "crime". Parts after the third are dropped. A null path returns with
        // nothing set, and an empty path sets section "".
        val sections = section?.removePrefix("/")?.split("/") ?: return
        sections.getOrNull(0)?.let { sec ->
            action.setSection(sec)
            sections.getOrNull(1)?.let { subsec ->
                action.setSubsection(subsec)
                sections.getOrNull(2)?.let {
                    action.addCustom("nbcuots.subsubsection", it)
                }
            }
        }
    }

    /**
     * Splits the path the same way as addPathToAction. The difference is that the second part is
     * stored as the custom key "nbcuots.subsection" rather than through a subsection setter.
     */
    private fun addPathToPageView(pageView: PageView, section: String?) {
        val sections = section?.removePrefix("/")?.split("/") ?: return
        sections.getOrNull(0)?.let { sec ->
            pageView.setSection(sec)
            sections.getOrNull(1)?.let { subsec ->
                pageView.addCustom("nbcuots.subsection", subsec)
                sections.getOrNull(2)?.let {
                    pageView.addCustom("nbcuots.subsubsection", it)
                }
            }
        }
    }

    /**
     * Returns the same conflated channel that the constructor and ExperienceCloudIdCallback send
     * the Experience Cloud ID into.
     */
    override fun deeplinkTracker(): ReceiveChannel<String?> = experienceCloudIdChannel

    /**
     * The unread count is kept and sent with the next alert inbox page view.
     */
    override fun setAlertCount(count: Int) {
        alertCount = count
    }

    /**
     * A tap on the top navigation tab that is already selected.
     */
    override fun logTopNavFragmentSwitch(section: String, topNavItem: TopNavItem) {
        // The action name is the tab title, and the section is the one passed in. No template or
        // content type is set.
        val action = ClickAction()
        action.setActionModule(ActionModule.TOP_NAVIGATION)
        action.setActionName(topNavItem.title)
        action.setSection(section)
        sendAction(action)
    }

    override fun trackLocationButtonClick() {
        // The section "weather radar" is not "weather", so trackWeatherModule sets neither a
        // content type nor a template for this click.
        trackWeatherModule(ActionModule.RADAR_CLICK, WeatherActionName.LOCATIONS, "weather radar")
    }

    override fun trackBottomNavigation(actionName: String?) {
        val action = ClickAction()
        action.setActionModule(ActionModule.BOTTOM_NAVIGATION)
        action.setActionName(actionName)
        sendAction(action)
    }

    override fun trackChapterComplete() {
        // Sends no media object or metadata. The tracker pairs this with the chapter opened by
        // trackFastGuideItem.
        getTracker().trackEvent(Media.Event.ChapterComplete, null, null)
    }

    override fun trackWeatherDetailsView() {
        // sponsorOrDefault gets an empty name here, so whatever default it gives for that case is
        // used. The same holds for the other weather and radar views.
        val pageView = PageView()
        pageView.setTemplate(Template.WEATHER_DETAILS)
        pageView.setContentType(ContentType.WEATHER)
        pageView.setSection("weather details")
        pageView.setSponsor(AnalyticsUtils.sponsorOrDefault(""))
        sendPageView(pageView)
    }

    /**
     * The action name is the enum's toString, and the PiP time is only sent for the two PiP exit
     * types.
     */
    override fun trackVideoClick(videoClickType: VideoClickType, secondsInPictureInPicture: Long) {
        val action = ClickAction()
        action.setActionModule(ActionModule.VIDEO_CLICK)
        action.setActionName(videoClickType.toString())
        // For PIP_X and PIP_OFF, the location is always OUTSIDE_APP and the seconds are sent as
        // text. For any other click type the seconds argument is ignored.
        if (videoClickType == VideoClickType.PIP_X || videoClickType == VideoClickType.PIP_OFF) {
            action.addCustom("nbcuots.piplocation", PipLocation.OUTSIDE_APP.toString())
            action.addCustom(
                "nbcuots.secondsinpip",
                secondsInPictureInPicture.toString()
            )
        }
        sendAction(action)
    }

    override fun trackNotificationBar(actionName: String) {
        val action = ClickAction()
        action.setActionModule(ActionModule.NOTIFICATION_BAR)
        action.setActionName(actionName)
        action.setContentType(ContentType.HOME)
        sendAction(action)
    }

    /**
     * Counts visits per calendar month. A new visit is counted only when at least 30 minutes have
     * passed since the stored last session time.
     */
    override fun updateVisitCount() {
        val currentDateTime = System.currentTimeMillis()
        val lastSessionTime = preferenceStorage.getLastSessionMillis()
        // Example: a stored session 45 minutes ago gives 2,700,000 ms, which is at least
        // 1,800,000, so a visit is counted. Twenty minutes is below that, so visitCount is left as
        // it is.
        if (currentDateTime - lastSessionTime >= TimeUnit.MINUTES.toMillis(30)) {
            val storedMonth = preferenceStorage.getStoredMonth()
            // The full month name in the analytics locale is what gets stored and compared. A null
            // display name becomes "", which never matches a stored month.
            val displayName = Calendar.getInstance().getDisplayName(
                Calendar.MONTH,
                Calendar.LONG,
                AnalyticsUtils.defaultLocale
            ) ?: ""

            // Same month: the stored count goes up by one, so a count of 3 becomes 4, and is
            // saved.
            if (storedMonth != null && storedMonth.equals(displayName, ignoreCase = true)) {
                visitCount = preferenceStorage.getVisitCount() + 1
                preferenceStorage.setVisitCount(visitCount)
            } else {
                // A new month, or no stored month, starts again at 1 and saves the current month
                // name.
                visitCount = 1
                preferenceStorage.setStoredMonth(displayName)
                preferenceStorage.setVisitCount(visitCount)
            }
        }
    }

    override fun trackLatestNewsView(meta: Meta) {
        val pageView = PageView()
        pageView.setTemplate(Template.LATEST)
        pageView.setContentType(ContentType.HOME)
        pageView.setSection("latest news")
        // Uses the page's sponsor name when there is one, and otherwise whatever sponsorOrDefault
        // returns for null.
        pageView.setSponsor(AnalyticsUtils.sponsorOrDefault(meta.sponsor?.name))
        sendPageView(pageView)
    }

    override fun trackModuleClick(actionModule: ActionModule, post: Post) {
        // Only the content kind changes the action name. Any kind other than video or gallery
        // counts as an article.
        val actionName  = when (post.kind) {
            Kind.VIDEO -> "breaking weather coverage, video, s, default"
            Kind.GALLERY -> "breaking weather coverage, gallery, s, default"
            else -> "breaking weather coverage, article, s, default"
        }

        val action = ClickAction()
        action.setActionModule(actionModule)
        action.setActionName(actionName)
        action.setTemplate(Template.WEATHER_LANDING)
        action.setContentType(ContentType.WEATHER)
        // The content id prefers contentId, then the permalink, and falls back to "" when both are
        // null.
        val id = post.contentId ?: post.permalink ?: ""
        action.setContentId(id)
        action.setContentTitle(post.title ?: "")
        action.setSection("weather")
        action.setSubsection("breaking weather coverage")
        sendAction(action)
    }

    override fun trackAdBreakComplete() {
        Timber.d("Track Ad Break Completed")
        // This sends the content session's media object and metadata from mediaEvents, not the ad
        // objects. trackAdResponse calls it about 1 ms after the break starts.
        getTracker().trackEvent(Media.Event.AdBreakComplete, mediaEvents?.mediaObject, mediaEvents?.metadata)
    }

    override fun trackTeamView(meta: Meta, team: Team) {
        val pageView = PageView()
        pageView.setTemplate(Template.SECTION_LANDING)
        pageView.setContentType(ContentType.SECTION)
        pageView.setSponsor(AnalyticsUtils.sponsorOrDefault(meta.sponsor?.name))
        // Team fields are added with no blank check, so they go through even when empty. This is
        // unlike the blank filtering for phones in addSportsToPageView.
        pageView.addCustom("nbcuots.league", team.league, true)
        pageView.addCustom("nbcuots.sport", team.sport, true)
        pageView.addCustom("nbcuots.team", team.name, true)
        addPathToPageView(pageView, meta.path)
        sendPageView(pageView)
    }

    override fun trackShareClick(
        contentId: String,
        contentTitle: String,
        path: String,
        template: Template,
        contentType: ContentType
    ) {
        val action = ClickAction()
        action.setActionModule(ActionModule.CLICK_TO_SHARE)
        action.setActionName("share")
        action.setContentId(contentId)
        action.setContentTitle(contentTitle)
        action.setContentType(contentType)
        action.setTemplate(template)
        addPathToAction(action, path)
        sendAction(action)
    }

    override fun trackAdComplete() {
        Timber.d("Track Ad Play Completed")
        // Sends no objects, so the tracker applies it to the ad that is currently open.
        getTracker().trackEvent(Media.Event.AdComplete, null, null)
    }

    /**
     * Each FreeWheel response replaces adMediaEvents. It then resets the playhead to 0, opens an
     * ad break with the ad objects, and schedules the break to close.
     */
    override fun trackAdResponse(adResponse: AdResponse) {
        adMediaEvents = AdMediaEvents(adResponse)
        Timber.d("Track on update freewheel play head")

        // The playhead goes to 0 before AdBreakStart, so the break is reported as starting at the
        // beginning of the content.
        getTracker().updateCurrentPlayhead(0.0)
        Timber.d("Track Ad Break Start")
        getTracker().trackEvent(Media.Event.AdBreakStart, adMediaEvents?.mediaObject, adMediaEvents?.metadata)
        // The break is closed on the main looper about 1 ms later rather than inline, so
        // AdBreakStart is always sent first, from the calling thread.
        Handler(Looper.getMainLooper()).postDelayed({ this.trackAdBreakComplete() }, 1)
    }

    override fun trackContentClick(
        contentType: ContentType,
        template: Template,
        actionName: String,
        path: String,
        id: String?,
        title: String?
    ) {
        val action = ClickAction()
        action.setActionModule(ActionModule.CONTENT_CLICK)
        action.setTemplate(template)
        action.setContentType(contentType)
        action.setActionName(actionName)
        // The content id and title are only set when they are given. A null leaves that field
        // unset rather than empty.
        if (id != null) {
            action.setContentId(id)
        }
        if (title != null) {
            action.setContentTitle(title)
        }
        addPathToAction(action, path)
        sendAction(action)
    }

    override fun trackWeatherAction(
        actionModule: ActionModule,
        actionName: WeatherActionName,
        section: String?,
        template: Template?
    ) {
        val action = ClickAction()
        action.setActionModule(actionModule)
        action.setActionName(actionName.value)
        action.setSection("weather")
        // The section is always "weather". The section argument becomes the subsection, but only
        // when it is neither null nor empty.
        if (section != null && section.isNotEmpty()) {
            action.setSubsection(section)
        }
        // A null template falls back to WEATHER_LANDING.
        action.setTemplate(template ?: Template.WEATHER_LANDING)
        sendAction(action)
    }

    override fun trackVideoStart(
        video: Video,
        playerType: VideoPlayerType,
        template: Template,
        playType: ContinuousPlay,
        contentType: ContentType
    ) {
        // The date and day name below come from this one Calendar snapshot. The minute is
        // formatted from a separate new Date.
        val calendar = Calendar.getInstance(Locale.getDefault())

        val events = MediaEvents()
        val metadata: MutableMap<String, Any> = HashMap()
        events.metadata = metadata
        // The media type is "live" only when isLive() returns true. False or null counts as "vod".
        val type = if (video.isLive() == true) "live" else "vod"
        // Example: a 95,500 ms clip gives a length of 95.5 s. Live streams get a fixed length of
        // 86400 seconds instead.
        val duration = if (video.isLive() == true) {
            // if video is live, provide max duration.
            86400.0
        } else {
            // The video's duration is in milliseconds; the media length is in seconds.
            video.duration / 1000.0
        }
        // Uses the display title when hasTitle() is true and otherwise rawTitle. A null result
        // becomes "" when it is passed to MediaObject.d.
        val title = if (video.hasTitle()) video.title else video.rawTitle
        events.mediaObject = MediaObject.d(
            video.assetId,
            title ?: "",
            type,
            Media.MediaType.Video,
            duration
        )
        // The object returned by MediaObject.d is written to like a map. This key turns on
        // granular ad tracking for the session.
        events.mediaObject["media.granularadtracking"] = true
        metadata["continuousplay"] = playType.toString()
        metadata["sponsorname"] = video.sponsor?.name ?: ""
        metadata["player_version"] = "1.2.0"
        metadata["videocontentsource"] = video.source ?: ""
        metadata["videomarketorigination"] = video.marketOriginality ?: ""
        metadata["videompxid"] = video.mpxId ?: ""
        metadata["videopageurl"] = video.pageUrl ?: ""
        metadata["videotag"] = ""
        metadata["player_type"] = playerType.toString()
        metadata["contenttype"] = contentType.toString()
        metadata["section"] = video.section ?: ""
        metadata["template"] = template.toString()
        metadata["datepublished"] = video.publishedDate?.value ?: ""
        metadata["videocmstitle"] = video.title ?: ""
        metadata["videocollection"] = ""
        metadata["videocategory"] = ""
        // The app version is the fixed appVersion field, not a value read from the package.
        metadata["appVersion"] = appVersion
        // These date fields use English month and day names and formats. "day" is the full weekday
        // name from the EEEE pattern.
        metadata["date"] = dateFormat.format(calendar.time)
        // "minute" uses a 12-hour hh:mm pattern in the analytics locale, so 14:05 is written as
        // "02:05".
        metadata["hour"] = AnalyticsUtils.getHalfHourTime()
        metadata["minute"] = SimpleDateFormat("hh:mm", AnalyticsUtils.defaultLocale).format(Date())
        metadata["day"] = dayNameFormat.format(calendar.timeInMillis)
        // The Spanish market is checked first, so a Spanish tablet reports "tlmd", not "rsn".
        metadata["network"] = if (MarketUtils.isSpanish()) {
            "tlmd"
        } else if (MarketUtils.isTablet()) {
            "rsn"
        } else "nbc"

        metadata["ovp"] = "android"
        metadata["platform"] = "app"
        // The configuration is only read once it is loaded. Before that, and when the adobe block
        // or its field is null, the value is "".
        metadata["businessunit"] =
            if (configUtils.isConfigLoaded()) configUtils.getConfig().configurations
                ?.adobe?.businessUnit ?: "" else ""
        metadata["deviceid"] = ""
        // Reads the cached Experience Cloud ID. Before ExperienceCloudIdCallback stores one, the
        // value is "".
        metadata["scvisitorid"] = preferenceStorage.getExperienceCloudId() ?: ""
        metadata["server"] =
            if (configUtils.isConfigLoaded()) configUtils.getConfig().configurations
                ?.adobe?.server ?: "" else ""
        // Built from daysSinceLastVisit, which is -1 on a first visit. The bucketing is up to
        // AnalyticsUtils.getVisitTime.
        metadata["sincelastvisit"] =
            AnalyticsUtils.getVisitTime(daysSinceLastVisit).toString()
        metadata["timesvisited"] = visitCount.toString()
        metadata["useragent"] = "Android"
        metadata["videoformat"] = "M3U8"
        // Based on the flag captured in the constructor, so it does not change for the rest of the
        // app run.
        metadata["visitortype"] =
            if (isReturningVisitor) VisitorType.OLD.toString() else VisitorType.NEW.toString()

        // These extra metadata keys are only added on tablets, and only when their values have
        // text in them.
        if (MarketUtils.isTablet()) {
            // The lambda returns null for a blank value and Unit after it stores a value. A ?.let
            // chained after it therefore runs only when the key was just written.
            val addIfNotEmpty = { key: String, value: String? ->
                val nonEmptyValue = value.takeIf { !it.isNullOrBlank() }
                nonEmptyValue?.let { metadata[key] = it }
            }

            addIfNotEmpty("canonical_url", video.canonicalUrl)
            addIfNotEmpty("videoSport", video.sport)
            addIfNotEmpty("videoLeague", video.league)

            // Team, show, event and genre are stored first as given, then replaced with their
            // lowercase form in Locale.ROOT. For example, a team stored as "Eagles" ends up as
            // "eagles".
            addIfNotEmpty("videoTeam", video.team)?.let {
                metadata["videoTeam"] = video.team?.lowercase(Locale.ROOT)!!
            }

            addIfNotEmpty("videoShow", video.show)?.let {
                metadata["videoShow"] = video.show?.lowercase(Locale.ROOT)!!
            }

            addIfNotEmpty("videoEvent", video.event)?.let {
                metadata["videoEvent"] = video.event?.lowercase(Locale.ROOT)!!
            }

            addIfNotEmpty("videoGenre", video.genre)?.let {
                metadata["videoGenre"] = video.genre?.lowercase(Locale.ROOT)!!
            }
        }
        // This only stores the session data. The session is started later in trackSessionStart,
        // which reads these events.
        mediaEvents = events
    }

    override fun trackSwipe(
        actionModule: ActionModule,
        actionName: SwipeDirection,
        template: Template,
        path: String
    ) {
        val action = ClickAction()
        action.setActionModule(actionModule)
        // The swipe direction's toString becomes the action name. The module and the path come
        // from the caller.
        action.setActionName(actionName.toString())
        action.setTemplate(template)
        addPathToAction(action, path)
        sendAction(action)
    }

    override fun trackSwipe(actionName: SwipeDirection, liveEvent: LiveEvent?) {
        val action = ClickAction()
        action.setActionModule(ActionModule.LIVE_MODULE)
        action.setActionName(actionName.toString())
        // With no live event, sport and league are still sent as empty values.
        action.addCustom("nbcuots.sport", liveEvent?.sport ?: "", true)
        action.addCustom("nbcuots.league", liveEvent?.league ?: "", true)

        action.setContentType(ContentType.HOME)
        action.setSection("top news")
        action.setTemplate(Template.TOP_NEWS)
        sendAction(action)
    }

    /**
     * Builds a detail page view for an article. The content type depends on whether the post has a
     * lead video.
     */
    override fun trackPostView(post: Post) {
        val pageView = DetailPageView()
        pageView.setTemplate(Template.GENERAL_ARTICLE)
        // The section, subsection and subsubsection are taken from the post's own section path.
        addPathToPageView(pageView, post.section)
        pageView.addCustom("nbcuots.contentid", AnalyticsUtils.resolveContentName(post) ?: "")
        pageView.addCustom("nbcuots.contenttitle", post.title.toString())
        // ARTICLE_LEAD_VIDEO is used whenever leadVideo is not null. Otherwise the type is
        // ARTICLE.
        pageView.setContentType(if (post.leadVideo == null) ContentType.ARTICLE else ContentType.ARTICLE_LEAD_VIDEO)
        pageView.addCustom("nbcuots.contentsource", post.source ?: "")
        pageView.addCustom("nbcuots.nationalized", (post.nationalized == true).toString(), true)
        // Byline names are joined with ", ", a null name adds an empty entry, and no bylines gives
        // "".
        pageView.addCustom(
            "nbcuots.author",
            post.bylines?.joinToString { it.name ?: "" } ?: ""
        )
        pageView.addCustom("nbcuots.marketoriginality", post.marketOriginality ?: "")
        pageView.addCustom("nbcuots.collection", post.collections?.joinToString() ?: "")
        pageView.addCustom(
            "nbcuots.publishdate",
            post.publishedDate?.value ?: ""
        )
        pageView.addCustom(
            "nbcuots.modpubdate",
            post.modifiedPublishDate?.value ?: ""
        )
        pageView.setSponsor(AnalyticsUtils.sponsorOrDefault(post.sponsor?.name))
        pageView.addCustom("nbcuots.localid", post.localId.toString())
        pageView.addCustom("nbcuots.articletag", post.tags?.joinToString() ?: "")
        addSportsToPageView(pageView, post)
        sendPageView(pageView)
    }

    /**
     * The ClickAction is supplied by the caller rather than created here. Its module, name,
     * content type, template and path are overwritten before it is sent.
     */
    override fun trackTextSize(
        actionName: String,
        template: Template,
        contentType: ContentType,
        path: String,
        action: ClickAction
    ) {
        action.setActionModule(ActionModule.TEXT_SIZE)
        action.setActionName(actionName)
        action.setContentType(contentType)
        action.setTemplate(template)
        addPathToAction(action, path)
        sendAction(action)
    }

    override fun updateMapInteractionsConfigChange(type: WeatherActionName, name: String) {
        // The action name joins the type's value and the name with " - ". For example, a value of
        // "play" and a name of "loop" give "play - loop".
        trackModuleAction(
            ActionModule.RADAR_PLAYBACK,
            type.value + " - " + name,
            "weather radar",
            null
        )
    }

    override fun trackSessionStart() {
        // The checks run in this order: an open buffer is closed first, then an open session is
        // ended. Only after that is the new session started.
        if (bufferingActive) {
            // close the pending buffering before a new session starts
            trackBufferComplete()
        }

        // The previous session is ended before a new one starts. trackSessionEnd also resets the
        // playhead to 0.
        if (sessionActive) {
            // end the previous session before a new one starts
            trackSessionEnd()
        }
        Timber.d(
            "Track Session Start %s %s",
            mediaEvents?.mediaObject.toString(),
            mediaEvents?.metadata.toString()
        )
        // The session is only sent when trackVideoStart has stored events. Otherwise the tracker
        // gets nothing.
        mediaEvents?.let {
            getTracker().trackSessionStart(it.mediaObject, it.metadata)
        }
        // The flag is set even when no events were stored.
        sessionActive = true
    }

    override fun trackEyebrowClick(
        contentType: ContentType,
        template: Template,
        eyebrowName: String,
        path: String
    ) {
        val action = ClickAction()
        action.setActionModule(ActionModule.EYEBROW)
        action.setActionName(eyebrowName)
        action.setTemplate(template)
        action.setContentType(contentType)
        addPathToAction(action, path)
        sendAction(action)
    }

    override fun trackIndexedContent(
        index: Int,
        type: String?,
        contentType: ContentType,
        template: Template
    ) {
        val action = ClickAction()
        action.setActionModule(ActionModule.SCROLL_DEPTH)
        action.setActionName(index.toString())
        action.setContentType(contentType)
        action.setTemplate(template)
        // A null type becomes "", so the section is set to an empty string.
        addPathToAction(action, type ?: "")
        sendAction(action)
    }

    override fun trackAlertInboxView() {
        val pageView = PageView()
        pageView.setTemplate(Template.ALERT_INBOX)
        pageView.setContentType(ContentType.HOME)
        pageView.setSection("alert inbox")
        // Sends the count most recently passed to setAlertCount, which is 0 if it was never
        // called.
        pageView.addCustom("nbcuots.alertcount", alertCount.toString())
        sendPageView(pageView)
    }

    override fun trackPause() {
        Timber.d("Track Pause")
        getTracker().trackPause()
    }

    override fun updatePlayhead(playHead: Double) {
        Timber.d("Track on update play head")
        // The playhead is in seconds, the same unit used for the media length in trackVideoStart.
        getTracker().updateCurrentPlayhead(playHead)
    }

    override fun trackError(errorReason: String?) {
        Timber.d("Track Error %s", errorReason ?: "video unknown error")
        // A null reason is reported as "video unknown error".
        getTracker().trackError(errorReason ?: "video unknown error")
        // an error also ends the media session
        getTracker().trackSessionEnd()
    }

    override fun trackSearchView(term: String) {
        val pageView = PageView()
        pageView.setTemplate(Template.SEARCH_LANDING)
        pageView.setContentType(ContentType.SEARCH_PAGE)
        pageView.setSection("search")
        pageView.addCustom("nbcuots.intsearch", term)
        sendPageView(pageView)
    }

    override fun trackSessionEnd() {
        Timber.d("Track Session End")
        // only end a session that was started
        if (sessionActive) {
            // The flag is cleared before the tracker calls, so calling this again straight away
            // does nothing.
            sessionActive = false
            getTracker().trackSessionEnd()
            // The playhead is reset to 0 so that the next session does not carry over the old
            // position.
            getTracker().updateCurrentPlayhead(0.0)
        }
    }

    override fun trackWidgetClick(
        contentType: ContentType,
        template: Template,
        actionName: String,
        section: String?,
        contentId: String?,
        contentTitle: String?
    ) {
        val action = ClickAction()
        action.setActionModule(ActionModule.WIDGET)
        action.setActionName(actionName)
        action.setTemplate(template)
        // The content id and title may be null and are passed on as they are, unlike in
        // trackContentClick, which skips nulls.
        action.setContentId(contentId)
        action.setContentTitle(contentTitle)
        action.setContentType(contentType)
        addPathToAction(action, section)
        sendAction(action)
    }

    override fun trackPlay() {
        Timber.d("Track Play")
        getTracker().trackPlay()
    }

    override fun trackHamburgerMenu(name: String?) {
        val action = ClickAction()
        action.setActionModule(ActionModule.HAMBURGER_MENU)
        // The action name can be null. Only the module and the name are set.
        action.setActionName(name)
        sendAction(action)
    }

    override fun trackScrollDepth(pageNumber: Int, hierarchyOrder: String) {
        val action = ClickAction()
        action.setActionModule(ActionModule.SCROLL_DEPTH)
        action.setActionName(pageNumber.toString())
        action.setSection("weather")
        action.setContentType(ContentType.WEATHER)
        action.setTemplate(Template.WEATHER_LANDING)
        // The module order is only added when it is not empty. The section, content type and
        // template are always the weather landing values.
        if (hierarchyOrder.isNotEmpty())
            action.addCustom("nbcuots.weathermodulesorder", hierarchyOrder)
        sendAction(action)
    }

    override fun trackBitrateChange() {
        Timber.d("Track on Bitrate change")
        getTracker().trackEvent(Media.Event.BitrateChange, null, null)
    }

    override fun trackFastGuideItem(fastGuideItemModel: FastGuideItemModel) {
        // Opens a chapter built from the guide item. trackChapterComplete later closes it with no
        // objects.
        val chapterMediaEvents = ChapterMediaEvents(fastGuideItemModel)
        getTracker().trackEvent(
            Media.Event.ChapterStart,
            chapterMediaEvents.chapterMediaObject,
            chapterMediaEvents.metadata
        )
    }

    override fun trackTopNavigation(
        contentType: ContentType,
        template: Template,
        actionName: String,
        path: String?
    ) {
        val action = ClickAction()
        action.setActionModule(ActionModule.TOP_NAVIGATION)
        action.setActionName(actionName)
        action.setTemplate(template)
        action.setContentType(contentType)
        addPathToAction(action, path)
        sendAction(action)
    }

    override fun trackWeatherModule(
        actionModule: ActionModule,
        actionName: WeatherActionName,
        section: String,
        subSection: String?,
        template: Template?
    ) {
        val action = ClickAction()
        action.setActionModule(actionModule)
        action.setActionName(actionName.value)
        action.setSection(section)
        // The subsection is only set when it is non-null and not empty.
        if (subSection != null && subSection.isNotEmpty()) action.setSubsection(
            subSection
        )
        // The content type and template are only set for the exact section "weather". Other
        // sections, such as "weather radar", are sent without them.
        if (section == "weather") {
            action.setContentType(ContentType.WEATHER)
            action.setTemplate(template ?: Template.WEATHER_LANDING)
        }
        sendAction(action)
    }

    override fun updateMapPlotConfigChange(layerName: String) {
        // A layer name that is not matched below keeps this default, so an unknown layer is
        // reported as "radar (precipitation)".
        var value = "radar (precipitation)"
        when (layerName) {
            "Satellite" -> {
                value = "satellite (clouds)"
            }

            "RoadWeather" -> {
                value = "road weather (default)"
            }

            "TemperatureWater" -> {
                value = "surface temperature (water)"
            }

            "TemperatureLand" -> {
                value = "surface temperature (land)"
            }

            "Temperature" -> {
                value = "surface temperature (default)"
            }

            "Snowfall" -> {
                value = "snowfall (default)"
            }

            "WindSpeed" -> {
                value = "wind speed (default)"
            }

            "RadarOverSatellite" -> {
                value = "radar (over satellite)"
            }

            "Live Radar" -> {
                // The English "Live Radar" and the Spanish "Radar en vivo" both map to the same
                // smart radar label.
                value = "radar (smart radar)"
            }

            "Radar en vivo" -> {
                value = "radar (smart radar)"
            }

            "RadarSmooth" -> {
                value = "radar (smooth radar)"
            }
        }
        trackModuleAction(
            ActionModule.RADAR_LAYER,
            value,
            "weather radar",
            null
        )
    }

    override fun trackTopNewsView(meta: Meta) {
        val pageView = PageView()
        pageView.setTemplate(Template.TOP_NEWS)
        pageView.setContentType(ContentType.HOME)
        pageView.setSection("top news")
        pageView.setSponsor(AnalyticsUtils.sponsorOrDefault(meta.sponsor?.name))
        sendPageView(pageView)
    }

    override fun updateQoE(droppedFrames: Long, bitrate: Long) {
        Timber.d("Track on update QOE")
        // Passes the bitrate, the dropped frames and the current time in milliseconds to
        // MediaObject.e, and the result goes to updateQoEObject.
        val qoe = MediaObject.e(bitrate, droppedFrames, System.currentTimeMillis())
        getTracker().updateQoEObject(qoe)
    }

    /**
     * Every media call goes through here. The first call builds the tracker and sends its
     * configuration.
     */
    fun getTracker(): MediaTracker = trackerLazy.value

    override fun trackVideosView(meta: Meta) {
        val pageView = PageView()
        pageView.setTemplate(Template.VIDEOS)
        pageView.setContentType(ContentType.VIDEO)
        pageView.setSection("videos")
        pageView.setSponsor(AnalyticsUtils.sponsorOrDefault(meta.sponsor?.name))
        sendPageView(pageView)
    }

    override fun trackModuleAction(
        actionModule: ActionModule,
        actionName: String,
        section: String,
        template: Template?
    ) {
        val action = ClickAction()
        action.setActionModule(actionModule)
        action.setActionName(actionName)
        action.setSection(section)
        // The same rule as trackWeatherModule: only the exact section "weather" gets a content
        // type and a template, with WEATHER_LANDING used when the template is null.
        if (section == "weather") {
            action.setContentType(ContentType.WEATHER)
            action.setTemplate(template ?: Template.WEATHER_LANDING)
        }
        sendAction(action)
    }

    override fun trackSettingsClick(
        contentType: ContentType,
        template: Template?,
        actionName: String,
        section: String?
    ) {
        val action = ClickAction()
        action.setActionModule(ActionModule.SETTINGS)
        action.setContentType(contentType)
        action.setActionName(actionName)
        // A null section or template is left unset. The content type and name are always set.
        if (section != null) {
            action.setSection(section)
        }
        if (template != null) {
            action.setTemplate(template)
        }
        sendAction(action)
    }

    override fun trackWeatherView() {
        val pageView = PageView()
        pageView.setTemplate(Template.WEATHER_LANDING)
        pageView.setContentType(ContentType.WEATHER)
        pageView.setSection("weather")
        pageView.setSponsor(AnalyticsUtils.sponsorOrDefault(""))
        sendPageView(pageView)
    }

    override fun trackBufferStart() {
        Timber.d("Track Buffer Start")
        getTracker().trackEvent(Media.Event.BufferStart, mediaEvents?.mediaObject, mediaEvents?.metadata)
        // This flag lets trackSessionStart close the pending buffer before starting a new session.
        bufferingActive = true
    }

    private fun sendPageView(pageView: PageView) {
        // Each page view is sent on a new thread, so the caller does not wait. The order of two
        // quick sends is not fixed.
        val pageViewThread = Thread {
            MobileCore.b(pageView.data)
        }
        pageViewThread.start()
    }

    private fun sendAction(action: Action) {
        // Actions are sent the same way as page views, each on its own new thread.
        val actionThread = Thread {
            MobileCore.b(action.data)
        }
        actionThread.start()
    }

    override fun trackOverlayToggle(overlayName: String) {
        // Overlay names that are not listed give an empty action name, and it is still sent.
        val hierarchyOrder = when (overlayName) {
            "StormTracks" -> "storm (storm tracks)"
            "TropicalTracks" -> "storm (tropical tracks)"
            "Lightning" -> "storm (lightning)"
            "TrafficIncidents" -> "traffic (incidents)"
            "TrafficFlows" -> "traffic (flow)"
            "WeatherAlertsTropical" -> "alerts (tropical)"
            "WeatherAlertsWinter" -> "alerts (winter)"
            "WeatherAlertsSevere" -> "alerts (severe thunderstorms)"
            "WeatherAlertsFlood" -> "alerts (flood)"
            "WeatherAlertsMarine" -> "alerts (marine)"
            "WeatherAlertsOther" -> "alerts (others)"
            else -> ""
        }
        trackModuleAction(ActionModule.RADAR_OVERLAY, hierarchyOrder, "weather radar", null)
    }

    override fun trackModuleNames(hierarchyOrder: String) {
        val pageView = PageView()
        pageView.setTemplate(Template.WEATHER_LANDING)
        pageView.setContentType(ContentType.WEATHER)
        pageView.setSection("weather")
        pageView.setSponsor(AnalyticsUtils.sponsorOrDefault(""))
        // The module order is only added when it is not empty.
        if (hierarchyOrder.isNotEmpty())
            pageView.addCustom("nbcuots.weathermodulesorder", hierarchyOrder)
        sendPageView(pageView)
    }

    override fun trackSectionView(meta: Meta) {
        val pageView = PageView()
        pageView.setTemplate(Template.SECTION_LANDING)
        pageView.setContentType(ContentType.SECTION)
        pageView.setSponsor(AnalyticsUtils.sponsorOrDefault(meta.sponsor?.name))
        addPathToPageView(pageView, meta.path)
        sendPageView(pageView)
    }

    override fun trackGalleryView(title: String, gallery: Gallery, section: String?) {
        val pageView = DetailPageView()
        pageView.setTemplate(Template.GALLERY)

        // An explicit section replaces the gallery's path, and in that case only the section is
        // set, with no subsection levels.
        if (section != null) {
            pageView.setSection(section)
        } else {
            addPathToPageView(pageView, gallery.section)
        }
        pageView.addCustom("nbcuots.contentid", AnalyticsUtils.resolveContentName(gallery) ?: "")
        pageView.addCustom("nbcuots.contenttitle", title)
        pageView.setContentType(ContentType.GALLERY)
        pageView.addCustom("nbcuots.contentsource", gallery.source ?: "")
        pageView.addCustom("nbcuots.nationalized", (gallery.nationalized == true).toString(), true)
        pageView.addCustom("nbcuots.marketoriginality", gallery.marketOriginality ?: "")
        pageView.addCustom("nbcuots.collection", gallery.collections?.joinToString() ?: "")
        pageView.addCustom("nbcuots.publishdate", gallery.publishedDate?.value ?: "")
        pageView.setSponsor(AnalyticsUtils.sponsorOrDefault(gallery.sponsor?.name))
        pageView.addCustom("nbcuots.localid", gallery.localId ?: "")
        pageView.addCustom("nbcuots.articletag", gallery.tags?.joinToString() ?: "")
        pageView.addCustom("nbcuots.author", gallery.bylines?.joinToString { it.name ?: "" } ?: "")
        // Sports fields are added with the same tablet and phone rules as for posts.
        addSportsToPageView(pageView, gallery)
        sendPageView(pageView)
    }

    override fun trackLiveModuleClick(event: LiveEvent?) {
        val action = ClickAction()
        action.setActionModule(ActionModule.LIVE_MODULE)
        // With a null event, the action name, sport, league and team are all sent as "".
        action.setActionName(event?.title ?: "")
        action.addCustom("nbcuots.sport", event?.sport ?: "", true)
        action.addCustom("nbcuots.league", event?.league ?: "", true)
        // The team key is filled from the event title, the same text used as the action name.
        action.addCustom("nbcuots.team", event?.title ?: "", true)

        action.setContentType(ContentType.HOME)
        action.setSection("top news")
        action.setTemplate(Template.TOP_NEWS)
        sendAction(action)
    }

    override fun trackSeeMore(
        contentType: ContentType,
        template: Template,
        name: String,
        section: String?
    ) {
        val action = ClickAction()
        action.setActionModule(ActionModule.SEE_MORE)
        action.setActionName("see more $name")
        action.setContentType(contentType)
        action.setTemplate(template)
        addPathToAction(action, section)
        sendAction(action)
    }

    override fun trackTeamFollow(team: Team) {
        val action = ClickAction()
        // The locale and name are joined with a space and lowercased. For example, locale "North"
        // and name "Stars" give "north stars", and a null locale leaves a leading space.
        val actionName: String = "${team.locale ?: ""} ${team.name ?: ""}".lowercase(
            Locale.getDefault()
        )
        action.setActionName(actionName)
        action.addCustom("nbcuots.team", actionName, true)
        action.addCustom("nbcuots.league", team.league ?: "", true)
        action.addCustom("nbcuots.sport", team.sport ?: "", true)
        action.setActionModule(ActionModule.TEAM_PICKER)
        action.setContentType(ContentType.HOME)
        action.setTemplate(Template.TOP_NEWS)
        action.setSection("top news")
        sendAction(action)
    }

    override fun trackRadarView() {
        val pageView = PageView()
        pageView.setTemplate(Template.RADAR)
        pageView.setContentType(ContentType.WEATHER)
        pageView.setSection("weather radar app")
        pageView.setSponsor(AnalyticsUtils.sponsorOrDefault(""))
        sendPageView(pageView)
    }

    override fun trackComplete() {
        Timber.d("Track Completed successfully")
        // Track Complete event
        getTracker().trackComplete()
    }

    override fun trackVideoView(video: Video) {
        val pageView = DetailPageView()
        pageView.setTemplate(Template.GENERAL_VIDEO)
        // The same fields as trackPostView, but with a fixed VIDEO content type and the video's
        // own section path.
        addPathToPageView(pageView, video.section)

        pageView.addCustom("nbcuots.contentid", AnalyticsUtils.resolveContentName(video) ?: "")
        pageView.addCustom("nbcuots.contenttitle", video.title.toString())
        pageView.setContentType(ContentType.VIDEO)
        pageView.addCustom("nbcuots.contentsource", video.source ?: "")
        pageView.addCustom("nbcuots.nationalized", (video.nationalized == true).toString(), true)
        pageView.addCustom("nbcuots.marketoriginality", video.marketOriginality ?: "")
        pageView.addCustom("nbcuots.collection", video.collections?.joinToString() ?: "")
        pageView.addCustom("nbcuots.publishdate", video.publishedDate?.value ?: "")
        pageView.setSponsor(AnalyticsUtils.sponsorOrDefault(video.sponsor?.name))
        pageView.addCustom("nbcuots.localid", video.localId.toString())
        pageView.addCustom("nbcuots.articletag", video.tags?.joinToString() ?: "")
        addSportsToPageView(pageView, video)
        sendPageView(pageView)
    }

    override fun trackLatestVideosView(meta: Meta) {
        val pageView = PageView()
        pageView.setTemplate(Template.LATEST)
        pageView.setContentType(ContentType.VIDEO)
        pageView.setSection("latest videos")
        pageView.setSponsor(AnalyticsUtils.sponsorOrDefault(meta.sponsor?.name))
        sendPageView(pageView)
    }

    override fun trackBufferComplete() {
        Timber.d("Track Buffer Completed")
        // This reports buffer-complete for the current media and clears the flag that
        // trackSessionStart checks.
        getTracker().trackEvent(Media.Event.BufferComplete, mediaEvents?.mediaObject, mediaEvents?.metadata)
        bufferingActive = false
    }

    override fun trackFastChannelView() {
        val pageView = PageView()
        // No sponsor is set on this view, unlike the other landing views.
        pageView.setTemplate(Template.FAST)
        pageView.setContentType(ContentType.FAST)
        pageView.setSection("fast channel")
        sendPageView(pageView)
    }

}
