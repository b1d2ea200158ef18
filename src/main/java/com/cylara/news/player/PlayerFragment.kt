/*
 * Takes a video, from the arguments or from loadVideo, through to playback on an ExoPlayer.
 * startVideo resets the per-video flags, asks for the SMIL and, when the ad config wants one, lays
 * a preroll ad view over the player. The SMIL download and the preroll may finish in either order,
 * and startContent goes ahead only once both are done, building the media item with its VTT
 * captions. smilGeneration drops SMIL results for a video that has since been replaced. loadVideo
 * and onDestroyView release both the player and the preroll.
 */
package com.cylara.news.player

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsDispatcher
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.model.room.Location
import com.cylara.news.network.model.Video
import com.cylara.news.player.listener.AdobeMediaAnalyticsListener
import com.cylara.news.player.listener.ComscoreAnalyticsListener
import com.cylara.news.player.utils.PlayerUtils
import com.cylara.news.player.view.EndVideoCardLayout
import com.cylara.news.shared.databinding.FragmentPlayerBinding
import com.cylara.news.videoplayer.ads.AdViewFullScreenListener
import com.cylara.news.videoplayer.ads.AdViewMuteListener
import com.cylara.news.videoplayer.ads.NbcPrerollAdView
import com.cylara.news.videoplayer.ads.NbcPrerollControlView
import com.cylara.news.videoplayer.ads.PreRollState
import com.cylara.news.videoplayer.ads.PrerollPlayAdRunnable
import com.cylara.news.videoplayer.smil.SmilContent
import com.cylara.news.videoplayer.smil.downloader.SmilDownloader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import tv.freewheel.ad.AdResponse

/**
 * Plays one video: the SMIL named by the video gives the stream and its captions, a preroll runs
 * first when the video takes one, then the content plays on an ExoPlayer.
 */
