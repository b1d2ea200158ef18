/*
 * Checks, through ConnectivityManager, whether the device's current default network declares
 * internet capability.
 */
package com.cylara.news.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {

    /**
     * True when the active network offers internet access. It says nothing about whether the
     * network really reaches the internet (no validation check), and it needs
     * ACCESS_NETWORK_STATE.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        // A missing service, or one of another type, yields false through the safe cast instead of
        // throwing.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // activeNetwork is null when there is no default network, for example in airplane mode
        // with wifi off.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
