/*
 * Gson-mapped holder for a gracenoteUrl string plus Asset and Configs blocks, all private and
 * nullable.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class Tve(@SerializedName("gracenoteUrl") private var gracenoteUrl: String?,
               @SerializedName("assets") private var asset: Asset?,
               @SerializedName("configs") private var configs: Configs?){
}
