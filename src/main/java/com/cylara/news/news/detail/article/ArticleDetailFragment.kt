/*
 * Shows an article in a web view, with an optional lead video that can play inline, pin to the top
 * of the screen on phones, or float as a draggable window on tablets. `onViewCreated` wires the
 * article page, a Taboola unit and the lead media, and picks one of two lead-media paths: an
 * embedded media page, or a native player placed in `featuredVideoContainer`. Scroll,
 * configuration and child-view callbacks feed into `updateStickyLayout`, `toggleFloatingMode` and
 * `resizeVideoLayout`, which share the `isFloating` and `isStickyVisible` flags. Playback moves
 * through the up-next list by `currentArticleIndex`, where -1 means the featured video, wrapping
 * back to it after the last item.
 */
package com.cylara.news.news.detail.article

import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.annotation.OptIn
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.media3.common.util.UnstableApi
import androidx.navigation.fragment.findNavController
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.ContinuousPlay
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VideoEvent
import com.cylara.news.browser.NbcDeeplinkWebViewClient
import com.cylara.news.browser.NbcEmbedWebChromeClient
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.core.extensions.lifecycleAwareLazy
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.home.databinding.FragmentArticleDetailBinding
import com.cylara.news.model.Article
import com.cylara.news.network.model.Video
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.news.detail.DetailFragment
import com.cylara.news.news.ui.model.UpNextViewModel
import com.cylara.news.ui.atom.LeadMediaType
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R
import com.taboola.android.Taboola
import com.taboola.android.listeners.TBLWebListener
import com.taboola.android.tblweb.TBLWebUnit
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as its own listener for scrolling, clicks, feed items, preference changes and the video
 * container's child views, so each of these callbacks shares the fragment's view state.
 */
@OptIn(UnstableApi::class)
@AndroidEntryPoint
class ArticleDetailFragment : Hilt_ArticleDetailFragment<FragmentArticleDetailBinding>(FragmentArticleDetailBinding::inflate), View.OnScrollChangeListener, View.OnClickListener, NewsFeedAdapter.OnItemClickListener, SharedPreferences.OnSharedPreferenceChangeListener, ViewGroup.OnHierarchyChangeListener {

    /**
     * Set true in `onViewCreated` and false in `onDestroyView`, so it tells outside callers
     * whether the view exists.
     */
    var viewCreated = false

    @Inject
    lateinit var configUtils: ConfigUtils

    private val viewModel by viewModels<ArticleDetailViewModel>()

    /**
     * Position in the up-next list of what is playing; -1 stands for the featured video, and
     * `playNextVideo` resets to it after the last item.
     */
    private var currentArticleIndex = -1
    var taboolaWebUnit: TBLWebUnit? = null

    /**
     * Floating state on tablets. Callers set it before calling `toggleFloatingMode`, which reads
     * it to choose the layout.
     */
    @Volatile
    private var isFloating = false
    /**
     * True while the player is pinned or floating; it is passed to the end card controls when a
     * video completes.
     */
    private var isStickyVisible = false

    /**
     * Both web views share this one chrome client. Its callback turns the back callback on or off,
     * so back presses are taken only while it reports true.
     */
    private val embedChromeClientLazy = lifecycleAwareLazy {
        NbcEmbedWebChromeClient(requireActivity()) { isEnabled ->
            backPressedCallback.isEnabled = isEnabled
        }
    }
    /**
     * Acts only when the video is ready and the fragment is still active: it shows the player and
     * moves the motion layout to its end state.
     */
    private val contentObserver = Observer<Boolean> { isVideoReady ->
        if (isVideoReady && isFragmentActive) {
            updateVideoVisibility(true)
            binding.motionLayout.transitionToEnd()
        }
    }

