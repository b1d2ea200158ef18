/*
 * Sets up a FreeWheel ad context on the preroll ad view, then hands off to a coroutine that either
 * requests the preroll or releases the view. run() stores adManager, fwContext, the obstruction
 * configs and fwConstants on the ad view, and the request made afterwards reads them from there,
 * so this setup must finish before playAdCoroutine starts. The ad view's context must be an
 * Activity, because it is cast both for the motionLayout lookup and for setActivity.
 */
package com.cylara.news.videoplayer.ads

import android.app.Activity
import android.view.View
import com.cylara.news.network.model.config.Advertising
import com.nbcuni.telemundostation.tlmd48.R
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.freewheel.ad.AdManager
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.request.config.utils.Size
import tv.freewheel.extension.openmeasurement.FWOMSDKFriendlyObstructionConfiguration

class PrerollPlayAdRunnable(
    private val adView: NbcPrerollAdView, private val openMeasurementEnabled: Boolean,
    private val contentPath: String, private val startMuted: Boolean, private val location: String,
    private val advertising: Advertising?, private val preRollEnabled: Boolean,
    private val experienceCloudId: String
) : Runnable {
    override fun run() {
        val prerollConfig = adView.prerollConfig
        NbcPrerollAdView.logDebug("Initializing Fw AdManager with - " + prerollConfig.fwConfig)
        adView.adManager = AdManager.getInstance(adView.context.applicationContext)
        adView.adManager!!.setNetwork(prerollConfig.fwConfig.networkId)
        adView.fwContext = adView.adManager!!.newContext()
        val controlView = adView.controlView
        // With open measurement on, the ad controls and the Activity's motionLayout view are both
        // registered with the measurement extension as friendly obstructions.
        if (openMeasurementEnabled) {
            adView.fwContext.loadExtension("tv.freewheel.extension.openmeasurement.OpenMeasurementExtension")
            adView.slotObstruction = FWOMSDKFriendlyObstructionConfiguration(
                controlView,
                IConstants.FWFriendlyObstructionPurpose.OTHER, "Ad Controls"
            )
            adView.contentObstruction = FWOMSDKFriendlyObstructionConfiguration(
                (adView.context as Activity).findViewById<View>(
                        R.id.motionLayout
                    ),
                IConstants.FWFriendlyObstructionPurpose.OTHER, "Watch and Read"
            )
            adView.fwContext.addFriendlyObstruction(adView.slotObstruction)
            adView.fwContext.addFriendlyObstruction(adView.contentObstruction)
        }
        adView.fwContext.setActivity(adView.context as Activity)
        adView.fwContext.registerVideoDisplayBase(adView)
        controlView?.setFWContext(adView.fwContext)
        adView.fwConstants = adView.fwContext.constants
        // These are the sizes from the last layout pass, so before the view has been laid out both
        // are 0.
        val width = adView.measuredWidth
        val height = adView.measuredHeight
        val videoSize = Size(width, height)
        // Keeps only the non-empty path segments, so leading, trailing or doubled slashes drop
        // out: "/news//local/" gives [news, local].
        val cleanContentPath: MutableList<String> = ArrayList()
        for (s in contentPath.split("/").toTypedArray()) {
            if (s.isNotEmpty()) cleanContentPath.add(s)
        }
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            playAdCoroutine(
                adView,
                videoSize,
                startMuted,
                location,
                cleanContentPath,
                advertising,
                preRollEnabled,
                experienceCloudId
            )
        }
    }
}

/**
 * Sends the preroll request, or, when the content takes no preroll, releases the ad view so the
 * player goes on to the content. A content without duration is a live stream.
 */
private suspend fun playAdCoroutine(
    adView: NbcPrerollAdView,
    videoSize: Size,
    startMuted: Boolean,
    location: String,
    contentSection: List<String>,
    advertising: Advertising?,
    preRollEnabled: Boolean,
    experienceCloudId: String
) {
    // By this point run() has already built the ad context, but with prerolls off the view is
    // released at once and no request is sent.
    if (!preRollEnabled) {
        adView.release(true)
        return
    }
    if (startMuted) {
        adView.setAdVolume(0f)
    }
    // The opt-out flag is true only when the consent status for group "SPD_BG" is exactly 0, and
    // any other status counts as not opted out.
    val usPrivacyOptOut =
        OTPublishersHeadlessSDK(adView.context).getConsentStatusForGroupId("SPD_BG") == 0
    PlayAdRequest(
        adView,
        videoSize,
        adView.prerollConfig.videoDurationInMs <= 0L,
        location,
        contentSection,
        advertising,
        usPrivacyOptOut,
        experienceCloudId
    ).execute()
}
