/*
 * Holds only the id that Gson reads. The class is open, so other picker types can extend it.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A team picker of the navigation; teams are pickers too.
 */
open class TeamPicker {
    @SerializedName("id")
    val id: String? = null
}
