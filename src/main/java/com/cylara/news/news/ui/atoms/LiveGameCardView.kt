/*
 * Shows a horizontally swiping pager of live game cards with a page indicator, and reports swipes
 * and card taps to analytics. setLiveGames swaps the list and runs updateView. updateView hides
 * the whole view when the list is empty, pushes the list into the pager's adapter, shows the
 * indicator only when there is more than one game, and resets the tracked page. The page callback
 * is registered only while the view is attached to a window; it compares each newly selected page
 * with the last one to decide the swipe direction.
 */
package com.cylara.news.news.ui.atoms

import android.content.Context
import androidx.browser.customtabs.CustomTabsIntent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.home.databinding.LayoutLiveGameCardViewBinding
import com.cylara.news.home.databinding.LiveGameCardItemBinding
import com.cylara.news.ui.model.LiveGamesViewModel
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A custom view that consists of a page indicator and a view pager to support swipe.
 */
@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class LiveGameCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    Hilt_LiveGameCardView(context, attrs, 0) {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController
    private val binding: LayoutLiveGameCardViewBinding

    /**
     * This list is shared by reference: updateView assigns the same list to the adapter's items,
     * and the page callback indexes it by pager position.
     */
    private var liveGames: ArrayList<LiveGamesViewModel> = ArrayList()
    /**
     * Holds the last page the pager reported, or the page updateView reset it to; it is the
     * reference point for working out swipe direction.
     */
    private var currentPage: Int? = null

    init {
        binding = LayoutLiveGameCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        val adapter = LiveGamesAdapter(customTabServiceController, analyticsManager)
        val liveGameViewPager = binding.liveGameViewPager
        liveGameViewPager.adapter = adapter
        liveGameViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        updateView()
    }

    fun setLiveGames(liveGamesViewModels: ArrayList<LiveGamesViewModel>) {
        liveGames = liveGamesViewModels
        updateView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updatePageIndicator()
        binding.liveGameViewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching clears the indicator's link to the pager; onAttachedToWindow restores it
        // through updatePageIndicator.
        binding.pageIndicator.attachViewPager(null)
        binding.liveGameViewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    private val pageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // No event is sent while currentPage is null or when the same page is selected again.
            // Moving from page 2 to page 1 counts as SWIPE_RIGHT, and moving from page 1 to page 2
            // counts as SWIPE_LEFT.
            if (currentPage != position && currentPage != null) {
                val swipeDirection =
                    if (currentPage!! > position) SwipeDirection.SWIPE_RIGHT else SwipeDirection.SWIPE_LEFT
                analyticsManager.trackSwipe(swipeDirection,liveGames[position].liveEvent)
            }
            currentPage = position
        }
    }

    private fun updatePageIndicator() {
        if (binding.liveGameViewPager.adapter != null) {
            // The indicator is tied to the pager only while it is visible, which means only with
            // more than one game; otherwise it is given null.
            val pager =
                if (binding.pageIndicator.visibility == VISIBLE) binding.liveGameViewPager else null
            binding.pageIndicator.attachViewPager(pager)
        }
    }

    private fun updateView() {
        visibility = if (liveGames.isEmpty()) GONE else VISIBLE
        val adapter = binding.liveGameViewPager.adapter
        if (adapter is LiveGamesAdapter) {
            adapter.items = liveGames
            // The whole list is replaced, so the adapter is told that everything changed rather
            // than given individual positions.
            adapter.notifyDataSetChanged()
        }
        binding.pageIndicator.visibility = if (liveGames.size > 1) VISIBLE else GONE
        updatePageIndicator()
        // The reference page is reset to the pager's current item, so the next selection is
        // compared against it rather than against a page from the previous list.
        currentPage = binding.liveGameViewPager.currentItem
    }

    class LiveGamesAdapter(
        val customTabServiceController: CustomTabServiceController,
        private val analyticsManager: AnalyticsManager
    ) : RecyclerView.Adapter<LiveGamesAdapter.LiveGamesViewHolder>() {
        /**
         * updateView replaces this list wholesale, so whoever assigns it must also notify the
         * adapter.
         */
        var items: ArrayList<LiveGamesViewModel> = ArrayList()
        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: LiveGamesViewHolder, position: Int) {
            val model = items[position]

            // executePendingBindings applies the new view model at once instead of waiting for the
            // next frame, so the card shows the right game when it is laid out.
            with(holder.binding) {
                viewModel = model
                executePendingBindings()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveGamesViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return LiveGamesViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.live_game_card_item,
                    parent,
                    false
                ),
                customTabServiceController,
                analyticsManager
            )
        }

        @StabilityInferred(parameters = 0)
        class LiveGamesViewHolder(
            val binding: LiveGameCardItemBinding,
            val customTabServiceController: CustomTabServiceController,
            val analyticsManager: AnalyticsManager
        ) : RecyclerView.ViewHolder(binding.root) {

            init {
                // The model is read from the binding at tap time, so a recycled holder acts on
                // whichever game was bound last. The click is tracked before the URL check, so
                // taps on games without a URL are still logged.
                binding.root.setOnClickListener { view ->
                    val model = binding.viewModel ?: return@setOnClickListener
                    analyticsManager.trackLiveModuleClick(model.liveEvent)
                    val addressUrl = model.liveEvent?.url
                    if (addressUrl.isNullOrEmpty()) return@setOnClickListener
                    CustomTabServiceController.launch(customTabServiceController, view.context, CustomTabsIntent.Builder().build(), Uri.parse(addressUrl))
                }
            }
        }
    }
}
