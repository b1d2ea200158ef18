/*
 * Gson model for an item's byline, with a hand-written Parcelable that writes and reads both
 * nullable strings.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The parcel holds displayName, then name. A null name is written and read back as null.
 */
data class Byline(
    @SerializedName(value = "display_name") val displayName : String?,
    @SerializedName(value = "name") val name : String? = null
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. Swapping either side would put displayName
     * into name.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Byline> {
        override fun createFromParcel(parcel: Parcel): Byline {
            return Byline(parcel)
        }

        override fun newArray(size: Int): Array<Byline?> {
            return arrayOfNulls(size)
        }
    }
}
