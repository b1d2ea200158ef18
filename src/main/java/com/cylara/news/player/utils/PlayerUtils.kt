package com.cylara.news.player.utils

import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import javax.inject.Inject

class PlayerUtils @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    private val configUtils: ConfigUtils
) {
    // Manual user override from preferences (-1: not set, 1: on, anything else: off)
    fun isAutoPlayEnabled(): Boolean {
        // Continuous play is disabled if first launch doesnt have config loaded
        return when (preferenceStorage.getAutoPlaySetting()) {
            -1 -> {
                // Default to config flag value if available, otherwise false
                if (configUtils.isConfigLoaded()) {
                    // A missing feature-flag block or android value counts as disabled.
                    configUtils.getConfig().featureFlags?.videoAutoPlay?.android ?: false
                } else {
                    // Before config is loaded there is no flag to read, so autoplay stays off
                    // until the user sets the preference.
                    false
                }
            }
            // An explicit user choice always overrides the config flag.
            1 -> true
            else -> false
        }
    }

    private var cachedFlagValue: Boolean? = null
}
