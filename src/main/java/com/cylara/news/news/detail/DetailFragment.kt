/*
 * Shows one or more articles as swipeable pages inside DetailActivity's bottom sheet. onCreate
 * builds the article list from the fragment arguments: a single item for videos and deep links,
 * otherwise the list the mapper expands from the passed article. A deep link with only a contentId
 * starts a download instead. onViewCreated observes the shared view model's content state, builds
 * the pager and wires the close, share, text-size and retry controls. The page callback keeps
 * currentPosition in step with the pager, which drives share URLs, player cleanup and swipe
 * analytics.
 */
package com.cylara.news.news.detail

import android.os.Bundle
import android.view.View
import androidx.annotation.OptIn
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.actions.ClickAction
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.home.databinding.FragmentDetailBinding
import com.cylara.news.model.Article
import com.cylara.news.network.ApiResult
import com.cylara.news.news.detail.article.ArticleDetailFragment
import com.cylara.news.news.detail.article.ArticleViewPagerAdapter
import com.cylara.news.news.detail.article.TextSize
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.utils.IntentUtils
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.max

@AndroidEntryPoint
@OptIn(UnstableApi::class)
class DetailFragment : Hilt_DetailFragment<FragmentDetailBinding>(FragmentDetailBinding::inflate),
    View.OnClickListener {
    companion object {
        /**
         * Value in dp; dpToPx converts it before it reaches MarginPageTransformer.
         */
        private const val DETAIL_PAGE_MARGIN = 25
    }

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val viewModel: ArticleDetailViewModel by activityViewModels()
    /**
     * Lazy, so the activity-scoped view model is first reached in onCreate, once the fragment is
     * attached to its activity.
     */
    private val articleMapper: IArticleMapper by lazy { viewModel.articleMapper }

    var initialArticle: Article? = null
    var articles = arrayListOf<Article>()
    var contentId: String = ""
    /**
     * -1 means no page has been selected yet, so the first selection reports no swipe direction.
     */
    var currentPosition = -1

    override fun onClick(view: View) {
        when (view.id) {
            R.id.closeButton -> {
                (activity as DetailActivity).bottomSheetBehavior.state =
                    BottomSheetBehavior.STATE_HIDDEN
            }

            R.id.share -> {
                // getOrNull makes share do nothing when the list is empty or the pager index is
                // outside it.
                articles.getOrNull(binding.articleViewPager.currentItem)?.let {
                    (activity as DetailActivity).shareCompleted = true
                    analyticsManager.trackShareClick(
                        it.syndicateOrNetworkId,
                        it.title,
                        it.path,
                        Template.GENERAL_ARTICLE,
                        if (it.leadVideoUri.isEmpty()) ContentType.ARTICLE
                        else ContentType.ARTICLE_LEAD_VIDEO
                    )
                    // Prefers the URL that generateShareUrl stored under networkObjectID when the
                    // page was selected, and falls back to the article's own url.
                    startActivity(
                        IntentUtils.createShareIntent(
                            it.title,
                            viewModel.shareUrls[it.networkObjectID] ?: it.url
                        )
                    )
                }
            }

            R.id.resetSize -> {
                val textSize = preferenceStorage.textSize
                // A stored size that matches no TextSize is treated as MEDIUM before stepping to
                // the next size.
                val size = TextSize.values().find {
                    it.size == textSize
                } ?: TextSize.MEDIUM
                val nextSize = size.nextSize().size
                // The new size is saved even when no current article exists; only the analytics
                // call depends on the article.
                preferenceStorage.textSize = nextSize
                articles.getOrNull(binding.articleViewPager.currentItem)?.let {
                    val contentType = if (it.leadVideoUri.isEmpty()) ContentType.ARTICLE
                    else ContentType.ARTICLE_LEAD_VIDEO

                    val clickAction = ClickAction().apply {
                        setContentId(it.syndicateOrNetworkId)
                        setContentTitle(it.title)
                    }
                    analyticsManager.trackTextSize(
                        textSize = nextSize.toString(),
                        template = Template.GENERAL_ARTICLE,
                        type = contentType,
                        contentURL = it.path,
                        clickAction = clickAction
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            val article: Article? = getParcelable("args_article")
            article?.let {
                // Articles in the VIDEOS or LATEST_VIDEO state and deep links stay single pages;
                // any other article goes through the mapper, which replaces the list.
                if (it.state == "VIDEOS" ||
                    it.state == "LATEST_VIDEO" ||
                    getBoolean("isDeepLink")
                ) {
                    // Videos and Deep links will contain only 1 item
                    articles.add(it)
                } else {
                    articles = articleMapper.mapArticles(it)
                }
            }

            initialArticle = article

            // A missing contentId becomes an empty string, which onResume and retry treat as no
            // id.
            contentId = getString("contentId") ?: ""

            // Requested only when no article was passed; the result arrives through contentState
            // and articleObserver.
            if (initialArticle == null && contentId.isNotEmpty() && getBoolean("isDeepLink")) {
                viewModel.downloadContent(contentId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // With neither an article nor an id there is nothing to show, so the home screen is
        // started. This fragment is not finished here.
        if (contentId.isEmpty() && initialArticle == null) {
            startActivity(IntentUtils.createHomeIntent(requireContext()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading results are skipped, so the loading view stays until a success or failure
        // arrives; every other result is wrapped with the mapper and handed to articleObserver.
        viewModel.contentState.observe(viewLifecycleOwner) { result ->
            if (result !is ApiResult.Loading) articleObserver.onChanged(ContentState(result, articleMapper))
        }

        // Covers the case where the mapper returned an empty list, so the passed article still
        // gets a page.
        if (initialArticle != null && articles.isEmpty()) {
            articles.add(initialArticle!!)
        }
        setupViewPager()

        binding.closeButton.setOnClickListener(this)
        binding.share.setOnClickListener(this)
        binding.resetSize.setOnClickListener(this)
        // Retry repeats the download only when an id is known.
        binding.retry.setListener {
            if (contentId.length > 0) viewModel.downloadContent(contentId)
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            binding.articleViewPager.requestLayout()
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Prepares the share URL for the newly selected article before the user can press
            // share.
            viewModel.generateShareUrl(articles[position])

            // ViewPager2 tags its page fragments as "f" + position
            (childFragmentManager.findFragmentByTag("f$position") as? ArticleDetailFragment)
                ?.taboolaWebUnit
                ?.fetchContent()

            binding.articleViewPager.requestLayout()

            (childFragmentManager.findFragmentByTag("f${currentPosition}") as? DetailBaseFragment<*>)
                ?.let { it.removePlayerFragment(it) }

            // Skipped when the position is unchanged. For example, setupViewPager sets
            // currentPosition to the index before setCurrentItem, so that first selection is not
            // tracked.
            currentPosition.takeIf {
                it != position
            }?.run {
                // Moving from page 3 to 2 gives SWIPE_RIGHT and from 2 to 3 gives SWIPE_LEFT.
                // Moving from -1 gives null, so nothing is tracked, but the position is still
                // recorded.
                val direction = if (currentPosition == -1)
                    null
                else if (currentPosition > position)
                    SwipeDirection.SWIPE_RIGHT
                else
                    SwipeDirection.SWIPE_LEFT
                currentPosition = position
                direction?.run {
                    val article = articles[position]
                    analyticsManager.trackSwipe(
                        ActionModule.PAGE_SWIPE,
                        this,
                        Template.GENERAL_ARTICLE,
                        article.path
                    )
                }
            }

            val currentArticle = articles[position]
            // The bottom bar is hidden for articles whose kind is VIDEO.
            binding.articleBottomView.visibility = if (currentArticle.kind != "VIDEO") {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Called from onViewCreated and again from articleObserver after content loads; does nothing
     * while the list is empty.
     */
    fun setupViewPager() {
        if (articles.isNotEmpty()) {
            val pageTransformer =
                MarginPageTransformer(dpToPx(DETAIL_PAGE_MARGIN))
            with(binding.articleViewPager) {
                setPageTransformer(pageTransformer)
                // Turns off nested scrolling on ViewPager2's internal RecyclerView, which is its
                // first RecyclerView child.
                children.firstOrNull { it is RecyclerView }?.isNestedScrollingEnabled = false
                registerOnPageChangeCallback(pageChangeListener)
                // An adapter is created only once, over the fragment's articles list; later calls
                // keep the existing adapter.
                if (this.adapter == null)
                    this.adapter = ArticleViewPagerAdapter(this@DetailFragment, this@DetailFragment.articles)
            }
            if (articles.size > 1) {
                binding.pullIndicator.visibility = View.GONE
                binding.pageIndicator.apply {
                    visibility = View.VISIBLE
                    attachViewPager(binding.articleViewPager)
                }

                initialArticle?.run {
                    // indexOfFirst returns -1 when the initial article is absent, and max clamps
                    // that to page 0.
                    val index = max(0, articles.indexOfFirst { it.id == this.id })
                    currentPosition = index
                    binding.articleViewPager.setCurrentItem(index, false)
                }
            } else {
                // A single article is page 0 and shows the pull indicator instead of page dots.
                currentPosition = 0
                binding.pullIndicator.visibility = View.VISIBLE
            }
        }
    }

    private val articleObserver = Observer<ContentState> {
        binding.loading.visibility = View.GONE
        // Downloaded content replaces whatever list was built from the arguments with that one
        // article.
        it.content?.let {
            articles.run {
                clear()
                add(it)
            }
        }

        // A non-empty networkObjectID shows the loaded article; the elvis branch runs only when
        // takeIf yields null, that is an empty id, and then the activity is finished.
        it.networkObjectID.takeIf { it.isNotEmpty() }?.run {
            initialArticle = articles.getOrNull(0)
            setupViewPager()
        } ?: requireActivity().finish()
    }

}
