/*
 * Gson wrapper whose items key holds the list of score modules.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class ScoreModuleArray (

    @SerializedName("items")
    private var scoreHolder: List<ScoreModule>? = null
)
