/*
 * Hosts one Ad Manager banner inside an injected view group, and builds, targets and sends its
 * single ad request. A caller passes the ad settings to setAdConfig and then calls requestAd.
 * requestAd waits until the app config is loaded, chooses an ad unit path and size, and adds
 * consent extras and targeting. It then either waits for a matching Criteo bid or goes straight to
 * sendAdRequest. A lifecycle observer, added once on attach, pauses and resumes the inner view and
 * finally calls destroyAd. After that, adView is null and later requests do nothing.
 */
package com.cylara.news.ui.view

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.criteo.publisher.Criteo
import com.criteo.publisher.model.BannerAdUnit
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.cylara.news.PreferenceStorage
import com.cylara.news.ads.AdListenerDelegate
import com.cylara.news.ads.CriteoAdUnit
import com.cylara.news.config.ConfigUtils
import com.cylara.news.extension.isTablet
import com.cylara.news.network.model.config.DefaultLocation
import com.cylara.news.ui.model.Ads
import com.cylara.news.utils.Global
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
open class NbcAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Hilt_NbcAdView(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Callback contract for ad results; instances are registered through addAdListener and kept in
     * the listener delegate that is set on the inner ad view.
     */
    interface NBCAdListener {
        fun onAdLoaded(adView: NbcAdView)
        fun onAdFailed(adView: NbcAdView)
    }

    companion object {

        /**
         * Passed to the ads SDK as test devices only when test mode is on; the list is built the
         * first time a test-mode request needs it.
         */
        private val testDeviceIds: List<String> by lazy {
            listOf(
                "0381A5A3167E55A877322D4217CA8E60"
            )
        }

        // Prefers the current location's postal code, then the configured default location's.
        fun resolveZipCode(location: DefaultLocation?): String? {
            if (!Global.location?.postalCode.isNullOrEmpty()) {
                return Global.location?.postalCode
            }
            if (!location?.postalCode.isNullOrEmpty()) {
                return location?.postalCode
            }
            // When neither source has a postal code, an empty string comes back rather than null.
            return ""
        }
    }

    @Inject
    lateinit var configUtils: ConfigUtils

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    /**
     * Filled by setAdConfig; requestAd does nothing while this is still null.
     */
    private var adConfig: Ads? = null
    /**
     * Created in init and nulled by destroyAd, so every later operation on it is skipped.
     */
    var adView: AdManagerAdView? = null
        private set
    /**
     * sendAdRequest sets this to true and this class never clears it, so requestAd sends at most
     * one request per view unless a caller resets it.
     */
    var adRequested: Boolean = false
    private var adListenerDelegate: AdListenerDelegate? = null

    /**
     * Stops the observer from being added twice when the view is attached again; destroyAd clears
     * it.
     */
    private var observerAttached = false

    private val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            Timber.d("onPause:")
            adView?.pause()
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            Timber.d("onResume:")
            adView?.resume()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            destroyAd()
        }
    }

    /**
     * The delegate is created first so it can be set as the listener before the ad view becomes
     * this view's only child.
     */
    init {
        adListenerDelegate = AdListenerDelegate(this)
        adView = AdManagerAdView(context).apply {
            adListener = adListenerDelegate!!
        }
        addView(adView)
    }

    /**
     * A listener that is already present is not added again, so repeat calls give no duplicate
     * callbacks; after destroyAd the delegate is null and the call does nothing.
     */
    fun addAdListener(adListener: NBCAdListener) {
        if (adListenerDelegate?.listeners?.contains(adListener) != true) {
            adListenerDelegate?.listeners?.add(adListener)
        }
    }

    fun requestAd() {

        // If any of the three conditions fails, the method returns silently without a request.
        if (configUtils.isConfigLoaded() && !adRequested && adConfig != null) {
            if (preferenceStorage.isTestMode) {
                val requestConfiguration = RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceIds)
                    .build()
                // The request configuration applies to the whole MobileAds SDK, so the test device
                // IDs stay in effect for later requests from any view.
                MobileAds.setRequestConfiguration(requestConfiguration)
            }
            // This local copy shadows the mutable field, so the rest of the method works with one
            // fixed, non-null value.
            val adConfig = adConfig!!

            val builder = AdManagerAdRequest.Builder()

            val adobe = configUtils.getConfig().configurations?.adobe
            val advertising = configUtils.getAdvertising()
            val location =
                configUtils.getConfig().configurations?.weather?.defaultLocation
            var adUnit = advertising?.adUnitPrefix ?: ""
            // Test mode swaps in a fixed sample unit. Otherwise adUnitId is joined to the prefix,
            // and a slash is inserted only when the id has none anywhere. For example, prefix
            // "/123/site" with id "home" gives "/123/site/home", and id "/home" gives the same
            // result.
            adUnit = when {
                preferenceStorage.isTestMode -> if (adConfig.fluidAd) {
                    "/6499/example/APIDemo/Fluid"
                } else {
                    "ca-app-pub-3940256099942544/6300978111"
                }

                adConfig.adUnitId.contains("/") -> adUnit + adConfig.adUnitId
                else -> adUnit + "/" + adConfig.adUnitId
            }

            // Fluid ads use the fluid size. Tablets with an extra-large screen layout use the
            // tablet dimensions, and every other device uses the plain width and height.
            val adSize = if (adConfig.fluidAd) {
                AdSize.FLUID
            } else {
                if (context.isTablet()) {
                    if (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        AdSize(adConfig.widthTablet, adConfig.heightTablet)
                    } else {
                        AdSize(adConfig.width, adConfig.height)
                    }
                } else {
                    AdSize(adConfig.width, adConfig.height)
                }
            }
            // One consent status drives both rdp and the privacy string; any status other than 0
            // takes the unrestricted branch.
            val myUsNat = OTPublishersHeadlessSDK(context)
            val status = myUsNat.getConsentStatusForGroupId("SPD_BG")
            // Restricted data processing is requested when the SPD_BG consent status is 0
            val rdp = if (status == 0) 1 else 0
            val privacyString = if (status == 0) "1YYN" else "1YNN"
            // These extras reach the ad request through the AdMob adapter, together with the
            // stored GPP string and section id.
            val extras = Bundle().apply {
                putInt("rdp", rdp)
                putString("IABUSPrivacy_String", privacyString)
                putString("gpp", preferenceStorage.gppString)
                putString("gpp_sid", preferenceStorage.gppSid)
            }
            Timber.d("Loading Ad - Ad Unit Id = %s, Ad Size = %s", adUnit, adSize)
            // The request is skipped when the adobe config or its station type is null.
            builder.addCustomTargeting("call", adobe?.call?.lowercase() ?: "")
                .addCustomTargeting(
                    "stationtype",
                    adobe?.stationType ?: return
                )
                .addCustomTargeting("station", "ots")
                .addCustomTargeting(
                    "region",
                    advertising?.region?.lowercase()?.replace(" ", "") ?: ""
                )
                .addCustomTargeting("platform", "mobile-apps")
                .addCustomTargeting(
                    "lat",
                    "${Global.location?.latitude ?: location?.latitude ?: 0.0}"
                )
                .addCustomTargeting(
                    "long",
                    "${Global.location?.longitude ?: location?.longitude ?: 0.0}"
                )
                .addCustomTargeting("sponsor", adConfig.sponsorId)
                .addCustomTargeting("source", configUtils.getDomain())
                .addCustomTargeting("sect", adConfig.section.lowercase())
                .addCustomTargeting("sub", adConfig.subsection.lowercase())
                .addCustomTargeting("excl_cat", adConfig.path.lowercase())
                .addCustomTargeting("zipcode", resolveZipCode(location)!!)
                .addCustomTargeting("zc", resolveZipCode(location)!!)
                .addCustomTargeting("iu", adUnit).addCustomTargeting("cont", adConfig.context)
                .addCustomTargeting("tags", adConfig.tag).addNetworkExtrasBundle(
                    AdMobAdapter::class.java,
                    extras
                )

            // A Criteo bid is tried only when the chosen size exactly matches a known Criteo unit
            // other than UNKNOWN. The bid callback sends the request with that one size, and the
            // return below keeps the fallback path from sending a second request.
            CriteoAdUnit.entries.firstOrNull {
                adSize.width == it.size.width && adSize.height == it.size.height
            }?.takeIf {
                it != CriteoAdUnit.UNKNOWN
            }?.let {
                Criteo.getInstance().loadBid(BannerAdUnit(it.type, it.size)) { bid ->
                    Criteo.getInstance().enrichAdObjectWithBid(builder, bid)
                    sendAdRequest(adUnit, builder, adSize)
                }
                return
            }
            // Without a Criteo match, a fluid request also offers the medium rectangle and banner
            // sizes as alternatives.
            val adSizeList = mutableListOf<AdSize>().apply {
                add(adSize)
                if (adSize.isFluid) {
                    add(AdSize.MEDIUM_RECTANGLE)
                    add(AdSize.BANNER)
                }
            }
            sendAdRequest(adUnit, builder, adSizeList = adSizeList.toTypedArray())
        }
    }

    /**
     * The view is marked as requested before loading. The ad unit id is set only when it is still
     * empty, because an ad view accepts its unit id just once.
     */
    fun sendAdRequest(
        adUnitId: String,
        admobBuilder: AdManagerAdRequest.Builder,
        vararg adSizeList: AdSize,
    ) {
        // Does nothing once destroyAd has nulled the view.
        adView?.let {
            adRequested = true

            val adRequest = admobBuilder.build()
            if (it.adUnitId == null) {
                it.adUnitId = adUnitId
            }
            it.setAdSizes(*adSizeList)
            Timber.d("Ad Request - %s", adRequest.customTargeting.toString())
            it.loadAd(adRequest)
        }
    }

    /**
     * Removes the observer, drops the listener delegate, then destroys and detaches the inner
     * view. Because the flag is cleared, a later attach adds the observer again, even though
     * adView stays null.
     */
    fun destroyAd() {
        Timber.d("onDestroy:")
        observerAttached = false
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(lifecycleObserver)
        adListenerDelegate = null
        adView?.destroy()
        removeAllViews()
        adView = null
    }

    /**
     * The observer is added on attach because a view tree lifecycle owner can only be found once
     * the view sits in a hierarchy. If no owner is found, the flag is still set to true.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Timber.d("onAttachedToWindow: - %s", toString())
        if (!observerAttached) {
            findViewTreeLifecycleOwner()?.lifecycle?.addObserver(lifecycleObserver)
            observerAttached = true
        }
    }

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow: - %s", toString())
        super.onDetachedFromWindow()
    }

    /**
     * Only stores the settings; requestAd must be called afterwards to use them. For fluid ads,
     * the inner view is also stretched to the parent's width.
     */
    fun setAdConfig(ads: Ads) {
        adConfig = ads
        if (ads.fluidAd) {
            adView?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            adView?.requestLayout()
        }
    }
}
