/*
 * Shows the top news feed for the nav item passed in the fragment's arguments, with all state held
 * in an activity-scoped TopNewsViewModel. The homePageData observer turns each result into
 * shimmer, a retry view, or a list sent to the feed adapter. On success that list is enriched in
 * place: ad views are created and queued, CustomHtml entries become models holding prefetched web
 * views, and an in-app message and a team picker may be put on top. Item taps, team picks and
 * in-app message cards record analytics, then navigate, open a custom tab or dispatch a deep link.
 * Reloads come from swipe, the retry view, and resuming after the cache timeout.
 */
package com.cylara.news.news.topnews

import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylara.news.NbcFragment
import com.cylara.news.PreferenceStorage
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.ads.GoogleAdDownloader
import com.cylara.news.ads.GoogleAdUtils
import com.cylara.news.analytics.AnalyticsDispatcher
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.NotificationCardType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.extensions.lifecycleAwareLazy
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.deeplink.AppDeepLinkAction
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.home.databinding.FragmentTopNewsBinding
import com.cylara.news.model.Article
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.BreakingType
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.config.Team
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.ArticleItemDecoration
import com.cylara.news.news.WarTopDialogFragment
import com.cylara.news.news.ui.adapter.TeamPickerAdapter
import com.cylara.news.news.ui.model.DeescalatingHeader
import com.cylara.news.news.ui.model.InAppMessage
import com.cylara.news.news.ui.model.SectionHeader
import com.cylara.news.news.ui.model.TeamPicker
import com.cylara.news.news.ui.model.VideoCarouselCta
import com.cylara.news.ui.model.CustomHtml
import com.cylara.news.ui.model.CustomHtmlUiModel
import com.cylara.news.ui.model.GoogleAd
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.ui.view.NbcWebView
import com.cylara.news.utils.IntentUtils
import com.cylara.news.utils.hasPushNotificationContent
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class TopNewsFragment :
    Hilt_TopNewsFragment<FragmentTopNewsBinding>(FragmentTopNewsBinding::inflate) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var urlHelper: UrlHelper

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    @Inject
    lateinit var configUtils: ConfigUtils

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    /**
     * The adapter is built lazily against a lifecycle owner; its click listener branches on the
     * item's type, and any type not matched in a branch is ignored.
     */
    val newsFeedAdapter by lifecycleAwareLazy { owner ->
        NewsFeedAdapter(
            owner,
            object : NewsFeedAdapter.OnItemClickListener {
                // An eyebrow tap opens the article's section, using the eyebrow text as the title
                // and tagUri as the target.
                override fun onItemSelected(item: ListItemModel) {
                    if (item is Article) {
                        analyticsManager.trackEyebrowClick(
                            contentType = ContentType.HOME,
                            template = Template.TOP_NEWS,
                            contentName = item.eyebrow,
                            pageName = ROOT
                        )
                        // The nav controller comes from the activity's home container rather than
                        // this fragment, so the section opens in the host's container.
                        val navController = requireActivity().findNavController(R.id.fragmentHomeContainer)
                        AppDeepLinkHelper.navigateToSection(navController, item.eyebrow, item.tagUri)
                    }
                }

                override fun onItemClick(item: ListItemModel) {
                    if (item is Article) {
                        analyticsManager.trackContentClick(
                            contentType = ContentType.HOME,
                            template = Template.TOP_NEWS,
                            contentName = item.actionName,
                            pageName = ROOT,
                            id = item.syndicateOrNetworkId,
                            title = item.title
                        )
                        AppDeepLinkHelper.openArticle(
                            requireActivity(),
                            customTabServiceController,
                            item
                        )
                    } else if (item is SectionHeader) {
                        analyticsManager.trackSeeMore(
                            contentType = ContentType.HOME,
                            template = Template.TOP_NEWS,
                            screenTitle = ROOT,
                            name = item.title
                        )
                        val navController = Navigation.findNavController(requireActivity(), R.id.fragmentHomeContainer)
                        AppDeepLinkHelper.navigateToSection(navController, item.title, item.uri)
                    } else if (item is DeescalatingHeader) {
                        val uri = item.uri
                        val url = item.url
                        // Prefer the deep link of the continuing coverage, fall back to its web url
                        if (uri.isNotEmpty()) {
                            AppDeepLinkHelper.dispatchDeepLink(
                                requireContext(),
                                uri.toUri()
                            ) {
                                // The callback restarts engagement tracking with the view model's
                                // meta, only if meta is present and only when the helper calls
                                // back.
                                viewModel.meta?.let { meta -> analyticsDispatcher.startEngagement(meta) }
                            }
                        } else if (url.isNotEmpty()) {
                            activity?.let {
                                CustomTabServiceController.launch(
                                    customTabServiceController,
                                    it,
                                    CustomTabsIntent.Builder(null).build(),
                                    url.toUri()
                                )
                            }
                        } else {
                            // When both fields are empty the tap is only logged and nothing opens.
                            Timber.d("Both Uri and Url of continuing coverage header is not available")
                        }
                    } else if (item is VideoCarouselCta) {
                        analyticsManager.trackSeeMore(
                            contentType = ContentType.HOME,
                            template = Template.TOP_NEWS,
                            screenTitle = ROOT,
                            name = item.moduleName
                        )
                        // Unlike a section header, the carousel call to action opens its
                        // videoArticle directly instead of navigating to a section.
                        AppDeepLinkHelper.openArticle(requireActivity(), customTabServiceController, item.videoArticle)
                    }
                }

                // Left empty, so no per-item view tracking comes from this list.
                override fun onItemViewed(item: ListItemModel) {
                }
            }
        )
    }

    /**
     * Being activity-scoped, lastUpdate, breakingLoaded and warTopDialogShown survive view
     * recreation and are shared with other fragments of the same activity.
     */
    private val viewModel by activityViewModels<TopNewsViewModel>()
    private val googleAdDownloader = GoogleAdDownloader()
    /**
     * One observer instance is kept for the fragment's lifetime, which lets it be passed to
     * observe repeatedly without piling up.
     */
    private val modelObserver = TopNewsApiResultObserver(this)
    private var topNavItem: TopNavItem? = null
    /**
     * When set, it is put near the top of the list on every later successful load.
     */
    var inAppMessage: InAppMessage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, topNavItem stays null and loadHomePage never requests
        // anything.
        topNavItem = arguments?.getParcelable("args_top_nav")
    }

    override fun onDestroyView() {
        // The adapter is detached before the view goes away because the fragment, which holds the
        // adapter, can outlive its view.
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The pause time is what onResume measures the cache timeout against, so time spent away
        // from the screen counts toward a refresh.
        viewModel.lastUpdate = System.currentTimeMillis()
        val layoutManager = binding.list.layoutManager as LinearLayoutManager
        val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
        if (lastVisiblePosition != -1) {
            // Positions are zero-based, so a last fully visible position of 4 reports 5 items; -1
            // means nothing is fully visible and nothing is tracked.
            analyticsManager.trackIndexedContent(lastVisiblePosition + 1, ROOT, ContentType.HOME, Template.TOP_NEWS)
        }
        // Engagement stops on pause and is started again by syncAnalytics in onResume.
        analyticsDispatcher.stopEngagement()
    }

    override fun onResume() {
        super.onResume()
        if (NbcFragment.isTimeoutElapsed(viewModel.lastUpdate, viewModel.configUtils.getCacheTimeout())) {
            Timber.d("Refreshing top news feed after time out")
            loadHomePage()
        }
        // Analytics sync on every resume, whether or not the feed was reloaded.
        syncAnalytics()
    }

    override fun onStart() {
        super.onStart()
        // The refresh listener is set in onStart and cleared in onStop, so swipe refreshes can
        // only trigger loads while the fragment is started.
        binding.swipeRefreshLayout.setOnRefreshListener { loadHomePage() }
    }

    override fun onStop() {
        binding.swipeRefreshLayout.setOnRefreshListener(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The downloader observes the view lifecycle, so each new view registers it again.
        viewLifecycleOwner.lifecycle.addObserver(googleAdDownloader)

        binding.list.addItemDecoration(
            ArticleItemDecoration(
                requireContext(),
                resources.getDimensionPixelSize(R.dimen.article_card_margin)
            )
        )
        binding.list.adapter = newsFeedAdapter

        viewModel.homePageData.observe(
            viewLifecycleOwner,
            Observer { result ->
                val loading = result is ApiResult.Loading
                if (!loading) {
                    // breakingData is observed only after the first non-loading result; repeating
                    // the call with the same observer and owner is ignored by LiveData.
                    viewModel.breakingData.observe(viewLifecycleOwner, modelObserver)
                }
                if (result is ApiResult.Success) {
                    // The first success syncs analytics once, and from then on loadHomePage passes
                    // isRefresh = true.
                    if (!viewModel.breakingLoaded) {
                        syncAnalytics()
                        viewModel.breakingLoaded = true
                    }
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.shimmerView.stopShimmer()

                    // A success is assumed to carry non-null data; it is copied into a mutable
                    // list so items can be replaced and prepended below.
                    val articleList: MutableList<ListItemModel> = result.data!!.toMutableList()
                    // warTopDialogShown lives in the shared view model, so the WAR_TOP dialog is
                    // shown at most once per view model, not on every reload or view recreation.
                    if (!viewModel.warTopDialogShown) {
                        articleList.filterIsInstance<Article>().firstOrNull { it.state == "WAR_TOP" }
                            ?.let { warTopArticle ->
                                viewModel.warTopDialogShown = true
                                WarTopDialogFragment().apply {
                                    arguments = bundleOf("args" to warTopArticle)
                                }.show(childFragmentManager, "WarTopDialogFragment")
                            }
                    }

                    GoogleAdUtils.createAdViews(requireContext(), articleList)

                    // Ads from the previous list are cancelled before the GoogleAd items of the
                    // new list are queued.
                    googleAdDownloader.cancelAll()
                    googleAdDownloader.enqueueAds(articleList.filterIsInstanceTo(ArrayList<GoogleAd>()))
                    // Prefetch webviews for any CustomHtml
                    articleList.forEachIndexed { i, item ->
                        if (item is CustomHtml) {
                            val webView = NbcWebView(requireContext()).apply {
                                isFocusable = true
                                isFocusableInTouchMode = true
                                isNestedScrollingEnabled = true
                                isVerticalScrollBarEnabled = false
                            }
                            // Replacing by index keeps the list size unchanged, so the indexed
                            // loop stays valid while it writes.
                            articleList[i] = CustomHtmlUiModel(item, webView).apply {
                                loadContent(urlHelper, configUtils)
                            }
                        }
                    }

                    inAppMessage?.let {
                        articleList.add(0, it)
                    }

                    val teams = configUtils.getTeamsForPickers()
                    if (teams.isNotEmpty()) {
                        // Both inserts go to index 0, so the picker ends up above the message: [a,
                        // b] becomes [message, a, b] and then [picker, message, a, b].
                        articleList.add(0, TeamPicker(teams, TeamPickerListener()))
                    }

                    newsFeedAdapter.submitList(articleList)
                    binding.retryView.isVisible = false
                } else if (result is ApiResult.Error) {
                    // On error, content already shown stays; the retry view appears only when the
                    // adapter has no items.
                    binding.retryView.isVisible = newsFeedAdapter.itemCount == 0
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.shimmerView.stopShimmer()
                } else if (loading) {
                    // Shimmer starts only for an empty list, so a reload over existing content
                    // shows no shimmer.
                    if (newsFeedAdapter.currentList.isEmpty()) {
                        binding.shimmerView.startShimmer()
                    }
                }
            }
        )

        binding.retryView.setListener {
            loadHomePage()
        }
    }

    fun loadHomePage() {
        // Nothing loads without an endpoint; isRefresh is false until the first success sets
        // breakingLoaded.
        if (topNavItem?.endpoint != null) {
            viewModel.getHomePage(topNavItem!!, isRefresh = viewModel.breakingLoaded)
        }
    }

    private fun syncAnalytics() {
        viewModel.meta?.also {
            // When the activity was opened with push notification content, page view and
            // engagement are skipped once, and the extra is removed so the next sync tracks them
            // normally.
            if (!requireActivity().intent.hasPushNotificationContent()) {
                analyticsDispatcher.trackPageView(it)
                analyticsDispatcher.startEngagement(it)
            }
            if (requireActivity().intent.hasPushNotificationContent()) {
                requireActivity().intent.removeExtra("push_notification_content")
            }
            // The top news view is tracked on every sync that has meta, push launch or not.
            analyticsManager.trackTopNewsView(it)
        }
    }

    inner class TeamPickerListener : TeamPickerAdapter.TeamPickerListener {
        override fun onTeamPicked(team: Team) {
            analyticsManager.trackTeamFollow(team)
            val navController = Navigation.findNavController(requireActivity(), R.id.fragmentHomeContainer)
            // A missing name or uri is passed on as an empty string.
            AppDeepLinkHelper.navigateToSection(navController, team.name ?: "", team.uri ?: "")
        }
    }

    inner class InAppMessagesListener : InAppMessageAdapter.InAppMessageListener {
        override fun onArticleClick(article: Article) {
            val articleKind = article.kind
            val articleType = article.type
            // The kind string picks the card type: BREAKING is refined by its breaking type,
            // BROADCAST gives the live broadcast card, and any other kind falls back to the
            // breaking card.
            val kind = Kind.valueOf(articleKind)
            val cardType = when (kind) {
                Kind.BREAKING -> {
                    when (BreakingType.valueOf(articleType)) {
                        BreakingType.BREAKING_EYEBROW, BreakingType.BREAKING, BreakingType.WAR_TOP, BreakingType.SPECIAL_REPORTS -> NotificationCardType.BREAKING_CARD
                        BreakingType.EXCLUSIVE, BreakingType.EXCLUSIVE_EYEBROW -> NotificationCardType.EXCLUSIVE_CARD
                    }
                }
                Kind.BROADCAST -> NotificationCardType.LIVE_BROADCAST_CARD
                else -> NotificationCardType.BREAKING_CARD
            }
            analyticsManager.trackNotificationBar(cardType.toString())
            // Routing goes by substrings of tagUri in this order: "term", then "content", then
            // "://tab/watch", then the web url. The first match wins, so a tagUri holding both
            // "term" and "content" opens a section.
            if (article.tagUri.contains("term")) {
                val navOptions =
                    NavOptions.Builder()
                        .setEnterAnim(R.anim.slide_in_right)
                        .setExitAnim(R.anim.slide_out_left)
                        .setPopEnterAnim(R.anim.slide_in_left)
                        .setPopExitAnim(R.anim.slide_out_right)
                        .build()
                findNavController().navigate(
                    R.id.section,
                    bundleOf(
                        "title" to article.title,
                        "id" to article.tagUri.substringAfter("/", article.tagUri)
                    ),
                    navOptions
                )
            } else if (article.tagUri.contains("content")) {
                val contentUri = article.tagUri.toUri()

                AppDeepLinkHelper.dispatchDeepLink(
                    requireContext(),
                    contentUri
                ) { deepLink ->
                    viewModel.meta?.let { meta -> analyticsDispatcher.startEngagement(meta) }
                    if (deepLink.first == AppDeepLinkAction.CONTENT) {
                        // The detail screen opens only for a CONTENT action, using the first path
                        // segment of the uri or an empty string if it has none.
                        AppDeepLinkHelper.openDetailByContentId(requireContext(), contentUri.pathSegments.getOrNull(0) ?: "")
                    }
                }
            } else if (article.tagUri.contains("://tab/watch")) {
                // The watch tab link is handed to a fresh home intent as its data instead of being
                // navigated to here.
                val intent = IntentUtils.createHomeIntent(requireContext())
                intent.data = article.tagUri.toUri()
                this@TopNewsFragment.context?.startActivity(intent)
            } else if (article.url.isNotEmpty()) {
                val url = if (article.kind == "LINKOUT") {
                    article.url
                } else {
                    article.url + article.urlParam
                }
                val uri = url.toUri()
                // Only http-scheme urls open in a custom tab; any other scheme is silently
                // ignored.
                if (with(AppDeepLinkHelper) { uri.scheme.isHttpScheme() }) {
                    activity?.let {
                        CustomTabServiceController.launch(
                            customTabServiceController,
                            it,
                            CustomTabsIntent.Builder(null).build(),
                            uri
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Used as the page name and screen title in every analytics call of this fragment.
         */
        private const val ROOT = "top news"
    }
}
