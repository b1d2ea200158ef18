/*
 * Gives read access to fields of the latest stored config, with fallbacks. The init block collects
 * observeConfig on the Default dispatcher and caches each non-null value. Until the first one
 * arrives, isConfigLoaded is false and the getters return their defaults (null, empty string, 0,
 * false, or a 300-second TTL). getConfig is the exception: it reads the lateinit field directly.
 * The URL getters fill format strings taken from the config using String.format.
 */
package com.cylara.news.config

import android.content.Context
import com.cylara.news.network.model.config.Config
import com.cylara.news.network.model.config.Team
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale

class ConfigUtils(configDataStore: IConfigDataStore, val context: Context) {

    /**
     * This is set only by the observer, so a null emission keeps the previous config.
     */
    private lateinit var config: Config

    init {
        // Keep the latest stored config in the background
        CoroutineScope(Dispatchers.Default).launch {
            configDataStore.observeConfig().collectLatest {
                if(it != null) {
                    config = it
                }
            }
        }


    }

    /**
     * This becomes true once the first non-null config has been collected.
     */
    fun isConfigLoaded() = ::config.isInitialized

    fun getAdvertising() = if (isConfigLoaded()) getConfig().configurations?.advertising else null

    fun getAdobeId() =
        if (isConfigLoaded()) getConfig().configurations?.adobe?.id ?: "" else ""

    fun getComscoreApplicationName() = if (isConfigLoaded()) getConfig().configurations?.comscoreApplicationName ?: "" else ""

    /**
     * Reading this before the first config arrives throws UninitializedPropertyAccessException;
     * the other getters check isConfigLoaded first.
     */
    fun getConfig(): Config = this.config

    /**
     * The TTL is in seconds and is converted to milliseconds: a ttl of 60 gives 60000, and a
     * missing ttl gives 300000.
     */
    fun getCacheTtlMillis() = (if (isConfigLoaded()) getConfig().configurations?.cache?.ttl
        ?: 300 else 300) * 1000

    fun isContinuousPlayEnabled() = if (isConfigLoaded()) getConfig().featureFlags?.videoContinuousPlay?.android ?: false else false

    fun getDomain() = if (isConfigLoaded()) getConfig().configurations?.domain ?: "" else ""

    /**
     * The format gets the lowercased Adobe id and then the path; a missing format or config yields
     * an empty string.
     */
    fun getAssetUrl(path: String) = if (!isConfigLoaded()) "" else String.format(
        getConfig().configurations?.assets?.assetUrlFormat ?: "", getAdobeId().lowercase(
            Locale.getDefault()), path)

    fun getNavigationItems() =
         if (isConfigLoaded()) getConfig().configurations?.navigation?.tabBarItems else null

    /**
     * Picker order is kept, and each picker id takes the first team with the same id; pickers
     * without a team are skipped. For example, pickers [b, a] with teams [a, b] give [b, a].
     */
    fun getTeamsForPickers(): ArrayList<Team> {

        val pickers = if (isConfigLoaded()) {
            getConfig().configurations?.navigation?.teamPickers
        } else {
            null
        }
        val array = ArrayList<Team>()
        pickers?.forEach { picker ->
            val teams = if (isConfigLoaded()) getConfig().configurations?.teams else null
            teams?.firstOrNull { it.id == picker.id }?.let {
                array.add(it)
            }
        }

        return array
    }

    fun getCacheTimeout() = if (isConfigLoaded()) getConfig().configurations?.cache?.timeout ?: 0 else 0

    /**
     * The device id fills the endpoint's first format slot; the result is null when there is no
     * config or no subscription endpoint.
     */
    fun getSubscriptionUrl(deviceId: String): String? =
        if (isConfigLoaded()) getConfig().configurations?.endpoints?.subscription?.let { String.format(it, deviceId) } else null

    fun getWeatherUrl(lat: Double, long: Double): String {
        // Latitude and longitude share one slot, so 40.7 and -74.0 become "40.7,-74.0".
        return if (isConfigLoaded()) String.format(getConfig().configurations?.weather?.dataEndpoint ?: "", "$lat,$long") else ""
    }

    fun getThemedAssetUrl(path: String, isDarkMode: Boolean): String? {
        if (!isConfigLoaded()) return null
        // The theme ("dark" or "light") fills the first slot and the path fills the second.
        return getConfig().configurations?.assets?.themedAssetUrlFormat?.let { assetUrlFormat ->
            String.format(assetUrlFormat, if (isDarkMode) "dark" else "light", path)
        }
    }

    companion object
}
