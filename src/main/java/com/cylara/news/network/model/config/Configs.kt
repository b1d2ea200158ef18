package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Only one of the two environment blocks is expected in use; either may be absent, so both are
 * nullable.
 */
data class Configs(
    // Site config separated into staging and production
    @SerializedName("prod")
    private val prod: ConfigValues?,

    @SerializedName("stage")
    private val stage: ConfigValues?
)
