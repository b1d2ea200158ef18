/*
 * Hosts a single embedded video player as a child fragment, located by a fixed tag, and feeds its
 * playback events into analytics. playVideo either creates the player in the featured video
 * container, registering this fragment as its completion, analytics and end-card listener, or
 * reuses the existing player once the lifecycle is resumed. Closing the end card removes the
 * player and pops its back stack entry. SMIL content from the view model triggers start-of-video
 * tracking for the current video, which is cleared on pause, while pendingVideo is replayed on
 * resume when autoplay is enabled.
 */
package com.cylara.news.news.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.media3.common.util.UnstableApi
import androidx.viewbinding.ViewBinding
import com.cylara.news.NbcFragment
import com.cylara.news.analytics.AnalyticsDispatcher
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.ContinuousPlay
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VideoPlayerType
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.model.Article
import com.cylara.news.network.model.Video
import com.cylara.news.news.detail.article.ArticleDetailFragment
import com.cylara.news.news.detail.video.VideoDetailFragment
import com.cylara.news.player.PlayerFragment
import com.cylara.news.player.PlayerFragmentViewModel
import com.cylara.news.player.VideoAnalyticsListener
import com.cylara.news.player.VideoCompletionListener
import com.cylara.news.player.utils.PlayerUtils
import com.cylara.news.player.view.EndVideoCardLayout
import com.cylara.news.videoplayer.smil.SmilContent
import com.nbcuni.telemundostation.tlmd48.R
import kotlinx.coroutines.launch
import timber.log.Timber

@UnstableApi
abstract class DetailBaseFragment<T: ViewBinding>(bindInflater: (LayoutInflater, ViewGroup?, Boolean) -> T) :
    NbcFragment<T>(bindInflater),
    EndVideoCardLayout.OnEndCardItemListener,
    VideoCompletionListener,
    VideoAnalyticsListener{

    lateinit var playerUtils: PlayerUtils
    lateinit var analyticDispatcher: AnalyticsDispatcher
    lateinit var article: Article
    /**
     * Replayed by onResume whenever it is non-null and autoplay is enabled.
     */
    var pendingVideo: Video? = null
    var videos: ArrayList<Video>? = null
    /**
     * Set by playVideo and cleared in onPause; the SMIL observer tracks analytics only while this
     * is non-null.
     */
    var currentVideo: Video? = null
    lateinit var comScoreManager: ComScoreManager
    lateinit var analyticsManager: AnalyticsManager
    var continuousPlay: ContinuousPlay = ContinuousPlay.FIRST_PLAY
    var template: Template = Template.GENERAL_VIDEO
    var contentType: ContentType = ContentType.ARTICLE

    private val viewModel: PlayerFragmentViewModel by viewModels()
    val fragmentTag: String = "PlayerFragment"
    companion object {}


    val playerFragment: PlayerFragment?
        get() {
            // Yields null while the fragment has no host, because childFragmentManager throws when
            // the fragment is not attached.
            val fragment = host?.let {
                childFragmentManager.findFragmentByTag(fragmentTag)
            }
            return fragment?.let { it as? PlayerFragment }
        }

    val hasPlayerFragment: Boolean
        get() = childFragmentManager.findFragmentByTag(fragmentTag) != null


    open fun playVideo(video: Video?) {
        // A null video changes nothing, so currentVideo and the analytics sessions stay as they
        // were.
        if(video == null) return
         currentVideo = video
        Timber.d("New playback session created")
        // A new comScore session and a dispatcher reset happen before every load, whether the
        // player is created or reused.
        comScoreManager.analytics.createPlaybackSession()
        analyticDispatcher.resetVideo()

        if (childFragmentManager.findFragmentByTag(fragmentTag) == null) {
            // Listeners are attached before the commit, so the player reports back from its first
            // event.
            val newFragment = PlayerFragment.newInstance(video, null).apply {
                this.completionListener = this@DetailBaseFragment
                this.analyticsListener = this@DetailBaseFragment
                this.endCardItemListener = this@DetailBaseFragment
                playbackHandler?.removeMessages(1)
            }

            // Adding the entry under fragmentTag lets removePlayerFragment pop it inclusively, and
            // commitAllowingStateLoss still runs after the state has been saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.featured_video_container, newFragment, fragmentTag)
                .addToBackStack(fragmentTag)
                .commitAllowingStateLoss()
        } else {
            // A reused player gets the end card listener again, and loadVideo waits until the
            // lifecycle is RESUMED; the coroutine is dropped if the lifecycle is destroyed first.
            playerFragment?.endVideoCard?.onEndCardItemListener = this
            lifecycleScope.launch {
                lifecycle.withResumed {
                    playerFragment?.loadVideo(video)
                }
            }
        }
    }
    /**
     * Works on the fragment passed in rather than on this; onClose passes itself.
     */
    fun removePlayerFragment(fragment: Fragment) {
        val playerFragment = fragment.host?.let {
            fragment.childFragmentManager.findFragmentByTag(fragmentTag)
        }
        (playerFragment as? PlayerFragment)?.let {
            fragment.childFragmentManager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
            // The inclusive pop removes the entry added by playVideo together with anything
            // stacked above it.
            fragment.childFragmentManager.popBackStackImmediate(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onPlay() {
    }

    /**
     * Marked final, so subclasses cannot change how closing the end card tears down the player.
     */
    final override fun onClose() {

        playerFragment?.setEndCardVisible(false)
        removePlayerFragment(this)
    }

    override fun onItemClick(article: com.cylara.news.model.Article) {

    }

    override fun onTimerFinished() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "args_article" argument is required; if it is missing, the !! throws during
        // creation.
        article = arguments?.getParcelable<Article>("args_article")!!
    }

    override fun onPause() {
        super.onPause()
        // Clearing this makes SMIL emissions that arrive while paused skip start tracking.
        currentVideo = null
    }

    override fun onResume() {
        super.onResume()
        if (pendingVideo != null && playerUtils.isAutoPlayEnabled()) {
            playVideo(pendingVideo!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        viewModel.smilContent.observe(getViewLifecycleOwner(), { smilContent: SmilContent? ->
            if (currentVideo != null && smilContent != null) {
                val videoProgram = smilContent.video
                if (videoProgram != null) {
                    // The video's title is overwritten with the SMIL program title before it is
                    // tracked.
                    currentVideo?.title = videoProgram.title
                    var videoPlayerType: VideoPlayerType? = null
                    // Liveness is checked first, so a live video inside a VideoDetailFragment
                    // reports LIVE_PLAYER rather than FULL_PLAYER; every other host falls back to
                    // ARTICLE_PLAYER.
                    videoPlayerType = if (currentVideo?.isLive() == true) {
                        VideoPlayerType.LIVE_PLAYER
                    } else if (this is VideoDetailFragment) {
                        VideoPlayerType.FULL_PLAYER
                    } else if (this is ArticleDetailFragment){
                        VideoPlayerType.ARTICLE_PLAYER
                    }else {
                        VideoPlayerType.ARTICLE_PLAYER
                    }
                    currentVideo?.let { video ->
                        analyticsManager.trackVideoStart(video, videoPlayerType, template, continuousPlay, contentType)
                        analyticsManager.trackSessionStart()
                    }
                }
            }
        })
    }
}
