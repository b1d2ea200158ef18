package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The meta data about the content in the modules or the containers of a
 * module
 */
data class Meta(

    @SerializedName("id") private val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("taxonomy") private val taxonomy: String? = null,
    @SerializedName("networkObjectID") private val networkObjectID: String? = null,
    @SerializedName("slug") private val slug: String? = null,
    @SerializedName("uri") private val uri: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("path") val path: String? = null,
    @SerializedName("attributes") private val attributes: Attributes? = null,
    @SerializedName("sponsor")
    val sponsor: Sponsor? = null,
    @SerializedName("section") val section: String? = null,
    @SerializedName("subsection") val subSection: String? = null,
    @SerializedName("subsubsection") private val subSubSection: String? = null,
    var context: String
)
