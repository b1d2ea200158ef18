package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A feed item of type MeetTheTeam: a titled row of the station's people.
 */
open class MeetTheTeam : NewsFeedItem() {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("authors")
    var authors: List<Author>? = null
}
