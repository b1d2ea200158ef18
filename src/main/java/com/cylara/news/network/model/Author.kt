package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A feed item of type Author: one person of a MeetTheTeam row, with the page it links to.
 */
open class Author : NewsFeedItem() {
    @SerializedName("name")
    var name: String? = null

    /**
     * The person's role, e.g. "Chief Meteorologist".
     */
    @SerializedName("title")
    var title: String? = null

    @SerializedName("image")
    var image: AuthorImage? = null

    @SerializedName("link")
    var link: String? = null

    /**
     * Says how link opens (see Attributes.isWebLinkoutIntegrated and isWebLinkoutExternal).
     */
    @SerializedName("attributes")
    var attributes: Attributes? = null
}
