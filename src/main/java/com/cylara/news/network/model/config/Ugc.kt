package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.model.Endpoints

/**
 * @property partitionID Partition ID
 * @property endpoints  Ugc endpoint
 */
data class Ugc(
    @SerializedName("partitionID")
    private var partitionID: String?,
    @SerializedName("endpoints")
    private var endpoints: Endpoints?
)
