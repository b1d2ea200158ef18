package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A post of type Linkout. It has no fields of its own; its CREATOR makes a parcelled Linkout come
 * back as a Linkout.
 */
open class Linkout : Post {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    companion object CREATOR : Parcelable.Creator<Linkout> {
        override fun createFromParcel(parcel: Parcel): Linkout = Linkout(parcel)
        override fun newArray(size: Int): Array<Linkout?> = arrayOfNulls(size)
    }
}
