package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * The app config: the site's configurations and its feature flags.
 */
data class Config(
    @SerializedName("configurations")
    val configurations: Configurations?,

    @SerializedName("featureFlags")
    val featureFlags: FeatureFlags?
)
