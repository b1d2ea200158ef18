/*
 * Method a gathers publisher details and a device map of make, model, connection type, screen
 * size, orientation, country, languages and session length, dropping every null entry. It then
 * adds user and privacy values and one slot per requested ad unit, and builds the request from
 * them. The request goes to the listener's a field before the network call. On a response, every
 * returned slot is stamped with one shared receive time and listener.b is called; any Exception
 * goes to listener.a instead.
 */
package com.criteo.publisher.network

import android.graphics.Point
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.criteo.publisher.CdbCallListener
import com.criteo.publisher.Clock
import com.criteo.publisher.SafeRunnable
import com.criteo.publisher.context.ConnectionTypeFetcher.ConnectionType
import com.criteo.publisher.context.ContextData
import com.criteo.publisher.context.ContextProvider
import com.criteo.publisher.model.CacheAdUnit
import com.criteo.publisher.model.CdbRegs
import com.criteo.publisher.model.CdbRequest
import com.criteo.publisher.model.CdbRequestFactory
import com.criteo.publisher.model.CdbRequestSlot
import com.criteo.publisher.model.CdbResponse
import com.criteo.publisher.model.Publisher
import com.criteo.publisher.model.User
import com.criteo.publisher.util.AdUnitType
import java.util.LinkedHashMap
import java.util.concurrent.ExecutionException

/**
 * Builds one bid request covering every ad unit in requestedAdUnits, sends it, and reports the
 * outcome to listener.
 */
