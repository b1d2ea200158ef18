/*
 * Slide record parsed by Gson and passed between Android components with hand-written Parcelable
 * code; the parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Slide(@SerializedName("id") private val id: Int?, @SerializedName("caption") val caption: String?, @SerializedName("type") private val type: String?, @SerializedName("thumbnail_url") val thumbnailUrl: String?, @SerializedName("credit") val credit: String?, @SerializedName("url") val url: String?) :
    Parcelable {

    /**
     * Reads id through readValue so a null Int survives the round trip, then reads the five
     * strings in declaration order.
     */
    constructor(parcel: Parcel) : this(parcel.readValue(Int::class.java.classLoader) as? Int, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(caption)
        parcel.writeString(type)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(credit)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR to rebuild Slide objects from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Slide> {
        override fun createFromParcel(parcel: Parcel): Slide {
            return Slide(parcel)
        }

        override fun newArray(size: Int): Array<Slide?> {
            return arrayOfNulls(size)
        }
    }
}
