package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A post of type Contest. It has no fields of its own; its CREATOR makes a parcelled Contest come
 * back as a Contest.
 */
open class Contest : Post {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    companion object CREATOR : Parcelable.Creator<Contest> {
        override fun createFromParcel(parcel: Parcel): Contest = Contest(parcel)
        override fun newArray(size: Int): Array<Contest?> = arrayOfNulls(size)
    }
}
