/*
 * Hosts the preroll ads of a FreeWheel ad context, plays them one slot at a time and reports their
 * lifecycle to a PrerollAdListener. PlayAdRequest reads prerollConfig, fwConstants and fwContext,
 * registers this view for the request-complete event and submits the request. From then on run
 * drives everything. A successful response loads the preroll slots and registers for slot start,
 * slot end and impression events. playNextSlot plays the slots in turn until the queue is empty,
 * and then release detaches the view and reports COMPLETED or FAILED. Adding and removing the ad
 * video child reports INITIALIZING, INITIALIZED and DESTROYED, and also starts and stops route
 * volume tracking.
 */
package com.cylara.news.videoplayer.ads

import android.content.Context
import android.media.MediaRouter
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.cylara.news.ui.view.NbcAdView
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import tv.freewheel.ad.AdContext
import tv.freewheel.ad.AdResponse
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IAdManager
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.interfaces.IEvent
import tv.freewheel.ad.interfaces.IEventListener
import tv.freewheel.ad.interfaces.ISlot
import tv.freewheel.extension.openmeasurement.FWOMSDKFriendlyObstructionConfiguration
import tv.freewheel.renderers.temporal.VideoAdView

@AndroidEntryPoint
class NbcPrerollAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Hilt_NbcPrerollAdView(context, attrs, defStyleAttr, defStyleRes), IEventListener {

    /**
     * This is null when the system service is unavailable. Every use is null-safe, so route volume
     * tracking is simply skipped then.
     */
    private var mediaRouter: MediaRouter? = context.getSystemService(Context.MEDIA_ROUTER_SERVICE) as MediaRouter?
    private var mediaRouterCb: MediaRouterCallback? = MediaRouterCallback(this)
    /**
     * Removed from the ad context in playNextSlot once all slots finish. Nothing in this class
     * assigns it.
     */
    internal var slotObstruction: FWOMSDKFriendlyObstructionConfiguration? = null
    internal var contentObstruction: FWOMSDKFriendlyObstructionConfiguration? = null
    internal var adManager: IAdManager? = null

    /**
     * Must be assigned before run is called. Volume calls and release check isInitialized first,
     * but run uses it directly.
     */
    internal lateinit var fwContext: IAdContext
    internal lateinit var fwConstants: IConstants
    internal lateinit var prerollConfig: PrerollConfig
    internal var listener: PrerollAdListener? = null
    val adVolume: Float
        get() = if (::fwContext.isInitialized) fwContext.adVolume else 0f
    /**
     * Queue of the remaining preroll slots. playNextSlot takes from the front, and it stays null
     * until a request succeeds.
     */
    private var slots: MutableList<ISlot>? = null
    /**
     * Set when a slot starts and cleared when it ends. pauseAd and resumeAd act on it.
     */
    var currentSlot: ISlot? = null
        private set
    /**
     * Computed once when the request completes, before any slot is taken from the queue, so it
     * stays the full preroll length.
     */
    private var totalDurationMs = 0.0

    var progressBar: ProgressBar? = null
    var controlView: NbcPrerollControlView? = null

    internal val isFwContextInitialized: Boolean
        get() = ::fwContext.isInitialized

    /**
     * @return Total preroll time in milliseconds
     */
    val totalDuration: Long
        get() = totalDurationMs.toLong()

    /**
     * @return Total duration of all preroll time slots in milliseconds
     */
    private fun totalSlotDurationMs(): Double {
        var total = 0.0
        if (slots != null) {
            for (slot in slots!!) {
                total += slot.totalDuration
            }
        }
        // Slot durations are summed and multiplied by 1000, as seconds to milliseconds. For
        // example, slots of 15.0 and 30.0 give 45000.0.
        return total * 1000
    }

