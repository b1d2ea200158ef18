/*
 * Shows a featured video above a list of recommended videos and switches playback when an article
 * is picked by a tap, the end-of-video timer or the play callback. Each switch reorders the list
 * held by the activity-scoped view model so the chosen article sits at the front. It then looks up
 * that article's Video in the loaded feed and plays it. The view model's contentState drives
 * loading: each NewsFeed result refreshes the Video list used for lookups and pushes listItems
 * into the adapter. Ad items in the same list are retargeted to the playing article and
 * re-enqueued on every switch.
 */
package com.cylara.news.news.detail.video

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.media3.common.util.UnstableApi
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.DraweeTransition
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.ads.GoogleAdDownloader
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.ContinuousPlay
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VideoEvent
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.core.extensions.lifecycleAwareLazy
import com.cylara.news.extension.isTablet
import com.cylara.news.home.databinding.FragmentVideoDetailBinding
import com.cylara.news.model.Article
import com.cylara.news.network.dataOrNull
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.Video
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.ui.model.GoogleAd
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.utils.IntentUtils
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Video detail screen: a player with a list of recommended videos.
 */
@AndroidEntryPoint
@OptIn(UnstableApi::class)
class VideoDetailFragment : Hilt_VideoDetailFragment<FragmentVideoDetailBinding>(
    FragmentVideoDetailBinding::inflate
) {
    /**
     * Scoped to the activity, so listItems and shareUrls outlive this fragment's view and are
     * shared with anything else in the activity that asks for this view model.
     */
    private val viewModel by activityViewModels<VideoDetailFragmentViewModel>()
    private val articleMapper by lazy { viewModel.articleMapper }

    /**
     * Handles clicks from both the data-bound layout and the recommended-videos adapter.
     */
    private val onItemClickListener = object : NewsFeedAdapter.OnItemClickListener {
        override fun onItemClick(item: ListItemModel) {
            // Marks this switch as a carousel tap; onTimerFinished sets CONTINUOUS_PLAY instead
            // before calling playArticle.
            continuousPlay = ContinuousPlay.CAROUSEL_CLICK
            playArticle(item as Article)
            analyticsManager.trackContentClick(
                ContentType.VIDEO,
                Template.GENERAL_VIDEO,
                item.actionName,
                item.path,
                item.syndicateOrNetworkId,
                item.title
            )
        }

        override fun onItemSelected(item: ListItemModel) {
            if (item is Article) {
                val itemTitle = item.title

                analyticsManager.trackEyebrowClick(
                    ContentType.VIDEO,
                    Template.GENERAL_VIDEO,
                    itemTitle,
                    item.path
                )

                // Opens the home screen at the item's tag URI, passing its title under the "title"
                // extra.
                val intent = IntentUtils.createHomeIntent(requireContext()).apply {
                    data = Uri.parse(item.tagUri)
                    putExtra("title", itemTitle)
                }
                requireContext().startActivity(intent)
            }
        }

        override fun onItemViewed(item: ListItemModel) {
            if (item !is Article) return
            (activity as DetailActivity).shareCompleted = true
            analyticsManager.trackShareClick(
                item.syndicateOrNetworkId,
                item.title,
                item.path,
                Template.GENERAL_VIDEO,
                ContentType.VIDEO
            )
            // Uses the share URL generated for this item's networkObjectID when one exists,
            // otherwise the item's own url.
            startActivity(IntentUtils.createShareIntent(
                item.title,
                viewModel.shareUrls.get(item.networkObjectID) ?: item.url
            ))
        }
    }

    private val newsFeedAdapter = lifecycleAwareLazy { owner ->
        RecommendedVideosAdapter(owner, onItemClickListener)
    }

    private val adDownloader = GoogleAdDownloader()
    /**
     * Called directly from the contentState observer rather than registered on a LiveData.
     */
    private val stateObserver = Observer<List<ListItemModel>> {
        newsFeedAdapter.value.setItems(it)
    }

    // Moves the chosen article to the top and the previously featured item to the end of the list.
    private fun playArticle(article: Article) {

        viewModel.generateShareUrl(article)
        viewModel.listItems.apply {
            // Worked example: with [A, B, C, D] and C chosen, removeAt(0) yields A leaving [B, C,
            // D], remove leaves [B, D], then the adds give [C, B, D, A].
            removeAt(0).let { featuredVideo ->
                remove(article)

                add(0, article)
                add(featuredVideo)
            }
        }

        // Brings the newly featured item back into view.
        binding.videosRecycleView.scrollToPosition(0)

        // Runs before enqueueAds, so the ad objects handed to the downloader already carry the new
        // article's path, tag and sponsor.
        updateAds(article)

        // Null when videos has not loaded yet or no Video shares the article's networkObjectID;
        // playVideo then receives null.
        pendingVideo = videos?.firstOrNull {
            it.networkObjectId == article.networkObjectID
        }

        adDownloader.apply {
            // Drops requests still pending for the previous article before queuing the retargeted
            // ones.
            cancelAll()
            enqueueAds(
                ArrayList(viewModel.listItems.filterIsInstance<GoogleAd>())
            )
        }
        // A full refresh, since both the front and the end of the list changed.
        newsFeedAdapter.value.notifyDataSetChanged()
        binding.setArticle(article)
        playVideo(pendingVideo)
    }

    private fun updateAds(article: Article) {
        val ads = viewModel.listItems.filterIsInstance<GoogleAd>()
        val post = article.post

        // Video posts are targeted by their topics, joined with ", ", so topics ["a", "b"] give
        // "a, b".
        val tag = if (post != null && post.kind == Kind.VIDEO) {
            val topics = post.topics.orEmpty()
            topics.joinToString()
        } else {
            // Other posts use their tags followed by their categories; tags ["x"] and categories
            // ["y"] give "x, y".
            val postTags = post?.tags.orEmpty()
            val postCategories = post?.categories.orEmpty()
            listOf(postTags, postCategories)
                .flatten()
                .joinToString()
        }
        // Stays empty when the article has no post or the post has no sponsor.
        var sponsorId = ""
        post?.let {
            sponsorId = it.sponsor?.id ?: ""
        }

        ads.forEach {
            val adUnit = it.ads
            // Both the ad unit id and the path take the article path.
            adUnit.adUnitId = article.path
            adUnit.path = article.path
            adUnit.tag = tag
            adUnit.sponsorId = sponsorId
            it.nbcAdView.isGone = false
        }
    }

    private fun updateLayout() {
        // Layout changes apply only when isTablet is true.
        if (!isTablet) return
        // Reloading the constraints from the layout resource resets featuredVideoContainer to the
        // resource's arrangement for the current configuration.
        val constraintSet = ConstraintSet().apply {
            load(requireContext(), R.layout.fragment_video_detail)
        }
        constraintSet.applyTo(binding.featuredVideoContainer)
        val adapter = newsFeedAdapter.value
        val tablet = requireContext().isTablet()
        // Rebinds only when the adapter's lead-item mode disagrees with the context's current
        // tablet check.
        if (adapter.hasLeadItem != tablet) {
            adapter.hasLeadItem = tablet
            adapter.notifyDataSetChanged()
        }
    }

    override fun onPlay() {
        // the first article is the video displayed in the detail view
        val article = viewModel.listItems.filterIsInstance<Article>()[1]
        playArticle(
            article
        )
    }

    override fun onItemClick(article: Article) {
        playArticle(article)
    }

    override fun onTimerFinished() {
        // the first article is the video displayed in the detail view
        val article = viewModel.listItems.filterIsInstance<Article>()[1]
        // Needs at least two Article items; index 1 is the Article after the current lead, which
        // playArticle then moves to the front.
        continuousPlay = ContinuousPlay.CONTINUOUS_PLAY
        playArticle(
            article
        )
    }

    override fun onVideoEvent(event: VideoEvent) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the tablet constraints and lead-item mode, then reassigns the adapter so the
        // list rebinds with them.
        updateLayout()
        binding.videosRecycleView.apply {
            adapter = newsFeedAdapter.value
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        template = Template.GENERAL_VIDEO
        contentType = ContentType.VIDEO
        // Only the article passed under "args_article" gets its share URL here; articles chosen
        // later get one in playArticle.
        val detail = arguments?.getParcelable<Article>("args_article")
        detail?.let {
            viewModel.generateShareUrl(it)
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view is destroyed so the old RecyclerView no longer
        // holds it.
        binding.videosRecycleView.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        analyticDispatcher.stopEngagement()
    }

    override fun onResume() {
        super.onResume()
        analyticDispatcher.apply {
            // Reports the video chosen on this screen when there is one, otherwise the post of the
            // article the screen opened with.
            trackPageView(pendingVideo ?: article.post)
            startEngagement(pendingVideo ?: article.post)
        }
        // Skips the video-view event when returning from the share sheet opened by onItemViewed.
        if (!((activity as DetailActivity).shareCompleted)) {
            (article.post as? Video)?.let { analyticsManager.trackVideoView(it) }
        }
        (activity as DetailActivity).shareCompleted = false
    }

    override fun onVideoComplete() {
        val featureFlag = viewModel.configUtils.isContinuousPlayEnabled()
        if (!featureFlag) return
        val relatedVideos = viewModel.listItems
            .filterIsInstance<Article>()
            .let { relatedItems ->
                if (relatedItems.size <= 1) return
                // Index 0 is the video that just ended, so at most 4 follow-ups show on tablets
                // and 3 on phones; with 10 Articles on a phone, subList(1, 4) gives items 1 to 3.
                val limit = if (isTablet) 5 else 4
                val targetEnd = if (relatedItems.size < limit) relatedItems.size else limit
                relatedItems.subList(1, targetEnd)
            }
        playerFragment?.endVideoCard?.setArticles(relatedVideos)
        playerFragment?.setEndCardVisible(relatedVideos.isNotEmpty())

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Ties the ad downloader to the view's lifecycle rather than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(adDownloader)

        requireActivity().window.apply {
            // The enter transition goes from a center-cropped to a fit-centered image; the return
            // transition reverses it.
            sharedElementEnterTransition = DraweeTransition.createTransitionSet(
                ScalingUtils.ScaleType.CENTER_CROP,
                ScalingUtils.ScaleType.FIT_CENTER
            )
            sharedElementReturnTransition = DraweeTransition.createTransitionSet(
                ScalingUtils.ScaleType.FIT_CENTER,
                ScalingUtils.ScaleType.CENTER_CROP
            )
        }
        super.onViewCreated(view, savedInstanceState)
        binding.setArticle(article)
        binding.setItemClickListener(onItemClickListener)
        // Always plays the Video matching the article the screen opened with, not the current
        // lead.
        binding.leadVideo.setOnClickListener { playVideo(videos?.firstOrNull { it.networkObjectId == article.networkObjectID }) }
        binding.videosRecycleView.adapter = newsFeedAdapter.value
            binding.videosRecycleView.addItemDecoration(
            RecommendedVideosDecoration(
                requireContext(),
                dpToPx(16)
            )
        )
        updateLayout()
        // Results that are not a NewsFeed are ignored, leaving videos and the list as they were.
        viewModel.contentState.observe(viewLifecycleOwner) { result ->
            val feed = result?.dataOrNull() as? NewsFeed ?: return@observe
            videos = ArrayList(feed.data?.items.orEmpty().filterIsInstance<Video>())
            stateObserver.onChanged(viewModel.listItems)
        }
        // Requested only after the observer above is registered.
        viewModel.downloadContent(article.networkObjectID)
    }

    companion object
}
