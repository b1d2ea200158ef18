/*
 * Gson target pairing a module id with a map from string keys to feed item lists under items.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class ScoreModule(
    @SerializedName("id")
    private var id: Int = 0,

    @SerializedName("items")
    private var transferHolder: Map<String, List<NewsFeedItem>>? = null
) : BaseRSNModel()