    companion object {
        fun logVideoClicks() {
            Firebase.analytics.logEvent("video_clicks") {
                param("nbcu_screen_class", "")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        template = Template.GENERAL_ARTICLE
        // Registered with this fragment as lifecycle owner. The callback starts disabled, so back
        // presses pass through until the embed chrome client enables it.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroyView() {
        // Observers are removed and the web view destroyed before `super`, while `binding` and
        // `viewLifecycleOwner` are still usable.
        viewModel.isVideoReady.removeObservers(viewLifecycleOwner)
        binding.webView.destroy()
        // Clears the Taboola unit built in `onViewCreated` and drops the reference, so a recreated
        // view builds a new one.
        taboolaWebUnit?.clear()
        taboolaWebUnit = null
        viewCreated = false
        super.onDestroyView()
    }

    override fun onPause() {
        binding.webView.onPause()
        analyticDispatcher.stopEngagement()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.closeButton.isVisible = hasPlayerFragment
        // A player may already exist from before the pause, so its sticky or floating layout is
        // restored and it is made visible again.
        if (hasPlayerFragment) {
            updateStickyLayout()
            updateVideoVisibility(true)
        }
        analyticDispatcher.startEngagement(article.post)
        analyticDispatcher.trackPageView(article.post)
        // The cast requires the host activity to be a `DetailActivity`.
        val detailActivity = activity as DetailActivity
        // When returning from a share, the post view is not tracked again; the flag is then
        // cleared so the next resume tracks as usual.
        if (!detailActivity.shareCompleted) {
            article.post?.let(analyticsManager::trackPostView)
        }
        detailActivity.shareCompleted = false
        binding.webView.onResume()
    }

    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        (parentFragment as? DetailFragment)?.binding?.headerDivider?.isVisible = scrollY != 0
        // Only lead-video articles react. With a player, the layout follows the scroll; with no
        // player and nothing playing, the motion layout switches by scroll.
        if (article.leadMediaType == LeadMediaType.VIDEO) {
            if (hasPlayerFragment) {
                updateStickyLayout()
            } else if (!viewModel.isPlaying) {
                // Example: lead media top 100 and height 200 gives a limit of 300, so scrollY 250
                // goes back to the start state and scrollY 320 goes to the end state. The progress
                // checks keep a transition from restarting on every scroll event.
                if (binding.nestedScrollView.scrollY < binding.leadMedia.top + binding.leadMedia.height) {
                    if (binding.motionLayout.progress == 1f) binding.motionLayout.transitionToStart()
                } else {
                    if (binding.motionLayout.progress == 0f) binding.motionLayout.transitionToEnd()
                }
            }
        }
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // Only the font size key matters; the web view zoom is taken again from the stored text
        // size.
        if (key == "Font size") {
            binding.webView.settings.textZoom = viewModel.preferenceStorage.textSize
        }
    }

    override fun onStart() {
        // The cast requires the storage to be a `SharedPreferenceStorage`. The listener is removed
        // again in `onStop`, so changes only apply while the fragment is started.
        super.onStart()
        (viewModel.preferenceStorage as SharedPreferenceStorage).registerChangeListener(this)
    }

    override fun onStop() {
        (viewModel.preferenceStorage as SharedPreferenceStorage).unregisterChangeListener(this)
        super.onStop()
    }

    override fun onVideoComplete() {
        // The end card is filled only when up-next articles exist and continuous play is enabled
        // in config.
        if (binding.upNextView.getArticles().isNotEmpty() && configUtils.isContinuousPlayEnabled()) {
            // Tablets show three items and phones two, capped by the list size.
            var itemCount = if (isTablet) 3 else 2
            val upNextItems = ArrayList<ListItemModel>()
            val articles = binding.upNextView.getArticles()
            var index = currentArticleIndex
            if (articles.size < itemCount) itemCount = articles.size
            // Collect the items after the current one for the end card, wrapping around to the start
            for (step in 0 until itemCount) {
                // Example with 5 articles, current index 3 and 2 items: the first step takes index
                // 4, then wraps and takes index 0. With current index -1 it takes 0 and 1.
                if (index >= articles.size - 1) index = -1
                index++
                articles[index].listItem?.let { upNextItems.add(it) }
            }
            playerFragment?.let { playerFragment ->
                playerFragment.endVideoCard?.setArticles(upNextItems)
                // The end card is shown only if at least one article had a list item.
                playerFragment.setEndCardVisible(upNextItems.isNotEmpty())
                playerFragment.endVideoCard?.setControlsVisible(isStickyVisible)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        binding.setArticle(article)
        // The Taboola unit is built on the article web view; its listener only logs render success
        // or failure.
        taboolaWebUnit = Taboola.getWebPage().build(
            binding.webView,
            object : TBLWebListener() {
                override fun onRenderFailed(errorCode: String?, errorDescription: String?) {
                    super.onRenderFailed(errorCode, errorDescription)
                    Timber.v("Taboola: fetch failed due to $errorDescription")
                }

                override fun onRenderSuccessful(placement: String?, height: Int) {
                    super.onRenderSuccessful(placement, height)
                    Timber.v("Taboola: fetch successful")
                }
            }
        )

        WebView.setWebContentsDebuggingEnabled(false)
        // Passes a dark mode flag to the Taboola unit as an extra property.
        val unitExtraData = hashMapOf("darkMode" to "true")
        taboolaWebUnit?.setUnitExtraProperties(unitExtraData)

        binding.webView.apply {
            configureSettings()
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            webViewClient = NbcDeeplinkWebViewClient(viewModel.urlHelper, configUtils, true)
            webChromeClient = embedChromeClientLazy.value
            // The article URL and its extra parameter are loaded, and when a stored GPP consent
            // string exists it is added as the `GPPConsent` query parameter.
            loadUrlInCustomTab(article.url + article.urlParam) {
                viewModel.preferenceStorage.gppString?.let { appendQueryParameter("GPPConsent", it) }
            }
            settings.textZoom = viewModel.preferenceStorage.textSize
        }

        // Lead videos given as a page load into a second web view; otherwise the native player
        // path below is used.
        if (article.hasLeadVideo()) {
            binding.mediaWebView.apply {
                configureSettings()
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                webChromeClient = embedChromeClientLazy.value
                canIntercept = true
                webViewClient = object : NbcDeeplinkWebViewClient(viewModel.urlHelper, null, true) {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // The loader follows page start and finish. Both are guarded because the
                        // web view can report after the fragment is no longer active.
                        if (isFragmentActive) binding.embedLoader.isVisible = false
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        if (isFragmentActive) binding.embedLoader.isVisible = true
                    }
                }
                loadUrlInCustomTab(article.post?.leadVideo?.url.orEmpty()) {
                    viewModel.preferenceStorage.gppString?.let { appendQueryParameter("GPPConsent", it) }
                }
            }
        } else {
            // A child view added to this container triggers `onChildViewAdded`, which lays out the
            // new player.
            binding.featuredVideoContainer.setOnHierarchyChangeListener(this)
            binding.leadMedia.setOnClickListener {
                // Plays only when the featured video has a non-blank source.
                if (viewModel.featuredVideo?.videoSource?.isNotBlank() == true) {
                    contentType = ContentType.ARTICLE_EMBED_VIDEO
                    playVideo(viewModel.featuredVideo)
                }
            }
            binding.closeButton.setOnClickListener(this)
            binding.nestedScrollView.setOnScrollChangeListener(this)
            binding.watchReadLayout.thumbnail.setOnClickListener(this)
            binding.watchReadLayout.closeView.setOnClickListener(this)
            // With a lead video URI, its last path segment is passed to `downloadContent`, and
            // readiness arrives through `contentObserver`. Example: "a/b/123" passes "123".
            if (article.leadVideoUri.isNotEmpty()) {
                viewModel.isVideoReady.observe(viewLifecycleOwner, contentObserver)
                viewModel.downloadContent(
                    article.leadVideoUri.substringAfterLast("/")
                )
            }
        }

        binding.nativeComponents.subtitleText.apply {
            val worldCupCategories = listOf("world-cup-2018", "world-cup-2022", "womens-world-cup")

            val categories = article.post?.categories.orEmpty()
            val isWorldCupArticle = worldCupCategories.any { it in categories }
            // The disclaimer is shown only on the Amazon market and only for posts in one of the
            // listed World Cup categories; otherwise it is hidden.
            if (MarketUtils.isAmazonMarket() && isWorldCupArticle) {
                binding.setArticleUrl(getString(R.string.telemundo_disclaimer))
                isVisible = true
            } else {
                isVisible = false
            }
        }
    }

    override fun playVideo(video: Video?) {
        video?.apply {
            // The article URL is attached to the video only for POST articles that have a lead
            // video.
            articleUrl = if (article.kind == "POST" && article.post?.leadVideo != null) {
                article.url
            } else {
                null
            }
        }
        // Layout and visibility are set before the base class starts playback. Every up-next item
        // is enabled so it can be chosen.
        updateStickyLayout()
        updateVideoVisibility(true)
        contentType = if (article.leadVideoUri.isNullOrEmpty()) ContentType.ARTICLE else ContentType.ARTICLE_LEAD_VIDEO
        binding.upNextView.getArticles().forEach { item ->
            item.isEnabled = true
            item.notifyChange()
        }
        super.playVideo(video)
    }

    private fun playNextVideo() {
        val articles = binding.upNextView.getArticles()
        continuousPlay = ContinuousPlay.CONTINUOUS_PLAY
        // At the last index or beyond, playback wraps to the featured video. Example with 3
        // articles: index 2 goes to -1 and the featured video, and index -1 goes to 0. The size
        // check uses the up-next articles, but the next video comes from `videos`.
        if (currentArticleIndex >= articles.size - 1) {
            currentArticleIndex = -1
            playVideo(viewModel.featuredVideo)
        } else {
            val nextIndex = ++currentArticleIndex
            playVideo(videos?.get(nextIndex))
        }
        updateUpNextSelection(articles)
    }

    private fun resizeVideoLayout(width: Int, height: Int) {
        val containerParams = binding.featuredVideoContainer.layoutParams as FrameLayout.LayoutParams
        containerParams.width = width
        containerParams.height = height
        // A floating player docks to the right edge; example: motion layout width 1200 and player
        // width 400 give x 800. Otherwise it lines up with the lead media.
        binding.draggableView.x = if (isFloating) {
            (binding.motionLayout.width - width).toFloat()
        } else {
            binding.leadMedia.x
        }
        // The params are assigned back so the new size is applied.
        binding.featuredVideoContainer.layoutParams = containerParams
    }

    private fun updatePlayerMode(isMini: Boolean) {
        // End card controls change only while the end card is enabled: shown in mini mode, hidden
        // inline.
        if (playerFragment?.endVideoCard?.isEnabled == true) {
            playerFragment?.endVideoCard?.setControlsVisible(isMini)
        }
    }

    fun updateStickyLayout() {
        val scrollY = binding.nestedScrollView.scrollY
        // The player stays inline while the lead media is in view; on tablets until its bottom scrolls past
        val isWithinScrollRange = scrollY in 0..binding.leadMedia.top
        val isTabletBelowMedia = isTablet && scrollY <= binding.leadMedia.top + binding.leadMedia.height

        if (isWithinScrollRange || isTabletBelowMedia) {
            // The player follows the lead media as it scrolls; example: top 300 and scrollY 120
            // put it at y 180.
            binding.draggableView.y = when {
                scrollY == 0 -> binding.leadMedia.y
                else -> (binding.leadMedia.top - scrollY).toFloat()
            }
            if (isTablet) {
                // Leaves floating mode only if it was floating, so scrolling inside the range does
                // not resize again on every event.
                if (isFloating) {
                    isFloating = false
                    toggleFloatingMode()
                }
            }
            binding.draggableView.elevation = dpToPx(0).toFloat()
            binding.closeButton.isVisible = false
            isStickyVisible = false
            updatePlayerMode(false)
        } else {
            if (isTablet) {
                isStickyVisible = true
                // Enters floating mode once and starts at the top of the scroll view; after that
                // the user can drag it.
                if (!isFloating) {
                    isFloating = true
                    toggleFloatingMode()
                    binding.draggableView.y = binding.nestedScrollView.y
                }
            } else {
                isStickyVisible = true
                // Phones pin the player to the top of the scroll view, raised by 8dp, with the
                // close button shown when a player exists.
                binding.draggableView.y = binding.nestedScrollView.y
                binding.draggableView.elevation = dpToPx(8).toFloat()

                binding.closeButton.isVisible = hasPlayerFragment
                updatePlayerMode(true)
            }
        }
    }

    fun updateVideoVisibility(isVisible: Boolean) {
        // Phones match the player to the lead media size. Tablets apply the current floating
        // state, which may use the floating size.
        if (!isTablet) resizeVideoLayout(binding.leadMedia.width, binding.leadMedia.height) else toggleFloatingMode()
        binding.draggableView.animate().alpha(if (isVisible) 1f else 0f)
    }

    private fun toggleFloatingMode() {
        // Uses the floating size, raised by 8dp and draggable with a close button; otherwise it is
        // flat, the lead media's size and fixed in place.
        if (isFloating) {
            binding.draggableView.elevation = dpToPx(8).toFloat()
            resizeVideoLayout(
                resources.getDimensionPixelOffset(R.dimen.floating_view_width),
                resources.getDimensionPixelOffset(R.dimen.floating_view_height)
            )
            binding.closeButton.isVisible = hasPlayerFragment
            updatePlayerMode(true)
            binding.draggableView.dragEnabled = true
        } else {
            binding.draggableView.elevation = dpToPx(0).toFloat()
            resizeVideoLayout(binding.leadMedia.width, binding.leadMedia.height)
            binding.closeButton.isVisible = false
            updatePlayerMode(false)
            binding.draggableView.dragEnabled = false
        }
    }

    private fun updateUpNextSelection(articles: List<UpNextViewModel>) {
        // Marks the item at the current index and the one after it. Example: index -1 marks item 0
        // as up next and none as current; the last index marks no item as up next.
        articles.forEachIndexed { index, item ->
            item.isCurrent = currentArticleIndex == index
            item.notifyChange()
            item.isUpNext = (currentArticleIndex + 1) < articles.size && (currentArticleIndex + 1) == index
            item.notifyChange()
        }
    }

    override fun onItemSelected(item: ListItemModel) {
        // Only articles are handled: the eyebrow click is tracked, then the app navigates to the
        // eyebrow's section.
        if (item is Article) {
            analyticsManager.trackEyebrowClick(
                if (article.leadVideoUri.isNullOrEmpty()) ContentType.ARTICLE else ContentType.ARTICLE_LEAD_VIDEO,
                Template.GENERAL_ARTICLE, item.eyebrow, item.path
            )
            AppDeepLinkHelper.navigateToSection(findNavController(), item.eyebrow, item.tagUri)
        }
    }

    /**
     * Both the play action and the end card timer go through `playNextVideo`.
     */
    override fun onPlay() {
        logVideoClicks()
        playNextVideo()
    }

    override fun onItemClick(item: Article) {
        // The index comes from `videos` by matching content id; it is 0 only when `videos` is
        // null.
        currentArticleIndex = videos?.indexOfFirst { video -> video.contentId == item.post?.contentId } ?: 0
        playVideo(videos?.find { video -> video.contentId == item.post?.contentId })
        updateUpNextSelection(binding.upNextView.getArticles())
    }

    override fun onItemClick(item: ListItemModel) {
        // Hides the end card, plays the chosen post, and takes the new index from the up-next list
        // by matching its list item.
        if (item !is Article) return
        playerFragment?.setEndCardVisible(false)
        playVideo(item.post as Video)
        currentArticleIndex = binding.upNextView.getArticles().indexOfFirst { upNext -> upNext.listItem == item }
        updateUpNextSelection(binding.upNextView.getArticles())
        logVideoClicks()
        // Marked as a carousel click after `playVideo`, while `playNextVideo` marks continuous
        // play.
        continuousPlay = ContinuousPlay.CAROUSEL_CLICK
        analyticsManager.trackContentClick(
            if (article.leadVideoUri.isNullOrEmpty()) ContentType.ARTICLE else ContentType.ARTICLE_LEAD_VIDEO,
            Template.GENERAL_ARTICLE, item.actionName, article.path, item.syndicateOrNetworkId, item.title
        )
    }

    override fun onTimerFinished() {
        playNextVideo()
    }

    override fun onItemViewed(item: ListItemModel) {
    }

    override fun onVideoEvent(event: VideoEvent) {
        // Events that arrive while the fragment is not attached to a host are ignored. Only video
        // start is logged.
        if (host == null) return
        if (event == VideoEvent.VIDEO_START) {
            Firebase.analytics.logEvent("video_view") {
                param("nbcu_screen_class", ArticleDetailFragment::class.java.name)
            }
        }
    }

    override fun onChildViewAdded(parent: View, child: View) {
        // Posted to the lead media, so it runs after the pending layout pass and the sizes it
        // reads are measured.
        binding.leadMedia.post {
            updateStickyLayout()
            updateVideoVisibility(true)
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {}

    override fun onClick(v: View) {
        when (v.id) {
            // Watch-and-read thumbnail: marks playing, returns the motion layout to its start
            // state and plays the featured video.
            R.id.watchAndReadLeadVideo -> {
                viewModel.isPlaying = true
                binding.motionLayout.transitionToStart()
                logVideoClicks()
                playVideo(viewModel.featuredVideo)
            }
            R.id.watchReadClose -> {
                // Acts only when the motion layout is at its end state.
                if (binding.motionLayout.progress == 1f) {
                    viewModel.isPlaying = true
                    binding.motionLayout.transitionToStart()
                }
            }
            R.id.close -> {
                playerFragment?.apply {
                    // A pre-roll ad that started but did not finish is stopped and released before
                    // the player is removed.
                    if (adStarted && !adFinished) {
                        preRollAdView?.currentSlot?.stop()
                        preRollAdView?.release(true)
                    }
                }
                // Pops the child back stack at once, then fades out the player container.
                childFragmentManager.popBackStackImmediate()
                updateVideoVisibility(false)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isTablet) {
            // On tablets, the player's vertical position is saved as a fraction of the free height
            // before the new layout.
            val freeHeight =
                (binding.motionLayout.height - binding.draggableView.height).toFloat()
            val position = binding.draggableView.y
            val left = binding.draggableView.x
            // Example: free height 1000 and y 250 give 0.25; if the new free height is 600, y
            // becomes 150.
            val yFraction = position / freeHeight

            binding.motionLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself, so it runs only on the first layout after the
                    // change.
                    binding.motionLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // An inline player is laid out again. A floating one keeps its relative height
                    // and goes back to the right edge if it was not at x 0.
                    if (hasPlayerFragment && !isFloating) {
                        updateStickyLayout()
                        updateVideoVisibility(true)
                    } else {
                        binding.draggableView.y = (binding.motionLayout.height - binding.draggableView.height) * yFraction
                        if (left != 0f) binding.draggableView.x = (binding.motionLayout.width - binding.draggableView.width).toFloat()
                    }
                }
            })
        }
    }

    /**
     * Created disabled. When enabled, it consumes the back press to hide the embed's custom view
     * through its callback, only while the fragment is active.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                if (isFragmentActive) embedChromeClientLazy.value.customViewCallback?.onCustomViewHidden()
            }
        }
}
