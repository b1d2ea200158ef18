/*
 * Holds the player screen's per-video state. updateVideo builds a VideoConfig, with its preroll ad
 * settings, once per asset and clears the saved playback keys. getSmilContent rewrites a stream
 * URL's query with device, app, consent and advertising-ID values and posts the result through
 * smilContent. That work runs in viewModelScope, switching to Dispatchers.IO only for the
 * advertising ID lookup, and each new request cancels the one before it. updateVideo must run
 * before video or videoConfig is read, since both are lateinit.
 */
package com.cylara.news.player

import android.app.Application
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import com.cylara.news.network.model.Video
import com.cylara.news.player.FwConfigProvider.FwEnvironment
import com.cylara.news.utils.MarketUtils
import com.cylara.news.videoplayer.VideoConfig
import com.cylara.news.videoplayer.ads.AdvertisingIdInfo
import com.cylara.news.videoplayer.ads.PrerollConfig
import com.cylara.news.videoplayer.smil.SmilContent
import com.cylara.news.videoplayer.smil.Video as SmilVideo
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URI
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilt-injected view model whose savedState keeps playback keys that updateVideo clears whenever a
 * different asset is loaded.
 */
@UnstableApi
@HiltViewModel
class PlayerFragmentViewModel @Inject constructor(
    private val application: Application,
    private val configUtils: ConfigUtils,
    private val preferenceStorage: PreferenceStorage,
    private val savedState: SavedStateHandle
) : ViewModel() {

    var autoPausedTime: Long? = null

    /**
     * Set only by updateVideo; reading it earlier throws UninitializedPropertyAccessException, and
     * the same holds for videoConfig.
     */
    lateinit var video: Video
    lateinit var videoConfig: VideoConfig

    /**
     * Receives each rewritten result through postValue from getSmilContent's coroutine, so
     * observers get it on the main thread.
     */
    val smilContent = MutableLiveData<SmilContent>()
    private var smilJob: Job? = null

    fun updateVideo(v: Video, nielsenAppId: String?) {
        // State is rebuilt only on the first call or when the asset ID differs, so calling again
        // with the same asset keeps the saved position and the existing config. Two videos whose
        // assetId are both null count as the same asset.
        if (!this::video.isInitialized || v.assetId != video.assetId) {
            savedState["track-selection"] = null
            savedState["auto-pause"] = false
            savedState["start-item-idx"] = C.INDEX_UNSET
            savedState["start-posi"] = C.TIME_UNSET
            video = v

            // Missing strings become empty, and the ad request timeouts fall back to 5.0 on Wi-Fi
            // and 15.0 on mobile when no advertising config is present. Preroll is enabled only
            // when noPreroll is explicitly false, so a null value counts as disabled.
            val prerollConfig = PrerollConfig(
                video.siteSectionId ?: "",
                video.assetId ?: "",
                video.durationInMs,
                video.noPreroll == false,
                configUtils.getConfig().configurations?.weather?.defaultLocation?.postalCode.toString(),
                configUtils.getComscoreApplicationName(),
                application.packageName,
                video.sensitiveContent ?: "",
                configUtils.getAdvertising()?.requestTimeoutWifi?.toDouble() ?: 5.0,
                configUtils.getAdvertising()?.requestTimeoutMobile?.toDouble() ?: 15.0,
                nielsenAppId ?: "",
                FwConfigProvider.getConfig(
                    fwEnvironment =  if (preferenceStorage.isDevEnvironment) FwEnvironment.DEV else FwEnvironment.PROD,
                    defaultNetworkId = configUtils.getAdvertising()?.adFallbackId ?: "",
                    gppConsent = preferenceStorage.gppString,
                    gppSid = preferenceStorage.gppSid
                )
            )

            // Landscape is allowed only on non-tablet devices. privacyOptOut is true when the
            // consent SDK reports status 0 for the group ID.
            videoConfig = VideoConfig(
                contentId = video.contentId?.toIntOrNull(),
                networkObjectId = video.networkObjectId,
                title = video.title ?: "",
                publishedDate = video.publishedDate?.value ?: "",
                isLiveStream = video.isLiveStream == true,
                smilUrl = video.smilUrl ?: "",
                shareUrl = video.shareUrl ?: "",
                supportsLandscape = !MarketUtils.isTabletDevice(),
                adConfig = prerollConfig,
                privacyOptOut = OTPublishersHeadlessSDK(application).getConsentStatusForGroupId("SPD_BG") == 0,
                path = video.path ?: "",
                m3u8Url = null
            )
        }

    }

    fun getSmilContent(
        width: Int,
        height: Int,
        appVersion: String?,
        siteUrl: String?,
        originalUrl: String?,
    ) {
        // A call for another video cancels the one still running, so only the latest content is
        // delivered.
        smilJob?.cancel()
        smilJob = viewModelScope.launch {
            val newSmilContent = createSmilContent(
                originalUrl,
                getReplacementsMap(width, height, appVersion, siteUrl)
            )

            Timber.d(
                "Original Url - $originalUrl, Replaced Url = ${newSmilContent.video?.url.orEmpty()}"
            )
            smilContent.postValue(newSmilContent)
        }
    }

    private fun createSmilContent(
        originalUrl: String?,
        replacementsMap: Map<String, String?>
    ):SmilContent {
        val smilContent = SmilContent()

        val video = SmilVideo()

        // Rebuilds the query, substituting known ad parameters from the replacements map
        video.url = originalUrl?.let { URI(it) }?.let { uri ->
            val query = uri.query
            if (query == null) {
                originalUrl
            } else {

                val builder = query
                    .split("&")
                    .fold(StringBuilder()) { acc, param ->
                        val paramPair = param.split("=")
                        // For example, with appVersion 5.1 the pair "ads.appVersion=1.0" becomes
                        // "ads.appVersion=5.1". Keys absent from the map, or mapped to null, keep
                        // their value, and a parameter without '=' gets an empty value.
                        val key = paramPair[0]
                        val value = paramPair.getOrNull(1) ?: ""

                        // ads.csid is never taken from the map; only the PLATFORM token inside its
                        // value is swapped, so "PLATFORM_news" becomes "mobileandroid_news".
                        if (key == "ads.csid")
                            acc.append("$key=${value.replace("PLATFORM","mobileandroid")}&")
                        else
                            acc.append("$key=${replacementsMap[key] ?: value}&")


                        acc
                    }

                // Drops the trailing '&' that every appended parameter leaves behind.
                if (builder.isNotEmpty()) {
                    builder.deleteCharAt(builder.lastIndex)
                }

                URI(uri.scheme, uri.authority, uri.path, builder.toString(), uri.fragment)
                    .toString()
            }
        }
        smilContent.video = video
        return smilContent
    }

    private suspend fun getReplacementsMap(
        width: Int,
        height: Int,
        appVersion: String?,
        siteUrl: String?
    ): Map<String, String?> {
        val googlePlayUrl = "https://play.google.com/store/apps/details?id=${application.packageName}"
        // The same consent check that sets privacyOptOut in updateVideo chooses between the two
        // privacy strings here.
        val usPrivacy = if (OTPublishersHeadlessSDK(application).getConsentStatusForGroupId("SPD_BG") == 0) "1YYN" else "1YNN"
        val deviceType = if (MarketUtils.isTabletDevice()) "5-tablet" else "4-phone"

        // getAdvertisingIdInfo blocks, so it runs on the IO dispatcher. Any exception falls back
        // to AdvertisingIdInfo.DEFAULT, so the map is still built.
        val advertisingIdInfo = withContext(Dispatchers.IO) {
            try {
                AdvertisingIdInfo.fromClientInfo(AdvertisingIdClient.getAdvertisingIdInfo(application))
            } catch (exception: Exception) {
                Timber.e(exception, "Failed to get advertising Information")
                AdvertisingIdInfo.DEFAULT
            }
        }

        // Keys must match the query parameter names exactly, because createSmilContent looks them
        // up verbatim.
        return mapOf(
            "ads.appName" to configUtils.getComscoreApplicationName(),
            "ads.appVersion" to appVersion,
            "ads.xumo_ifaType" to "aaid",
            "ads.xumo_ifa" to advertisingIdInfo.id,
            "ads._fw_app_bundle" to application.packageName,
            "ads._fw_app_store_url" to googlePlayUrl.encodedUrl(),
            "ads._fw_devicetype" to deviceType,
            "ads._fw_deviceMake" to Build.MANUFACTURER,
            "ads._fw_device_model" to Build.MODEL,
            "ads._fw_is_lat" to if (advertisingIdInfo.limitAdTracking) "1" else "0",
            "ads._fw_player_width" to width.toString(),
            "ads._fw_player_height" to height.toString(),
            "ads._fw_site_page" to (siteUrl ?: "").encodedUrl(),
            "ads._fw_us_privacy" to usPrivacy
        )
    }

    /**
     * Encodes twice, so "a b" becomes "a+b" and then "a%2Bb".
     */
    private fun String?.encodedUrl() = URLEncoder.encode(URLEncoder.encode(this, "UTF-8"), "UTF-8")
}
