/*
 * Shows a gallery full screen in a ViewPager2. The gallery comes either from the arguments or,
 * when a network object id is given, from a download by ArticleDetailViewModel, whose content
 * state goes to detailObserver. onCreate reads the arguments. onViewCreated restores the page
 * position and picks the path, and setupGallery wires up the toolbar, pager, indicator, share
 * button and page label. The inner page callback reports swipes and keeps the label current.
 * GalleryClickListener sets skipResumeTracking so that returning from sharing skips the view and
 * engagement tracking once.
 */
package com.cylara.news.gallery

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.observers.SwitchObserver
import com.cylara.news.analytics.AnalyticsDispatcher
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.home.databinding.FragmentGalleryBinding
import com.cylara.news.network.model.Gallery
import com.cylara.news.news.detail.ArticleDetailViewModel
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment used for displaying gallery in full screen mode
 */
@AndroidEntryPoint
class GalleryFragment : Hilt_GalleryFragment<FragmentGalleryBinding>(FragmentGalleryBinding::inflate) {
    var title: String = ""
    var gallery: Gallery? = null
    var section: String? = null
    /**
     * When this is non-empty, the gallery is loaded by id and the gallery, title, position and
     * section fields keep their defaults.
     */
    var networkObjectId: String = ""

    var currentPosition: Int = 0
    /**
     * This stays null until the first page is selected, so the first selection only records a
     * position and sends no swipe event.
     */
    var previousPosition: Int? = null
    var skipResumeTracking = false

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var analyticDispatcher: AnalyticsDispatcher

    private val detailObserver = SwitchObserver(this, 1)

    private val viewModel: ArticleDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            networkObjectId = it.getString("args_network_object_id") ?: ""
            // The direct-gallery arguments are read only when there is no id. In that case
            // args_gallery is required, because the !! below throws if it is missing.
            if (networkObjectId.isEmpty()) {
                title = it.getString("args_title").orEmpty()
                gallery = it.getParcelable<Gallery>("args_gallery")!!
                currentPosition = it.getInt("args_selected_position")
                section = it.getString("args_section")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Engagement stops on every pause, including while the share chooser covers the fragment.
        analyticDispatcher.stopEngagement()
    }

    override fun onResume() {
        super.onResume()
        // When the flag is set, this resume sends neither view nor engagement tracking. The flag
        // is cleared either way, so only one resume is skipped.
        if (skipResumeTracking.not()) {
            gallery?.run {
                // The label qualifies title to the fragment's field, because inside run the
                // receiver is the Gallery.
                analyticsManager.trackGalleryView(this@GalleryFragment.title, this, section)
                analyticDispatcher.trackPageView(this)
                analyticDispatcher.startEngagement(this)
            }
        }
        skipResumeTracking = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This saves the pager's real page rather than currentPosition, because swipes never
        // update currentPosition.
        outState.putInt(SAVED_STATE_CURRENT_POSITION, binding.galleryViewPager.currentItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savedInstanceState?.apply {
            // After recreation, this replaces the position taken from the arguments. It is 0 if
            // the key is absent.
            currentPosition = this.getInt(SAVED_STATE_CURRENT_POSITION)
        }

        if (networkObjectId.isNotEmpty()) {
            // The observer is attached before the download starts, so the result reaches
            // detailObserver.
            viewModel.contentState.observe(viewLifecycleOwner, detailObserver)
            viewModel.downloadContent(networkObjectId)
        } else {
            setupGallery()
        }

        // Retry downloads again only on the id path. On the argument path, tapping it does
        // nothing.
        binding.retry.setListener {
            if (networkObjectId.isNotEmpty()) {
                viewModel.downloadContent(networkObjectId)
            }
        }
    }

    fun updatePaginationInfo(activePosition: Int) {
        val totalSlides = gallery?.slides?.size ?: 0
        // For example, position 0 with 5 slides formats 1 and 5. With no gallery or no slides, the
        // total is 0.
        binding.textPageCount.text = getString(R.string.gallery_pagination_info, activePosition + 1, totalSlides)
    }

    fun setupGallery() {
        with(binding) {
            toolbar.title = title
            toolbar.setNavigationIcon(R.drawable.ic_close_white)
            toolbar.setNavigationOnClickListener(GalleryClickListener(this@GalleryFragment, 0))

            // When there are no slides, nothing below runs, so the share button and the page label
            // are never set up.
            gallery?.slides?.let { slides ->
                galleryViewPager.adapter = GalleryViewPagerAdapter(this@GalleryFragment, slides)
                galleryViewPager.registerOnPageChangeCallback(GalleryPageChangeCallback())
                galleryViewPager.setPageTransformer(MarginPageTransformer(dpToPx(25)))
                // With a single slide, the indicator is left as laid out and currentPosition is
                // not applied. For example, a saved position of 3 still shows page 0.
                if (slides.size > 1) {
                    pageIndicator.visibility = View.VISIBLE
                    pageIndicator.attachViewPager(galleryViewPager)
                    pageIndicator.dotPaint.color = pageIndicator.context.getColor(R.color.primaryDark)
                    galleryViewPager.setCurrentItem(currentPosition, false)
                }

                // The button is hidden when there is no share URL, which matches the listener
                // doing nothing in that case.
                imgShare.isVisible = gallery?.shareUrl != null
                imgShare.setOnClickListener(GalleryClickListener(this@GalleryFragment, 1))
                updatePaginationInfo(currentPosition)
            }
        }
    }

    companion object {
        private const val SAVED_STATE_CURRENT_POSITION = "saved_state_current_position"
    }

    inner class GalleryPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            previousPosition?.let { previousPosition ->
                val swipeDirection = if (previousPosition > position) {
                    SwipeDirection.SWIPE_RIGHT
                } else {
                    SwipeDirection.SWIPE_LEFT
                }
                // Any non-null section reports "weather" as the service. Otherwise the gallery's
                // section name is used, or "" when the gallery or its section name is null.
                val service = if (section != null) "weather" else gallery?.sectionName ?: ""
                analyticsManager.trackSwipe(
                    ActionModule.PAGE_SWIPE,
                    swipeDirection,
                    Template.GALLERY,
                    service,
                )
            }
            // This is stored after tracking, so the next selection is compared against this page.
            previousPosition = position
            updatePaginationInfo(position)
        }
    }
}
