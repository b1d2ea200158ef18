/*
 * Gson maps the lowercase JSON strings, such as "xlarge", to these constants; an unknown string
 * reads as null.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The card size an item's attributes ask for.
 */
enum class Size {
    @SerializedName("small") SMALL,
    @SerializedName("medium") MEDIUM,
    @SerializedName("large") LARGE,
    @SerializedName("xlarge") XLARGE
}