@UnstableApi
@AndroidEntryPoint
class PlayerFragment : Hilt_PlayerFragment<FragmentPlayerBinding>(FragmentPlayerBinding::inflate),
    NbcPrerollAdView.PrerollAdListener, Player.Listener {

    @Inject
    lateinit var roomDatabase: NbcRoomDatabase

    @Inject
    lateinit var comScoreManager: ComScoreManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var configUtils: ConfigUtils

    @Inject
    lateinit var playerUtils: PlayerUtils

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    /**
     * Shared with the fragment that hosts the player, which observes the SMIL result.
     */
    val viewModel: PlayerFragmentViewModel by viewModels(ownerProducer = { parentFragment ?: this })

    /**
     * Read from the arguments in onCreate. A null config means sound on, the controller shown and
     * no fast guide passed to analytics.
     */
    var playerConfig: PlayerConfig? = null
    var userLocation: Location? = null
    var playbackHandler: VideoPlaybackHandler? = null
    var completionListener: VideoCompletionListener? = null
    var analyticsListener: VideoAnalyticsListener? = null
    var endCardItemListener: EndVideoCardLayout.OnEndCardItemListener? = null
    var preRollAdView: NbcPrerollAdView? = null
    /**
     * startVideo resets adStarted and adFinished. adFinished gates startContent, and it is set at
     * once when there is no preroll.
     */
    var adStarted = false
    var adFinished = false

    /**
     * True once the content has been handed to the player.
     */
    var contentStarted = false
        private set

    private var player: ExoPlayer? = null
    private var content: SmilContent? = null
    private val smilDownloader = SmilDownloader()
    /**
     * Raised by each startVideo. A SMIL download remembers the value it began under and is ignored
     * on return if a newer video has started since.
     */
    private var smilGeneration = 0

    val endVideoCard: EndVideoCardLayout?
        get() = if (view != null) binding.endVideoCard else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments come from newInstance. The video only updates the shared view model, and
        // startVideo later reads its ad config from there.
        playerConfig = arguments?.getParcelable(ARG_PLAYER_CONFIG)
        arguments?.getParcelable<Video>(ARG_VIDEO)?.let { viewModel.updateVideo(it, null) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.playerView.setErrorMessageProvider(PlayerErrorMessageProvider(this))
        binding.endVideoCard.visibility = View.GONE
        binding.endVideoCard.onEndCardItemListener = endCardItemListener
        @Suppress("UNCHECKED_CAST")
        (roomDatabase.locationDao().observeCurrentLocation() as LiveData<Location>)
            .observe(viewLifecycleOwner, PlayerLocationObserver(this))
        // Each SMIL result with a video URL starts a download; a result without one is ignored.
        viewModel.smilContent.observe(viewLifecycleOwner) { smilContent ->
            smilContent?.video?.url?.let { url -> loadSmil(url) }
        }
        startVideo()
    }

    /**
     * Starts the current video over: its SMIL is asked for once the player view is laid out.
     */
    private fun startVideo() {
        // Clearing the content and the flags lets startContent run again for the new video.
        smilGeneration++
        content = null
        contentStarted = false
        adStarted = false
        adFinished = false
        binding.errorContainer.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        binding.playerView.post(PlayerSmilLoader(this))
        // Without a preroll, adFinished is true from the start, so the content begins as soon as
        // its SMIL arrives. With a preroll, startContent waits for onPreRollStateChanged.
        if (viewModel.videoConfig.adConfig.hasPreroll) {
            startPreroll()
        } else {
            adFinished = true
        }
    }

    private fun loadSmil(url: String) {
        val generation = smilGeneration
        // The callback returns to the main thread through view?.post, so a result that arrives
        // after the view is gone is dropped. The generation check also drops a result meant for an
        // earlier video.
        smilDownloader.download(url) { smilContent ->
            view?.post { if (generation == smilGeneration) onSmilLoaded(smilContent, url) }
        }
    }

    /**
     * A SMIL that cannot be read leaves the address itself as the stream.
     */
    private fun onSmilLoaded(smilContent: SmilContent?, url: String) {
        if (!isFragmentActive) return
        // The fallback also covers a parsed SMIL whose video src is empty, not only a download
        // that fails.
        content = smilContent?.takeIf { !it.video?.src.isNullOrEmpty() }
            ?: SmilContent().apply { video = com.cylara.news.videoplayer.smil.Video().apply { src = url } }
        startContent()
    }

    private fun startPreroll() {
        // The ad view and its control view are built for each video and laid over the whole root.
        // The control view starts hidden.
        val adView = NbcPrerollAdView(requireActivity())
        val controlView = NbcPrerollControlView(requireActivity())
        adView.setAdConfig(viewModel.videoConfig.adConfig)
        adView.setListener(this)
        adView.controlView = controlView
        controlView.setOnMuteButtonChangeListener(AdViewMuteListener(adView))
        controlView.setOnFullScreenModeChangedListener(AdViewFullScreenListener(adView))
        controlView.visibility = View.GONE
        adView.addView(controlView, FrameLayout.LayoutParams(MATCH, MATCH))
        (binding.root as ViewGroup).addView(adView, FrameLayout.LayoutParams(MATCH, MATCH))
        preRollAdView = adView
        // Sent to the preroll as "latitude,longitude"; for example, 25.7 and -80.2 give
        // "25.7,-80.2". With no location yet, the string is empty.
        val location = userLocation?.let { "${it.latitude},${it.longitude}" } ?: ""
        // Mute defaults to off without a config, and a missing cloud ID is sent as an empty
        // string.
        adView.post(
            PrerollPlayAdRunnable(
                adView, false, viewModel.videoConfig.path, playerConfig?.isMutedDefault ?: false,
                location, configUtils.getAdvertising(), viewModel.videoConfig.adConfig.hasPreroll,
                preferenceStorage.getExperienceCloudId() ?: ""
            )
        )
    }

    /**
     * Plays the content once its SMIL is read and no preroll is running.
     */
    private fun startContent() {
        val smilContent = content ?: return
        // Called from both onSmilLoaded and the end of the preroll, so only the later of the two
        // passes this check. contentStarted stops a second call from starting the content again.
        if (!adFinished || contentStarted || view == null) return
        val src = smilContent.video?.src ?: return
        contentStarted = true
        // Streams without a src are dropped. A stream whose closedCaptions is the string "true" is
        // selected by default; any other value gets no selection flags.
        val subtitles = smilContent.vttStreams.filterNotNull().mapNotNull { stream ->
            stream.src?.let {
                MediaItem.SubtitleConfiguration.Builder(Uri.parse(it))
                    .setMimeType(MimeTypes.TEXT_VTT)
                    .setLanguage(stream.lang)
                    .setSelectionFlags(if (stream.closedCaptions == "true") androidx.media3.common.C.SELECTION_FLAG_DEFAULT else 0)
                    .build()
            }
        }
        val mediaItem = MediaItem.Builder().setUri(src).setSubtitleConfigurations(subtitles).build()
        // The player is reused while it exists, so its listeners are added only once.
        // releasePlayer clears it, so the next video builds a new one.
        val exoPlayer = player ?: ExoPlayer.Builder(requireContext()).build().also {
            it.addListener(this)
            it.addAnalyticsListener(ComscoreAnalyticsListener(comScoreManager, it, viewModel.videoConfig))
            it.addAnalyticsListener(AdobeMediaAnalyticsListener(analyticsManager, it, playerConfig?.fastGuide))
            player = it
        }
        binding.playerView.player = exoPlayer
        binding.playerView.useController = playerConfig?.hidePlayPause != true
        exoPlayer.volume = if (playerConfig?.isMutedDefault == true) 0f else 1f
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        // Any pending message 1 of the previous handler is removed before a new handler is made
        // for this playback and sent message 1.
        playbackHandler?.removeMessages(1)
        playbackHandler = VideoPlaybackHandler(binding.playerView, analyticsListener).also {
            it.sendMessage(it.obtainMessage(1))
        }
    }

    /**
     * Plays another video in this player.
     */
    fun loadVideo(video: Video) {
        // The view model is updated before startVideo, which reads the new ad config from it.
        // Without a view, onViewCreated starts the video later.
        viewModel.updateVideo(video, null)
        releasePlayer()
        releasePreroll()
        setEndCardVisible(false)
        if (view != null) startVideo()
    }

    fun pausePlayback() {
        player?.pause()
        preRollAdView?.pauseAd()
    }

    fun setEndCardVisible(visible: Boolean) {
        endVideoCard?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The listener is cleared first so that no further state changes from the released ad view
     * reach this fragment.
     */
    private fun releasePreroll() {
        val adView = preRollAdView ?: return
        adView.setListener(null)
        adView.release(true)
        (adView.parent as? ViewGroup)?.removeView(adView)
        preRollAdView = null
    }

    private fun releasePlayer() {
        playbackHandler?.removeMessages(1)
        player?.removeListener(this)
        player?.release()
        player = null
        if (view != null) binding.playerView.player = null
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (view == null) return
        binding.progressBar.visibility =
            if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
        if (playbackState == Player.STATE_ENDED) {
            playbackHandler?.removeMessages(1)
            completionListener?.onVideoComplete()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Logged before the view check, so a failure with no view is still recorded.
        Timber.e(error, "Playback failed")
        if (view == null) return
        binding.progressBar.visibility = View.GONE
        binding.errorText.text = PlayerErrorMessageProvider(this).getErrorMessage(error).second
        binding.errorContainer.visibility = View.VISIBLE
    }

    override fun onPreRollStateChanged(state: PreRollState) {
        Timber.d("Preroll state %s", state)
        when (state) {
            PreRollState.PLAYING -> adStarted = true
            // A failed preroll counts as finished too, so the content still plays. The ad view
            // reference is dropped here.
            PreRollState.COMPLETED, PreRollState.FAILED -> {
                adFinished = true
                preRollAdView = null
                startContent()
            }
            else -> Unit
        }
    }

    override fun onAdResponseReceived(adResponse: AdResponse) {
        Timber.d("Preroll ad response received")
    }

    /**
     * Both the ad's own mute and the control view's mute button are copied to the content player.
     * Before the content starts there is no player, and nothing changes.
     */
    override fun onAdMuteChanged(isMuted: Boolean) {
        player?.volume = if (isMuted) 0f else 1f
    }

    override fun onMuteButtonChanged(isMuted: Boolean) {
        player?.volume = if (isMuted) 0f else 1f
    }

    override fun onStop() {
        super.onStop()
        pausePlayback()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so that releasePlayer still finds the view and detaches
        // the player from it.
        releasePlayer()
        preRollAdView?.setListener(null)
        preRollAdView?.release(true)
        preRollAdView = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_VIDEO = "args_video"
        private const val ARG_PLAYER_CONFIG = "args_player_config"
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT

        fun newInstance(video: Video, playerConfig: PlayerConfig?): PlayerFragment {
            return PlayerFragment().apply {
                arguments = bundleOf(ARG_VIDEO to video, ARG_PLAYER_CONFIG to playerConfig)
            }
        }
    }
}
