/*
 * Holds the four text fields of an in-app card and makes them Parcelable, writing and reading them
 * in one fixed order.
 */
package com.cylara.news.firebase.inAppMessage

import android.os.Parcel
import android.os.Parcelable

data class Card(
    @JvmField val title :String,
    @JvmField val subtitle :String,
    @JvmField val primaryButtonText :String,
    @JvmField val secondaryButtonText :String
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(primaryButtonText)
        parcel.writeString(secondaryButtonText)
    }

    companion object CREATOR : Parcelable.Creator<Card> {
        /**
         * Reads fields in the order writeToParcel writes them. A null string read back becomes
         * empty, so every field stays non-null.
         */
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