    /**
     * Remove the preroll adView from the contentView
     * Mark the ad as completed if adImpressed is true
     *
     * @param error whether there was an ad ad request error
     */
    fun release(error: Boolean) {
        (parent as? ViewGroup)?.run {
            removeView(this@NbcPrerollAdView)
        }

        // The view is detached even with no ad context, but then no state is reported, because the
        // listener call comes after this return.
        if (!::fwContext.isInitialized) return

        fwContext.let {
            // Removes every listener that this class and PlayAdRequest register, so this view
            // stops receiving events from the context.
            it.removeEventListener(fwConstants.EVENT_REQUEST_COMPLETE(), this)
            it.removeEventListener(fwConstants.EVENT_SLOT_STARTED(), this)
            it.removeEventListener(fwConstants.EVENT_SLOT_ENDED(), this)
            // This removes the ad impression listener added after a successful request.
            it.removeEventListener(fwConstants.EVENT_AD_IMPRESSION(), this)
        }

        // COMPLETED needs no error and at least one impression. A successful request that returns
        // no slots therefore ends as FAILED.
        listener?.onPreRollStateChanged(if (error || !adImpressed) PreRollState.FAILED else PreRollState.COMPLETED)
        // Cleared so the next request starts without an impression.
        adImpressed = false

    }

    /**
     * Does nothing until fwContext exists. The mute button is refreshed after the volume is set,
     * so it shows the new value.
     */
    fun setAdVolume(volume: Float) {
        if (::fwContext.isInitialized) {
            fwContext.adVolume = volume
            controlView?.updateVolumeButton()
        }
    }

    fun setFullScreen(isFullScreen: Boolean){
        controlView?.setFullScreen(isFullScreen)
    }

    fun pauseAd() {
        listener?.onPreRollStateChanged(PreRollState.PAUSED)
        // Route tracking stops while paused, and resumeAd adds the same callback again.
        mediaRouter?.removeCallback(mediaRouterCb)
        currentSlot?.pause()
    }

    /**
     * Plays the next preroll adView slot if there are any available
     */
    private fun playNextSlot() {
        val slot = slots?.let {
            // Slots play in the order the context returned them. A null or empty queue ends the
            // preroll.
            if (it.isEmpty()) null else it.removeAt(0)
        }

        if (slot == null) {
            logDebug("Finished all preroll slots. Playing main video")
            // Obstructions are removed only here, on the normal end, and not when run releases
            // after a failed request.
            slotObstruction?.run { fwContext.removeFriendlyObstruction(this) }
            contentObstruction?.run { fwContext.removeFriendlyObstruction(this) }
            release(false)
        } else {
            slot.play()
        }
    }

    fun resumeAd() {
        listener?.onPreRollStateChanged(PreRollState.RESUMED)
        mediaRouter?.addCallback(
            MediaRouter.ROUTE_TYPE_REMOTE_DISPLAY,
            mediaRouterCb,
            MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS
        )
        currentSlot?.resume()
    }

    /**
     * Set by the default impression event and read by release to choose COMPLETED over FAILED.
     * PlayAdRequest clears it before each request.
     */
    internal var adImpressed = false

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        logDebug("View Added: " + child.javaClass.simpleName)
        // Posted, so the listener hears INITIALIZING after addView returns and not inside it.
        post {
            listener?.onPreRollStateChanged(PreRollState.INITIALIZING)
        }
        // Only the ad video child starts route volume tracking and reports INITIALIZED. Other
        // children just report INITIALIZING.
        if (child is VideoAdView) {
            mediaRouter?.addCallback(
                MediaRouter.ROUTE_TYPE_REMOTE_DISPLAY,
                mediaRouterCb,
                MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS
            )
            post {
                listener?.onPreRollStateChanged(PreRollState.INITIALIZED)
            }
        }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        logDebug("View Removed: " + child.javaClass.simpleName)

