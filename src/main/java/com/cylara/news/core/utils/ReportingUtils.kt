/*
 * Builds labelled one-line strings about the device, the OS, the stored user id, the config
 * domain, location and network. Each string sits behind its own Lazy, so a caller computes only
 * the lines it reads through value.
 */
package com.cylara.news.core.utils

import android.content.Context
import android.os.Build
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import com.cylara.news.extension.hasLocationAccess
import com.cylara.news.utils.NetworkUtils

/**
 * Diagnostic lines for a feedback e-mail, one fact per line. Each is computed on first read and
 * then kept, so a line read later still shows the state of that first read.
 */
class ReportingUtils(
    private val context: Context,
    private val preferenceStorage: PreferenceStorage,
    private val configUtils: ConfigUtils
) {

    /**
     * Manufacturer and model come from Build constants, so this line is the same however late it
     * is first read.
     */
    val deviceInfo: Lazy<String> = lazy {
        "Device: ${Build.MANUFACTURER} ${Build.MODEL}"
    }

    /**
     * Shows both the release name and the numeric API level.
     */
    val osInfo: Lazy<String> = lazy {
        "OS: Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
    }

    // A device that has not been assigned an id yet reports an empty id.
    val userInfo: Lazy<String> = lazy {
        "User: ${preferenceStorage.uniqueDeviceId.orEmpty()}"
    }

    // Before the config has loaded the domain is empty.
    val configInfo: Lazy<String> = lazy {
        "Config: ${configUtils.getDomain()}"
    }

    // "on" needs a location permission and location services turned on.
    val locationInfo: Lazy<String> = lazy {
        "Location: ${if (context.hasLocationAccess()) "on" else "off"}"
    }

    /**
     * Reports connected or offline as NetworkUtils sees it at the first read.
     */
    val networkInfo: Lazy<String> = lazy {
        "Network: ${if (NetworkUtils.isNetworkAvailable(context)) "connected" else "offline"}"
    }
}
