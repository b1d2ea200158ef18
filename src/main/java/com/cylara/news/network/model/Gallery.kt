/*
 * Carries a gallery post's slides and section name on top of Post's fields. The parcel constructor
 * reads them back in the same order that writeToParcel writes them.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A post of type Gallery. Parcelled after Post's fields: slides, then sectionName.
 */
open class Gallery : Post {

    @SerializedName("slides")
    var slides: ArrayList<Slide>? = null

    @SerializedName("sectionName")
    var sectionName: String? = null

    constructor() : super()

    /**
     * Reads must follow the super call and match the write order, or every later field shifts.
     */
    constructor(parcel: Parcel) : super(parcel) {
        slides = parcel.createTypedArrayList(Slide.CREATOR)
        sectionName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // A null list is written as a marker that createTypedArrayList turns back into null.
        parcel.writeTypedList(slides)
        parcel.writeString(sectionName)
    }

    /**
     * Makes a parcelled Gallery come back as a Gallery rather than as its base type.
     */
    companion object CREATOR : Parcelable.Creator<Gallery> {
        override fun createFromParcel(parcel: Parcel): Gallery = Gallery(parcel)
        override fun newArray(size: Int): Array<Gallery?> = arrayOfNulls(size)
    }
}
