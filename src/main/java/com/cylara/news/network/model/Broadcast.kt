package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A live broadcast alert: a post that points at the broadcast. It has no fields of its own; its
 * CREATOR makes a parcelled Broadcast come back as a Broadcast.
 */
open class Broadcast : Post {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    companion object CREATOR : Parcelable.Creator<Broadcast> {
        override fun createFromParcel(parcel: Parcel): Broadcast = Broadcast(parcel)
        override fun newArray(size: Int): Array<Broadcast?> = arrayOfNulls(size)
    }
}
