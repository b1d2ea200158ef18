/*
 * Gson maps "breaking" and "breaking_with_eyebrow" to these constants; any other string reads as
 * null.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The display state an item's attributes give it.
 */
enum class State {
    @SerializedName("breaking") BREAKING,
    @SerializedName("breaking_with_eyebrow") BREAKING_WITH_EYEBROW
}
