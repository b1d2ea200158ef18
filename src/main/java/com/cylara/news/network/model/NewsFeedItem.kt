/*
 * Base feed item whose only state is a nullable Kind, set by Gson from the kind field and
 * parcelled as its ordinal.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The base type of the items of a news feed
 */
open class NewsFeedItem() : Parcelable {

    constructor(parcel: Parcel) : this() {
        kind = parcel.readInt().takeIf { it >= 0 }?.let { Kind.values()[it] }
    }

    @SerializedName("kind")
    var kind: Kind? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // -1 marks a null kind; the Parcel constructor turns any negative value back into null.
        parcel.writeInt(kind?.ordinal ?: -1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NewsFeedItem> {
        override fun createFromParcel(parcel: Parcel): NewsFeedItem = NewsFeedItem(parcel)

        override fun newArray(size: Int): Array<NewsFeedItem?> = arrayOfNulls(size)
    }
}
