/*
 * Builds and submits a FreeWheel preroll ad request on behalf of the ad view. execute first
 * fetches the advertising ID on the IO dispatcher. It then builds the site section and video asset
 * configuration from the view's prerollConfig and adds targeting key-values, including location,
 * device id, app ids, user agent, content sections, measurement fields and privacy strings.
 * Finally it registers the view for the request-complete event and submits with a timeout chosen
 * by network type. The view must already hold prerollConfig, fwConstants and fwContext. Everything
 * after submission happens in the view's run method.
 */
package com.cylara.news.videoplayer.ads

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.webkit.WebView
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.cylara.news.network.model.config.Advertising
import java.io.UnsupportedEncodingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.request.config.AdRequestConfiguration
import tv.freewheel.ad.request.config.CapabilityConfiguration
import tv.freewheel.ad.request.config.KeyValueConfiguration
import tv.freewheel.ad.request.config.SiteSectionConfiguration
import tv.freewheel.ad.request.config.TemporalSlotConfiguration
import tv.freewheel.ad.request.config.VideoAssetConfiguration
import tv.freewheel.ad.request.config.utils.Size

internal class PlayAdRequest(
    private val adView: NbcPrerollAdView,
    private val adPlayerSize: Size,
    private val liveStream: Boolean,
    private val location: String,
    private val contentSection: List<String>,
    private val advertising: Advertising?,
    private val usPrivacyOptOut: Boolean,
    private val experienceCloudId: String,
) {

    @SuppressLint("MissingPermission")
    suspend fun execute() {
        val context = adView.context
        // If the lookup fails in any way, the request goes on with AdvertisingIdInfo.DEFAULT
        // instead of stopping.
        val advertisingIdInfo = withContext(Dispatchers.IO) {
            try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                AdvertisingIdInfo.fromClientInfo(info)
            } catch (e: Exception) {
                Timber.e(e, "Failed to get advertising Information")
                AdvertisingIdInfo.DEFAULT
            }
        }

        val adConfig = adView.prerollConfig
        val adConstants = adView.fwConstants
        val siteSectionConfiguration =
            SiteSectionConfiguration(adConfig.siteSectionId, IConstants.IdType.CUSTOM).apply {
                // The fallback id is set only when advertising config is present.
                advertising?.apply {
                    fallbackId = adFallbackId
                }
            }

        val fwConfig = adConfig.fwConfig
        // Integer division drops the remainder, so 90500 ms becomes 90 s. Zero or negative results
        // fall back to 180 s, and that includes anything under 1000 ms.
        val videoDurationSeconds = adConfig.videoDurationInMs / 1000
        val videoAssetConfiguration = VideoAssetConfiguration(
            adConfig.videoAssetId,
            IConstants.IdType.CUSTOM,
            (if (videoDurationSeconds <= 0L) 180L else videoDurationSeconds).toDouble(),
            IConstants.VideoAssetDurationType.EXACT,
            IConstants.VideoAssetAutoPlayType.ATTENDED
        ).apply {
            networkId = fwConfig.networkId
            // The fallback depends on whether the content has a preroll. Either id is sent as its
            // string form.
            fallbackId = if (adConfig.hasPreroll) {
                fwConfig.fallbackId
            } else {
                fwConfig.noPrerollFallbackId
            }.toString()
        }

        val deliveryType = if (liveStream) "live" else "vod"
        // The profile joins the network id and delivery type. For example, network 123 on a live
        // stream gives "123:nbcu_ots_android_live".
        val requestConfiguration = AdRequestConfiguration(
            fwConfig.serverUrl,
            "${fwConfig.networkId}:nbcu_ots_android_$deliveryType",
            adPlayerSize
        )
        requestConfiguration.apply {
            setSiteSectionConfiguration(siteSectionConfiguration)
            setVideoAssetConfiguration(videoAssetConfiguration)
            adRequestMode =
                if (liveStream) IConstants.RequestMode.LIVE else IConstants.RequestMode.ON_DEMAND
        }

        // Location is sent only when a location permission is granted and a provider or the
        // location mode setting is on. Otherwise ltlg is sent empty.
        val coarse = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        val fine = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        val adLocation =
            if (coarse == PackageManager.PERMISSION_GRANTED || fine == PackageManager.PERMISSION_GRANTED) {
                val locationManager: LocationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val networkEnabled =
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                // Stays 0 if the setting is missing, and 0 counts as location off.
                var locationMode = 0
                try {
                    locationMode = Settings.Secure.getInt(
                        context.contentResolver,
                        Settings.Secure.LOCATION_MODE
                    )
                } catch (e: Settings.SettingNotFoundException) {
                    e.printStackTrace()
                }
                if (gpsEnabled || networkEnabled || locationMode != 0) {
                    location
                } else {
                    ""
                }
            } else {
                ""
            }

        val isLimitAdTracking = advertisingIdInfo.limitAdTracking
        addKeyValue(requestConfiguration, "_fw_is_lat", if (isLimitAdTracking) "1" else "0")
        // The id is prefixed with its type, or sent empty when the lookup produced none.
        addKeyValue(
            requestConfiguration,
            "_fw_did",
            if (advertisingIdInfo.id.isNotEmpty()) {
                "google_advertising_id:" + advertisingIdInfo.id
            } else {
                ""
            }
        )
        addKeyValue(requestConfiguration, "ltlg", adLocation)
        addKeyValue(requestConfiguration, "zipcode", adConfig.zipCode)
        addKeyValue(requestConfiguration, "appStoreId", adConfig.applicationName)
        addKeyValue(requestConfiguration, "_fw_app_bundle", adConfig.playStoreId)
        addKeyValue(requestConfiguration, "sensitivecontent", adConfig.sensitiveContent)


        // The user agent is read from a WebView only once and cached in AdUtils. Creating a
        // WebView requires the main thread, so execute must resume there.
        if (AdUtils.getUserAgent() == null) {
            AdUtils.setUserAgent(WebView(context).settings.userAgentString)
        }

        val userAgent = AdUtils.getUserAgent() ?: ""
        var encodedUserAgent = ""
        try {
            // Percent-encodes the agent so characters such as spaces and slashes pass safely as a
            // key-value.
            encodedUserAgent = Uri.encode(userAgent)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        addKeyValue(requestConfiguration, "_fw_h_user_agent", encodedUserAgent)
        addKeyValue(requestConfiguration, "_fw_nielsen_app_id", adConfig.nielsenAppId)
        addKeyValue(requestConfiguration, "_fw_vcid2", experienceCloudId)

        // Section keys are numbered from 1, so sections [a, b] give content_section1=a and
        // content_section2=b.
        contentSection.forEachIndexed { index, section ->
            addKeyValue(requestConfiguration, "content_section${index+1}", section)
        }

        // With limited ad tracking, all four measurement fields are sent as "none" and the
        // advertising ID is withheld.
        if (isLimitAdTracking) {
            addKeyValue(requestConfiguration, "comscore_device", "none")
            addKeyValue(requestConfiguration, "comscore_did_x", "none")
            addKeyValue(requestConfiguration, "comscore_platform", "none")
            addKeyValue(requestConfiguration, "comscore_impl_type", "none")
        } else {
            addKeyValue(requestConfiguration, "comscore_device", comscoreDevice)
            addKeyValue(requestConfiguration, "comscore_did_x", advertisingIdInfo.id)
            addKeyValue(requestConfiguration, "comscore_platform", "android")
            addKeyValue(requestConfiguration, "comscore_impl_type", "a")
        }

        // Opting out selects the first privacy string. Otherwise the second one is sent.
        addKeyValue(requestConfiguration, "_fw_us_privacy", if (usPrivacyOptOut) "1YYN" else "1YNN")

        // Each GPP key is added only when fwConfig has a value for it.
        fwConfig.gppConsentStr?.let { gppConsentStr ->
            addKeyValue(requestConfiguration, "gpp", gppConsentStr)
        }

        fwConfig.gppSID?.let { gppSID ->
            addKeyValue(requestConfiguration, "gpp_sid", gppSID)
        }

        // Logs every key-value pair as key=value lines, after all of them have been added.
        val formatter: (KeyValueConfiguration) -> CharSequence = { "${it.key}=${it.value}" }
        val fwKeyValues = requestConfiguration.keyValueConfigurations
        Timber.d("FwRequestKeyValue: %s", fwKeyValues.joinToString("\n", transform = formatter))

        // Enable Video View Recording
        requestConfiguration.addCapabilityConfiguration(
            CapabilityConfiguration(
                adConstants.CAPABILITY_RECORD_VIDEO_VIEW(),
                IConstants.CapabilityStatus.ON
            )
        )

        // Only live streams declare an explicit preroll slot at time 0.0. On-demand requests add
        // no slot here.
        if (liveStream) {
            requestConfiguration.addSlotConfiguration(
                TemporalSlotConfiguration("preroll", "preroll", 0.0)
            )
        }

        // Must run before submitting, so the completion event reaches the view's run method with a
        // fresh impression flag. release removes this listener.
        adView.apply {
            adImpressed = false
            fwContext.addEventListener(fwConstants.EVENT_REQUEST_COMPLETE(), this)
        }

        val cm = adView.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // Wi-Fi uses its own timeout. Mobile, any other network type and no network all fall back
        // to the cellular timeout.
        val isWifi = activeNetwork != null && activeNetwork.isConnected
                && activeNetwork.type == ConnectivityManager.TYPE_WIFI
        val isMobile = activeNetwork != null && activeNetwork.isConnected
                && activeNetwork.type == ConnectivityManager.TYPE_MOBILE
        val requestTimeout =
            if (isWifi) adConfig.requestTimeoutWifi else adConfig.requestTimeoutMobileCellular
        adView.fwContext.submitRequestWithConfiguration(requestConfiguration, requestTimeout)

        // REQUESTED is reported right after submitting, not when the response arrives.
        adView.listener?.onPreRollStateChanged(PreRollState.REQUESTED)
    }

    private val comscoreDevice: String
        get() = Build.MODEL

    /**
     * Null values are sent as empty strings, so every key is always present in the request.
     */
    private fun addKeyValue(configuration: AdRequestConfiguration, key: String, value: String?) {
        configuration.addKeyValueConfiguration(KeyValueConfiguration(key, value ?: ""))
    }
}
