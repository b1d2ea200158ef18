/*
 * Pairs an optional text form with an optional Date for a live event's time, read by Gson and
 * parcelled through a hand-written Parceler.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class LiveEventTime(
    @SerializedName("string") val string: String?,
    @SerializedName("date") val date: Date?,
) : Parcelable {

    /**
     * Mixes in date before string, and each null counts as 0, so it agrees with the generated
     * equals over the same two fields.
     */
    override fun hashCode(): Int = (date?.hashCode() ?: 0) * 31 + (string?.hashCode() ?: 0)

    override fun toString(): String = "LiveEventTime(date=$date, string=$string)"

    // The parcel holds the date before the string
    companion object : Parceler<LiveEventTime> {
        override fun LiveEventTime.write(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(date)
            parcel.writeString(string)
        }

        override fun create(parcel: Parcel): LiveEventTime {
            // Reads date then string, the same order write uses; changing only one side would swap
            // the two slots.
            val date = parcel.readSerializable() as Date?
            val string = parcel.readString()
            return LiveEventTime(string, date)
        }
    }
}
