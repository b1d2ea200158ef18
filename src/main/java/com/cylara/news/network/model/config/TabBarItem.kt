/*
 * Gson-mapped, parcelable tab bar entry with a title, uri, endpoint and optional top navigation
 * items; title and uri are private, so only the getters expose them.
 */
package com.cylara.news.network.model.config

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TabBarItem(@SerializedName("title") private val title: String?,
                      @SerializedName("uri") private val uri: String?,
                      @SerializedName("endpoint") val endpoint: String?,
                      @SerializedName("topNav") val topNav: ArrayList<TopNavItem>?
) : Parcelable {
    /**
     * Explicit getter is needed because the title property is private.
     */
    fun getTitle(): String? {
        return this.title
    }

    fun getUri(): String? {
        return this.uri
    }


}
