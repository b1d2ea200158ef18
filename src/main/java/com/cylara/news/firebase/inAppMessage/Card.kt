package com.cylara.news.firebase.inAppMessage

import android.os.Parcel
import android.os.Parcelable

data class Card(
    val title :String,
    val subject :String,
    val primaryAction :String,
    val secondaryAction :String
): Parcelable {

    /**
     * No file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Field order must match createFromParcel. Null strings read back as empty, so a round trip
     * never yields null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subject)
        parcel.writeString(primaryAction)
        parcel.writeString(secondaryAction)
    }

    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            return Card(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
    }
}
