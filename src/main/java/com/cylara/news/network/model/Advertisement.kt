package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A feed item of type Advertisement: a place for a box ad. Its attributes give the ad's sizes
 * (width, height, widthTablet, heightTablet) and whether it is fluid.
 */
open class Advertisement : NewsFeedItem() {
    @SerializedName("attributes")
    val attributes: Attributes? = null
}
