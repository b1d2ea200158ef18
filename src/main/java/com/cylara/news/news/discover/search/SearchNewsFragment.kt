/*
 * The fragment runs a search screen with a search bar, a paged result list, a list of recent
 * searches and a loading shimmer, and it switches their visibility as state changes. The
 * activity-scoped SearchViewModel holds the query, the search-open flag and the recent searches.
 * Each non-empty value of searchQueryLive starts a search: the query is saved through the Room DAO
 * on the IO dispatcher, the adapter is emptied, pageInfo is reset, and paging data from
 * getSearchNews is collected. Two load-state observers on the result adapter then choose between
 * the results, the recent group and the shimmer. The text watcher and the query observer also set
 * the group's visibility directly.
 */
package com.cylara.news.news.discover.search

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.extensions.hideKeyboard
import com.cylara.news.core.extensions.lifecycleAwareLazy
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.dao.RecentSearchDao
import com.cylara.news.data.room.model.RecentSearch
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.extension.isDarkMode
import com.cylara.news.home.databinding.FragmentSearchNewsBinding
import com.cylara.news.model.Article
import com.cylara.news.news.ArticleItemDecoration
import com.cylara.news.news.ui.adapter.PagedNewsFeedAdapter
import com.cylara.news.news.ui.adapter.PagedNewsFeedLoadStateAdapter
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.utils.IntentUtils
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SearchNewsFragment : Hilt_SearchNewsFragment<FragmentSearchNewsBinding>(
    FragmentSearchNewsBinding::inflate
) {

    /**
     * Scoped to the host activity, so the query, open flag and recent searches outlive a rebuilt
     * view; the focus restore and the query observer below rely on this.
     */
    val viewModel by activityViewModels<SearchViewModel>()

    /**
     * Built through lifecycleAwareLazy with the owner it supplies. The click listener only acts on
     * Article items, and every other ListItemModel is ignored.
     */
    private val resultAdapter by lifecycleAwareLazy { owner ->
        PagedNewsFeedAdapter(
            lifecycleOwner = owner,
            object : NewsFeedAdapter.OnItemClickListener {
                // Focus is cleared first for any item, so the keyboard's search state ends even
                // when the model is not an Article. After that the click is tracked and the
                // article opens through AppDeepLinkHelper with the custom tab controller.
                override fun onItemClick(model: ListItemModel) {
                    binding.searchBar.searchView.clearFocus()
                    if (model is Article) {
                        analyticsManager.trackContentClick(
                            contentType = ContentType.SEARCH_PAGE,
                            template = Template.SEARCH_LANDING,
                            contentName = model.actionName,
                            pageName = "search",
                            id = model.syndicateOrNetworkId,
                            title = model.title
                        )

                        requireActivity().let { activity ->
                            AppDeepLinkHelper.openArticle(activity, customTabServiceController, model)
                        }
                    }
                }

                // Handles eyebrow selection. It opens the home screen with the article's tagUri as
                // intent data and its eyebrow as the "title" extra, then tracks the eyebrow click.
                override fun onItemSelected(model: ListItemModel) {
                    if (model is Article) {
                        binding.searchBar.searchView.clearFocus()
                        requireContext().startActivity(IntentUtils.createHomeIntent(requireContext()).apply {
                            data = Uri.parse(model.tagUri)
                            putExtra("title", model.eyebrow)
                        })
                        analyticsManager.trackEyebrowClick(
                            contentType = ContentType.SEARCH_PAGE,
                            template = Template.SEARCH_LANDING,
                            contentName = model.eyebrow,
                            pageName = "search"
                        )
                    }
                }

                // Views of items are not tracked on this screen.
                override fun onItemViewed(model: ListItemModel) {
                }
            },
        )
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController
    /**
     * Taken straight from the database singleton when the fragment is constructed, not injected.
     * It is only called from IO-dispatcher coroutines.
     */
    private val recentSearchDao: RecentSearchDao = NbcRoomDatabase.getInstance().recentSearchDao()

    override fun onDestroyView() {
        // Detaching the adapter before the view goes away keeps the adapter, which lives longer
        // than this view, from holding on to the old RecyclerView through its observers.
        binding.resultsList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val articleCardHorizontalMargin =
            resources.getDimensionPixelSize(R.dimen.article_card_margin)

        binding.resultsList.run {
            // withLoadStateFooter adds a footer row that shows the append state, and its retry
            // button calls resultAdapter.retry.
            adapter =
                resultAdapter.withLoadStateFooter(PagedNewsFeedLoadStateAdapter(resultAdapter::retry))
            addItemDecoration(ArticleItemDecoration(requireContext(), articleCardHorizontalMargin))
        }

        // Example: a query with zero hits ends with refresh NotLoading, endOfPaginationReached
        // true and itemCount 0, so the recent group replaces the list. This listener and the
        // loadStateFlow collector below both set resultsList visibility.
        resultAdapter.addLoadStateListener {
            // Refresh finished, no more pages and no items: nothing was found
            val isEmpty = it.source.refresh is LoadState.NotLoading
                    && it.append.endOfPaginationReached
                    && resultAdapter.itemCount < 1
            if (isEmpty) {
                binding.recentGroup.visibility = View.VISIBLE
                binding.resultsList.visibility = View.GONE
            } else {
                binding.recentGroup.visibility = View.GONE
                binding.resultsList.visibility = View.VISIBLE
            }
        }

        // Starts with the not-searching colors. The query observer switches to the searching
        // colors once a query arrives.
        updateThemeColors(false)


        val recentSearchAdapter = RecentSearchAdapter(viewModel)
        binding.recentSearchList.adapter = recentSearchAdapter

        // The group is shown only when saved searches exist and no query is set. bringToFront
        // draws it above the results. The items are replaced as a whole, and notifyDataSetChanged
        // rebinds every row.
        viewModel.recentSearchesLive.observe(viewLifecycleOwner) {
            if (it.isNotEmpty() && viewModel.searchQueryLive.value.isNullOrEmpty()) {
                binding.recentGroup.visibility = View.VISIBLE
                binding.recentGroup.bringToFront()
                recentSearchAdapter.items.clear()
                recentSearchAdapter.items.addAll(it)
                recentSearchAdapter.notifyDataSetChanged()
            } else {
                binding.recentGroup.visibility = View.GONE
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs on the view's lifecycle scope, so it stops when the view is destroyed. Loading
            // hides the list and runs the shimmer. NotLoading shows the list again. Error stops
            // the shimmer but leaves the list as Loading left it, which is hidden.
            resultAdapter.loadStateFlow.collectLatest {
                when (it.source.refresh) {
                    is LoadState.NotLoading -> {
                        binding.resultsList.visibility = View.VISIBLE
                        binding.loadingShimmer.stopShimmer()
                    }

                    is LoadState.Loading -> {
                        binding.resultsList.visibility = View.GONE
                        binding.loadingShimmer.startShimmer()
                    }

                    is LoadState.Error -> {
                        binding.loadingShimmer.stopShimmer()
                    }

                    else -> { /* NO-OP */
                    }
                }
            }
        }

        val searchBar = binding.searchBar

        with(searchBar.searchView) {
            // Both listeners are given this fragment, and the focus listener also receives the
            // binding.
            onFocusChangeListener = SearchFocusChangeListener(binding, this@SearchNewsFragment)
            setOnEditorActionListener(SearchEditorActionListener(this@SearchNewsFragment))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // While any text is present, both the recent group and the results are hidden.
                // Clearing the text reloads recent searches and keeps the results hidden.
                override fun afterTextChanged(editable: Editable?) {
                    if (editable?.isEmpty() == false) {
                        binding.recentGroup.visibility = View.GONE
                        binding.resultsList.visibility = View.GONE
                    } else {
                        // Recent searches are read off the main thread. Only the handoff back to
                        // Main may touch the view model and the views. An empty table leaves the
                        // earlier recent searches as they were.
                        lifecycleScope.launch(Dispatchers.IO) {
                            val recentSearches = recentSearchDao.getAll()
                            withContext(Dispatchers.Main) {
                                if (recentSearches.isNotEmpty()) {
                                    viewModel.setRecentSearches(recentSearches)
                                }
                            }
                        }
                        binding.resultsList.visibility = View.GONE
                    }
                }
            })
            // The search icon's click listener is given this fragment.
            binding.searchBar.searchIcon.setOnClickListener(ClearSearchClickListener(this@SearchNewsFragment))
            // Focus follows the view model's search-open flag, so a search still open after the
            // view is rebuilt gets the cursor back.
            if (viewModel.isSearchOpenLive.value == true) {
                requestFocus()
            } else {
                clearFocus()
            }
        }

        // LiveData hands its current value to a new observer. So when the view is rebuilt with a
        // query still set, this block runs again: the search is redone and the query is saved
        // again.
        viewModel.searchQueryLive.observe(viewLifecycleOwner) { searchQuery ->
            if (searchQuery.isNotEmpty()) {
                // Non-empty query: the searching colors are applied before the text is set.
                updateThemeColors(true)
                binding.searchBar.searchView.run {
                    // setText fires the text watcher above, which hides both views for a non-empty
                    // query. The lines below then show the results again. setSelection puts the
                    // cursor after the last character, e.g. position 4 for "news".
                    setText(searchQuery)
                    setSelection(searchQuery.length)

                    binding.root.hideKeyboard()

                    analyticsManager.trackSearchView(
                        contentName = searchQuery
                    )

                    if (searchQuery.isNotEmpty()) {
                        binding.root.hideKeyboard()
                        // Stamped with the current time in milliseconds. The insert runs on the
                        // fragment's lifecycle scope, not the view's, so it can finish after the
                        // view is gone.
                        val recentSearch = RecentSearch(
                            text = searchQuery,
                            addedWhen = System.currentTimeMillis()
                        )
                        lifecycleScope.launch(Dispatchers.IO) {
                            recentSearchDao.insert(recentSearch)
                        }
                        binding.recentGroup.visibility = View.GONE
                        binding.resultsList.visibility = View.VISIBLE
                    }
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The old results are removed with an empty PagingData, and pageInfo is
                        // cleared, before the new search's flow is collected. collectLatest drops
                        // work on an older PagingData when a newer one is emitted.
                        resultAdapter.submitData(lifecycle, PagingData.empty())
                        viewModel.pageInfo.value = null
                        viewLifecycleOwner.lifecycleScope.launch {
                            viewModel.getSearchNews(searchQuery).collectLatest { pagingData ->
                                resultAdapter.submitData(pagingData)
                            }
                        }
                    }
                }

            } else {
                // Empty query: not-searching colors, with recent searches shown in place of the
                // results.
                updateThemeColors(false)
                binding.recentGroup.visibility = View.VISIBLE
                binding.resultsList.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the saved searches, newest first, when there are any.
     */
    fun showRecentSearch() {
        // Unlike the text watcher, this passes the list on even when it is empty.
        lifecycleScope.launch(Dispatchers.IO) {
            val recentSearches = recentSearchDao.getAll()
            withContext(Dispatchers.Main) {
                viewModel.setRecentSearches(recentSearches)
            }
        }
    }

    /**
     * Drops the shown results, then calls onCleared.
     */
    fun clearSearchResults(onCleared: () -> Unit) {
        // viewLifecycleOwner throws when there is no view, so this may only be called between
        // onViewCreated and onDestroyView. onCleared runs after the suspending submitData returns.
        viewLifecycleOwner.lifecycleScope.launch {
            resultAdapter.submitData(PagingData.empty())
            onCleared()
        }
    }

    fun updateThemeColors(isSearching: Boolean) {
        // Only tablets are recolored; on other devices the layout's colors stay as they are.
        if (MarketUtils.isTablet()) {
            // While searching, the colors follow the theme: dark mode uses grey8, grey10 and
            // primaryDark, and light mode uses white, white and primaryLight. When not searching,
            // grey8, grey10 and primaryDark are used in both themes.
            val primaryColor = if (isSearching) {
                ResourcesCompat.getColor(
                    resources,
                    if (binding.root.context.isDarkMode()) R.color.grey8 else com.taboola.android.R.color.white,
                    null
                )
            } else {
                ResourcesCompat.getColor(resources, R.color.grey8, null)
            }
            val backgroundColor = if (isSearching) {
                ResourcesCompat.getColor(
                    resources,
                    if (binding.root.context.isDarkMode()) R.color.grey10 else com.taboola.android.R.color.white,
                    null
                )
            } else {
                ResourcesCompat.getColor(resources, R.color.grey10, null)
            }
            val searchBarColor = if (isSearching) {
                ResourcesCompat.getColor(
                    resources,
                    if (binding.root.context.isDarkMode()) R.color.primaryDark else R.color.primaryLight,
                    null
                )
            } else {
                ResourcesCompat.getColor(resources, R.color.primaryDark, null)
            }
            // The icon color is resolved against the AppTheme_Discover theme whether or not a
            // search is active.
            val iconColorTablet = ResourcesCompat.getColor(
                resources,
                R.color.iconColorLink,
                ContextThemeWrapper(context, R.style.AppTheme_Discover).theme
            )

            binding.root.setBackgroundColor(backgroundColor)
            binding.searchBar.root.backgroundTintList = ColorStateList.valueOf(primaryColor)
            binding.searchBar.searchIcon.imageTintList = ColorStateList.valueOf(iconColorTablet)
            binding.searchBar.searchView.setTextColor(searchBarColor)
            // Redraws the bar so the new background tint shows at once.
            binding.searchBar.root.invalidate()
        }
    }

}
