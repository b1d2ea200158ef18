/*
 * Extends Post with playback data: duration values, media addresses, ad and analytics fields, and
 * the live flags. Parcelling appends these fields after Post's. The constructor therefore lets
 * Post read its part first and then reads its own fields in the order writeToParcel writes them.
 * The JSON isLive key lands in a private field that only isLive() exposes. articleUrl is set in
 * code, yet it still survives a parcel round trip.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A post of type Video. Parcelled after Post's fields, in the order writeToParcel writes them.
 */
open class Video : Post {

    /**
     * Length in milliseconds; 0 for a live stream.
     */
    @SerializedName("duration")
    var duration: Long = 0

    @SerializedName("durationInMs")
    var durationInMs: Long = 0

    /**
     * The absolute address of the SMIL document that names the media.
     */
    @SerializedName("smilUrl")
    var smilUrl: String? = null

    @SerializedName("videoUrl")
    var videoUrl: String? = null

    @SerializedName("videoSource")
    var videoSource: String? = null

    @SerializedName("assetId")
    var assetId: String? = null

    @SerializedName("mpxId")
    var mpxId: String? = null

    @SerializedName("siteSectionId")
    var siteSectionId: String? = null

    @SerializedName("sectionPath")
    var sectionPath: String? = null

    @SerializedName("noPreroll")
    var noPreroll: Boolean? = null

    @SerializedName("sensitiveContent")
    var sensitiveContent: String? = null

    @SerializedName("isLiveStream")
    var isLiveStream: Boolean? = null

    @SerializedName("isLive")
    private var live: Boolean? = null

    // Analytics values; the content server does not send them, so they stay null there.
    @SerializedName("rawTitle")
    var rawTitle: String? = null

    @SerializedName("pageUrl")
    var pageUrl: String? = null

    @SerializedName("canonicalUrl")
    var canonicalUrl: String? = null

    @SerializedName("show")
    var show: String? = null

    @SerializedName("event")
    var event: String? = null

    @SerializedName("genre")
    var genre: String? = null

    /**
     * Not read from JSON: the address of the article the video is played in, set by the article
     * screen.
     */
    var articleUrl: String? = null

    /**
     * Used when Gson builds a video; the Long fields start at 0 and the rest start at null.
     */
    constructor() : super()

    /**
     * super(parcel) must run first because Post's fields sit before these in the parcel. Reading
     * one field out of order shifts every field after it.
     */
    constructor(parcel: Parcel) : super(parcel) {
        duration = parcel.readLong()
        durationInMs = parcel.readLong()
        smilUrl = parcel.readString()
        videoUrl = parcel.readString()
        videoSource = parcel.readString()
        assetId = parcel.readString()
        mpxId = parcel.readString()
        siteSectionId = parcel.readString()
        sectionPath = parcel.readString()
        // The three nullable flags were written with writeValue, so readValue with a safe cast
        // brings back null, true or false.
        noPreroll = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        sensitiveContent = parcel.readString()
        isLiveStream = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        live = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        rawTitle = parcel.readString()
        pageUrl = parcel.readString()
        canonicalUrl = parcel.readString()
        show = parcel.readString()
        event = parcel.readString()
        genre = parcel.readString()
        articleUrl = parcel.readString()
    }

    /**
     * Returns the JSON isLive value, or null when the key was absent. isLiveStream is a separate
     * field and is not consulted.
     */
    fun isLive(): Boolean? = live

    /**
     * Returns false for a null title and for an empty title, and true otherwise.
     */
    fun hasTitle(): Boolean = !title.isNullOrEmpty()

    /**
     * Post's fields go first through super, then these, ending with articleUrl. A new field must
     * go at the matching place in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeLong(duration)
        parcel.writeLong(durationInMs)
        parcel.writeString(smilUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(videoSource)
        parcel.writeString(assetId)
        parcel.writeString(mpxId)
        parcel.writeString(siteSectionId)
        parcel.writeString(sectionPath)
        parcel.writeValue(noPreroll)
        parcel.writeString(sensitiveContent)
        parcel.writeValue(isLiveStream)
        parcel.writeValue(live)
        parcel.writeString(rawTitle)
        parcel.writeString(pageUrl)
        parcel.writeString(canonicalUrl)
        parcel.writeString(show)
        parcel.writeString(event)
        parcel.writeString(genre)
        parcel.writeString(articleUrl)
    }

    /**
     * This CREATOR hides Post's, so a parcel that holds a Video is rebuilt as a Video, read in the
     * matching order.
     */
    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video = Video(parcel)
        override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
    }
}