        // Removing the video child stops route tracking and reports DESTROYED. Other children are
        // only logged.
        if (child is VideoAdView) {
            mediaRouter?.removeCallback(mediaRouterCb)
            post {
                listener?.onPreRollStateChanged(PreRollState.DESTROYED)
            }
        }
    }

    override fun run(event: IEvent) {
        logDebug("Ad event " + event.type)
        if (event.type == fwConstants.EVENT_REQUEST_COMPLETE()) {
            // The flag is read through its string form, so a missing value turns into "null" and
            // counts as failure.
            val success = event.data[fwConstants.INFO_KEY_SUCCESS()].toString().toBoolean()
            if (success) {
                logDebug("Request completed successfully. Ads are expected to return.")
                slots = fwContext.getSlotsByTimePositionClass(IConstants.TimePositionClass.PREROLL)
                logDebug("Request Complete - Received " + (slots?.size ?: 0) + " slots with total duration of " + totalSlotDurationMs())

                // Slot and impression listeners are added only after a successful request. release
                // removes them again.
                fwContext.apply {
                    addEventListener(fwConstants.EVENT_SLOT_STARTED(), this@NbcPrerollAdView)
                    addEventListener(fwConstants.EVENT_SLOT_ENDED(), this@NbcPrerollAdView)
                    addEventListener(fwConstants.EVENT_AD_IMPRESSION(), this@NbcPrerollAdView)
                }

                // Computed before playNextSlot takes the first slot from the queue.
                totalDurationMs = totalSlotDurationMs()
                playNextSlot()

            } else {
                // If request not successful, just play video content instead
                logDebug("Freewheel Request failed. Playing main content.")
                release(true)
            }
        } else if (event.type == fwConstants.EVENT_SLOT_STARTED()) {
            val slotId = event.data[fwConstants.INFO_KEY_SLOT_CUSTOM_ID()] as String?
            currentSlot = fwContext.getSlotByCustomId(slotId)
            logDebug("Playing slot: " + slotId + " of duration " + currentSlot!!.totalDuration)
        } else if (event.type == fwConstants.EVENT_SLOT_ENDED()) {
            val slotId = event.data[fwConstants.INFO_KEY_SLOT_CUSTOM_ID()] as String?
            val finishedSlot = fwContext.getSlotByCustomId(slotId)
            // An end event whose id matches no slot is ignored, so the queue is not advanced.
            if (finishedSlot != null) {
                currentSlot = null
                logDebug("Finished slot: " + slotId + " of duration " + finishedSlot.totalDuration)

                // Play the next preroll slot, or release the view when none are left
                playNextSlot()

            }
        } else if (event.type == fwConstants.EVENT_AD_IMPRESSION()) {
            val slotId = event.data[fwConstants.INFO_KEY_SLOT_CUSTOM_ID()] as String?
            val adId = event.data[fwConstants.INFO_KEY_AD_ID()] as Int

            if (event.type == "defaultImpression") {
                // Records the impression for release. The listener then gets the ad response and
                // PLAYING on each such event.
                adImpressed = true

                val adResponse = (fwContext as AdContext).adResponse
                listener?.onAdResponseReceived(adResponse!!)
                listener?.onPreRollStateChanged(PreRollState.PLAYING)
            }

            logDebug("Ad event: " + event.type + ", slot customId: " + slotId + ", adId: " + adId)
        }
    }

    fun setAdConfig(adConfig: PrerollConfig) {
        // Must be called before PlayAdRequest.execute, which reads prerollConfig.
        this.prerollConfig = adConfig
    }


    fun setListener(listener: PrerollAdListener?) {
        this.listener = listener
    }

    /**
     * Only onFullScreenModeChanged has a default body, which is empty. Implementers must override
     * the other four.
     */
    interface PrerollAdListener {
        fun onPreRollStateChanged(state: PreRollState)
        fun onAdResponseReceived(adResponse: AdResponse)
        fun onAdMuteChanged(isMuted: Boolean)
        fun onMuteButtonChanged(isMuted: Boolean)
        fun onFullScreenModeChanged(isFullScreen: Boolean){}
    }



    companion object {
        internal fun logDebug(message: String) {
            // All debug output of this view shares one tag.
            Timber.tag("PrerollAdView").d(message)
        }
    }
}