class CdbCall(
    @JvmField val api: PubSdkApi,
    @JvmField val requestFactory: CdbRequestFactory,
    @JvmField val clock: Clock,
    @JvmField val requestedAdUnits: MutableList<CacheAdUnit>,
    @JvmField val contextData: ContextData,
    @JvmField val listener: CdbCallListener
) : SafeRunnable() {

    /**
     * InterruptedException and ExecutionException come from the blocking get calls for user data
     * and user agent. They escape before the request is sent and never reach listener.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun a() {
        val publisherExt = CdbRequestFactory.a(contextData.getData())
        val publisher = Publisher(requestFactory.a.packageName, requestFactory.b, publisherExt)

        val contextProvider = requestFactory.i
        val manufacturer = Build.MANUFACTURER
        // A value of "unknown" becomes null here, so the key is left out of the device data.
        val makePair = Pair("device.make", if (manufacturer == "unknown") null else manufacturer)
        val model = Build.MODEL
        val modelPair = Pair("device.model", if (model == "unknown") null else model)

        val connectionTypeFetcher = contextProvider.b
        val fetcherContext = connectionTypeFetcher.a
        val connectivityManager = fetcherContext.getSystemService("connectivity") as? ConnectivityManager
        val connectionType: ConnectionType? = if (connectivityManager != null) {
            try {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                val networkType = activeNetworkInfo?.type
                // The code treats network type 9 as wired, 1 as Wi-Fi and 0 as cellular, graded by
                // subtype. With no active network, networkType is null and the result is null.
                if (networkType == 9) {
                    ConnectionType.WIRED
                } else if (networkType == 1) {
                    ConnectionType.WIFI
                } else if (networkType == 0) {
                    // Sorts subtypes into generations: 13 gives 4G, 20 gives 5G, and any value not
                    // listed, such as 0, gives CELLULAR_UNKNOWN.
                    when (activeNetworkInfo!!.subtype) {
                        1, 2, 4, 7, 11, 16 -> ConnectionType.CELLULAR_2G
                        3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> ConnectionType.CELLULAR_3G
                        13, 18, 19 -> ConnectionType.CELLULAR_4G
                        20 -> ConnectionType.CELLULAR_5G
                        else -> ConnectionType.CELLULAR_UNKNOWN
                    }
                } else {
                    null
                }
            } catch (error: LinkageError) {
                // A LinkageError from the older calls switches to NetworkCapabilities, which uses
                // transport 3 for wired, 1 for Wi-Fi and 0 for cellular.
                connectionTypeFetcher.b.a("Deprecated way to get connection type is not available, fallback on new API", error)
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities == null) {
                    null
                } else if (networkCapabilities.hasTransport(3)) {
                    ConnectionType.WIRED
                } else if (networkCapabilities.hasTransport(1)) {
                    ConnectionType.WIFI
                } else if (networkCapabilities.hasTransport(0)) {
                    val telephonyManager = fetcherContext.getSystemService("phone") as? TelephonyManager
                    // The data network type is read only when READ_PHONE_STATE is granted (0 means
                    // granted). Without it, cellular is reported as unknown.
                    if (telephonyManager != null &&
                        ContextCompat.checkSelfPermission(fetcherContext, "android.permission.READ_PHONE_STATE") == 0
                    ) {
                        when (telephonyManager.dataNetworkType) {
                            1, 2, 4, 7, 11, 16 -> ConnectionType.CELLULAR_2G
                            3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> ConnectionType.CELLULAR_3G
                            13, 18, 19 -> ConnectionType.CELLULAR_4G
                            20 -> ConnectionType.CELLULAR_5G
                            else -> ConnectionType.CELLULAR_UNKNOWN
                        }
                    } else {
                        ConnectionType.CELLULAR_UNKNOWN
                    }
                } else {
                    null
                }
            }
        } else {
            null
        }
        // A null connection type gives a null value, and that key is dropped later.
        val connectionTypePair = Pair("device.contype", connectionType?.openRtbValue)

        val providerContext = contextProvider.a
        val widthPoint = Point()
        (providerContext.getSystemService("window") as WindowManager).defaultDisplay.getRealSize(widthPoint)
        val widthPair = Pair("device.w", widthPoint.x)
        val heightPoint = Point()
        (providerContext.getSystemService("window") as WindowManager).defaultDisplay.getRealSize(heightPoint)
        val heightPair = Pair("device.h", heightPoint.y)

        val screenSize = contextProvider.c.b.a()
        // Width equal to height counts as landscape: 1080 x 1920 gives Portrait, and 1000 x 1000
        // gives Landscape.
        val orientation = if (screenSize.width < screenSize.height) 1 else 2
        val orientationName = when (orientation) {
            1 -> "Portrait"
            2 -> "Landscape"
            else -> null
        }
        val orientationPair = Pair("data.orientation", orientationName)

        val countries = ArrayList<String>()
        for (locale in ContextProvider.a()) {
            val country = locale.country
            if (country.isNotBlank()) {
                countries.add(country)
            }
        }
        // Only the first non-blank country among the locales is sent. If none is found, the value
        // is null and dropped.
        val countryPair = Pair("user.geo.country", countries.firstOrNull())

        val languages = ArrayList<String>()
        for (locale in ContextProvider.a()) {
            val language = locale.language
            if (language.isNotBlank()) {
                languages.add(language)
            }
        }
        // distinct keeps first-seen order, so en, fr, en becomes [en, fr]. An empty list becomes
        // null, so the key is omitted.
        val inputLanguages = languages.distinct().takeIf { it.isNotEmpty() }
        val languagePair = Pair("data.inputLanguage", inputLanguages)

        val session = contextProvider.d
        // The elapsed difference is divided by 1000 and truncated, so 65500 becomes 65.
        val sessionDuration = ((session.a.a() - session.c) / 1000).toInt()
        val sessionDurationPair = Pair("data.sessionDuration", sessionDuration)

        val deviceMap = mapOf(
            makePair,
            modelPair,
            connectionTypePair,
            widthPair,
            heightPair,
            orientationPair,
            countryPair,
            languagePair,
            sessionDurationPair
        )
        val deviceData = LinkedHashMap<String, Any>()
        // mapOf keeps insertion order. Copying only non-null values makes every key with a null
        // value disappear from the request.
        for ((key, value) in deviceMap) {
            if (value != null) {
                deviceData[key] = value
            }
        }

        val userData = requestFactory.j.a.get()
        val userExt = CdbRequestFactory.a(deviceData, userData.getData())
        val deviceId = requestFactory.d.b()
        val privacyUtil = requestFactory.e
        // Stored empty strings become null, so an unset value is sent as absent, not as "".
        val usPrivacy = privacyUtil.b.a("IABUSPrivacy_String", "").takeIf { it.isNotEmpty() }
        val usPrivacyOptout = privacyUtil.b.a("USPrivacy_Optout", "").takeIf { it.isNotEmpty() }
        val user = User(deviceId, usPrivacy, usPrivacyOptout, userExt)

        val idGenerator = requestFactory.f
        val requestId = idGenerator.a()
        val profileId = requestFactory.h.b().profileId
        val gdprData = privacyUtil.d.a()

        val slots = ArrayList<CdbRequestSlot>()
        for (adUnit in requestedAdUnits) {
            // Besides the one call for the request id, each slot gets its own call to
            // idGenerator.a.
            val impressionId = idGenerator.a()
            val placementId = adUnit.b
            val adUnitType = adUnit.c
            val size = adUnit.a
            // Each flag is true only for its matching ad unit type and null otherwise, never
            // false.
            val isNative: Boolean? = if (adUnitType == AdUnitType.CRITEO_CUSTOM_NATIVE) true else null
            val isInterstitial: Boolean? = if (adUnitType == AdUnitType.CRITEO_INTERSTITIAL) true else null
            val isRewarded: Boolean? = if (adUnitType == AdUnitType.CRITEO_REWARDED) true else null
            val sizes = listOf(size.formattedSize)
            slots.add(CdbRequestSlot(impressionId, placementId, isNative, isInterstitial, isRewarded, sizes))
        }

        val coppa = privacyUtil.e
        // regs exists only when a coppa value is set.
        val regs = if (coppa == null) null else CdbRegs(coppa)

        val request = CdbRequest(requestId, publisher, user, "5.0.0", profileId, gdprData, slots, regs)
        val userAgent = requestFactory.c.a().get()
        // The listener's a field receives the request before sending, so it still runs when the
        // call then fails.
        listener.a.a(request)

        try {
            val response: CdbResponse = api.a(request, userAgent)
            // One timestamp is taken after the response and shared by every returned slot.
            val responseTimeMillis = clock.a()
            for (slot in response.a) {
                slot.m = responseTimeMillis
            }
            listener.b(request, response)
        } catch (exception: Exception) {
            listener.a(request, exception)
        }
    }

}
