/*
 * Gson model of an item's display flags, sizes and states, with a hand-written Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order with matching
 * calls. Enums travel as ordinals, and nullable booleans travel through writeValue so that null
 * survives. The two helper methods classify a web link-out as shown in an in-app view or opened
 * externally.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Attributes (
    @SerializedName("size")
    var size : Size?,
    @SerializedName("deescalating_alert")
    val deescalatingAlert : Boolean,
    @SerializedName("show_ad")
    val showAd : Boolean,
    @SerializedName("iframe")
    val iFrame : String?,
    @SerializedName("state")
    var state : State?,
    @SerializedName("showLargeCard")
    val showLargeCard : Boolean?,
    @SerializedName("webLinkout")
    val webLinkout : Boolean?,
    @SerializedName("integratedWebView")
    val integratedWebView : Boolean?,
    @SerializedName("height")
    val height : Int,
    @SerializedName("width")
    val width : Int,
    @SerializedName("heightTablet")
    val heightTablet : Int,
    @SerializedName("widthTablet")
    val widthTablet : Int,
    @SerializedName("fluidAd")
    val fluidAd : Boolean,
    @SerializedName("showEyebrow")
    val showEyebrow : Boolean,
    @SerializedName("externalLink")
    val externalLink : Boolean?,
    @SerializedName("openInApp")
    val openInApp : Boolean?,
    @SerializedName("isLiveStream")
    val isLiveStream : Boolean?,
    @SerializedName("isButton")
    val isButton : Boolean?
) : Parcelable {
    /**
     * Each read mirrors the matching write in writeToParcel. fluidAd and showEyebrow were written
     * with writeValue, so they are read back with readValue and cast to a non-null Boolean.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it >= 0 }?.let { Size.values()[it] },
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readInt().takeIf { it >= 0 }?.let { State.values()[it] },
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null enum is stored as -1 and read back as null, so a null size round-trips instead of
        // failing an ordinal lookup.
        parcel.writeInt(size?.ordinal ?: -1)
        parcel.writeByte(if (deescalatingAlert) 1 else 0)
        parcel.writeByte(if (showAd) 1 else 0)
        parcel.writeString(iFrame)
        parcel.writeInt(state?.ordinal ?: -1)
        parcel.writeValue(showLargeCard)
        parcel.writeValue(webLinkout)
        parcel.writeValue(integratedWebView)
        parcel.writeInt(height)
        parcel.writeInt(width)
        parcel.writeInt(heightTablet)
        parcel.writeInt(widthTablet)
        parcel.writeValue(fluidAd)
        parcel.writeValue(showEyebrow)
        parcel.writeValue(externalLink)
        parcel.writeValue(openInApp)
        parcel.writeValue(isLiveStream)
        parcel.writeValue(isButton)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only an explicit true in both flags counts, so a null from missing JSON keys means not
     * integrated.
     */
    fun isWebLinkoutIntegrated () : Boolean {
        return webLinkout == true && integratedWebView == true
    }

    /**
     * For example, webLinkout true with integratedWebView null or false is external. If webLinkout
     * is not true, both helpers return false.
     */
    fun isWebLinkoutExternal () : Boolean {

        return webLinkout == true && integratedWebView != true }

    companion object CREATOR : Parcelable.Creator<Attributes> {
        override fun createFromParcel(parcel: Parcel): Attributes {
            return Attributes(parcel)
        }

        override fun newArray(size: Int): Array<Attributes?> {
            return arrayOfNulls(size)
        }
    }
}
