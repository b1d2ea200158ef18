package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * What a feed item is. The ordinal goes into parcels (see NewsFeedItem), so new constants go at
 * the end.
 */
enum class Kind {
    @SerializedName("breaking") BREAKING,
    @SerializedName("broadcast") BROADCAST,
    @SerializedName("post") POST,
    @SerializedName("video") VIDEO,
    @SerializedName("gallery") GALLERY,
    @SerializedName("liveEvents") LIVE_EVENTS,
    @SerializedName("header") HEADER,
    @SerializedName("meetTheTeam") MEET_THE_TEAM,
    @SerializedName("text") TEXT,
    @SerializedName("fast") FAST,
    @SerializedName("fast-available-on") FAST_AVAILABLE_ON,
    @SerializedName("contest") CONTEST,
    @SerializedName("linkout") LINKOUT,
    @SerializedName("module") MODULE,
    @SerializedName("video-carousel") VIDEO_CAROUSEL,
    @SerializedName("schedule") SCHEDULE
}
