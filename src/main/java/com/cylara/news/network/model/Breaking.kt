package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A breaking-news alert: a post with the kind of alert it is. Parcelled after Post's fields:
 * breakingType, uri, tagUri.
 */
open class Breaking : Post {

    /**
     * A BreakingType name (BREAKING, EXCLUSIVE, ...).
     */
    @SerializedName("breakingType")
    var breakingType: String? = null

    /**
     * The deep link the alert opens.
     */
    @SerializedName("uri")
    var uri: String? = null

    /**
     * The deep link of the alert's tag: a section (term), a story (content) or the watch tab.
     */
    @SerializedName("tagUri")
    var tagUri: String? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        breakingType = parcel.readString()
        uri = parcel.readString()
        tagUri = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(breakingType)
        parcel.writeString(uri)
        parcel.writeString(tagUri)
    }

    companion object CREATOR : Parcelable.Creator<Breaking> {
        override fun createFromParcel(parcel: Parcel): Breaking = Breaking(parcel)
        override fun newArray(size: Int): Array<Breaking?> = arrayOfNulls(size)
    }
}
