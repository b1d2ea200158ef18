/*
 * Holds one feed story as Gson reads it from JSON and lets it travel between Android components in
 * a Parcel. Gson fills the annotated fields, while isFirst is set in code. The Parcel constructor
 * and writeToParcel form one contract: NewsFeedItem's part goes first, then Post's fields in one
 * fixed order, then any subclass's fields. Adding a field therefore means adding it at the same
 * place in both methods. Nested objects go through writeParcelable, which records each object's
 * class, so reading picks the matching creator.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A story in a feed; contests, videos, galleries and link-outs are posts too.
 *
 * Parcelled after NewsFeedItem's kind: the Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and a subclass writes and reads its own fields after these.
 */
open class Post : NewsFeedItem {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("contentId")
    var contentId: String? = null

    /**
     * The id the content endpoint takes.
     */
    @SerializedName("networkObjectId")
    var networkObjectId: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("summary")
    var summary: String? = null

    /**
     * The absolute web address of the story.
     */
    @SerializedName("url")
    var url: String? = null

    @SerializedName("shareUrl")
    var shareUrl: String? = null

    @SerializedName("permalink")
    var permalink: String? = null

    /**
     * The web path of the story, without the host.
     */
    @SerializedName("path")
    var path: String? = null

    /**
     * The app deep link of the story.
     */
    @SerializedName("link")
    var link: String? = null

    /**
     * The section's display name.
     */
    @SerializedName("section")
    var section: String? = null

    @SerializedName("date")
    var date: DateInfo? = null

    @SerializedName("publishedDate")
    var publishedDate: DateInfo? = null

    @SerializedName("modifiedDate")
    var modifiedPublishDate: DateInfo? = null

    @SerializedName("featuredImage")
    var featuredImage: FeaturedImage? = null

    @SerializedName("eyebrow")
    var eyebrow: Eyebrow? = null

    @SerializedName("bylines")
    var bylines: List<Byline>? = null

    @SerializedName("attributes")
    var attributes: Attributes? = null

    @SerializedName("tags")
    var tags: List<String>? = null

    @SerializedName("categories")
    var categories: List<String>? = null

    @SerializedName("topics")
    var topics: List<String>? = null

    @SerializedName("leadVideo")
    var leadVideo: Video? = null

    @SerializedName("sponsor")
    var sponsor: Sponsor? = null

    // Analytics values; the content server does not send them, so they stay null there.
    @SerializedName("contentName")
    var contentName: String? = null

    @SerializedName("source")
    var source: String? = null

    @SerializedName("marketOriginality")
    var marketOriginality: String? = null

    @SerializedName("localId")
    var localId: String? = null

    @SerializedName("nationalized")
    var nationalized: Boolean? = null

    @SerializedName("collections")
    var collections: List<String>? = null

    @SerializedName("league")
    var league: String? = null

    @SerializedName("sport")
    var sport: String? = null

    @SerializedName("team")
    var team: String? = null

    /**
     * Not read from JSON: set by the pager on the first post of the first page.
     */
    var isFirst: Boolean = false

    /**
     * Used by Gson and by code that builds posts; every field starts null and isFirst starts
     * false.
     */
    constructor() : super()

    /**
     * Reads back exactly what writeToParcel wrote, one field at a time. A single read out of step
     * shifts every later field, so this order must mirror writeToParcel line for line.
     */
    constructor(parcel: Parcel) : super(parcel) {
        id = parcel.readString()
        contentId = parcel.readString()
        networkObjectId = parcel.readString()
        title = parcel.readString()
        summary = parcel.readString()
        url = parcel.readString()
        shareUrl = parcel.readString()
        permalink = parcel.readString()
        path = parcel.readString()
        link = parcel.readString()
        section = parcel.readString()
        // readParcelable returns null where writeParcelable wrote null, so an absent date stays
        // absent after a round trip.
        date = parcel.readParcelable(DateInfo::class.java.classLoader)
        publishedDate = parcel.readParcelable(DateInfo::class.java.classLoader)
        modifiedPublishDate = parcel.readParcelable(DateInfo::class.java.classLoader)
        featuredImage = parcel.readParcelable(FeaturedImage::class.java.classLoader)
        eyebrow = parcel.readParcelable(Eyebrow::class.java.classLoader)
        // createTypedArrayList gives null for a list written as null, and otherwise a new list of
        // Byline objects.
        bylines = parcel.createTypedArrayList(Byline.CREATOR)
        attributes = parcel.readParcelable(Attributes::class.java.classLoader)
        tags = parcel.createStringArrayList()
        categories = parcel.createStringArrayList()
        topics = parcel.createStringArrayList()
        // The class name written with leadVideo selects the creator, so a subclass of Video comes
        // back with its own fields.
        leadVideo = parcel.readParcelable(Video::class.java.classLoader)
        sponsor = parcel.readParcelable(Sponsor::class.java.classLoader)
        contentName = parcel.readString()
        source = parcel.readString()
        marketOriginality = parcel.readString()
        localId = parcel.readString()
        // readValue returns Any?, and the safe cast yields a Boolean? that keeps null, true and
        // false apart.
        nationalized = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        collections = parcel.createStringArrayList()
        league = parcel.readString()
        sport = parcel.readString()
        team = parcel.readString()
        // The flag is one byte: any nonzero byte reads as true, matching the 1 or 0 written at the
        // end of writeToParcel.
        isFirst = parcel.readByte() != 0.toByte()
    }

    /**
     * The superclass writes first, so NewsFeedItem's data leads the parcel. A subclass calls this
     * method before it appends its own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeString(contentId)
        parcel.writeString(networkObjectId)
        parcel.writeString(title)
        parcel.writeString(summary)
        parcel.writeString(url)
        parcel.writeString(shareUrl)
        parcel.writeString(permalink)
        parcel.writeString(path)
        parcel.writeString(link)
        parcel.writeString(section)
        parcel.writeParcelable(date, flags)
        parcel.writeParcelable(publishedDate, flags)
        parcel.writeParcelable(modifiedPublishDate, flags)
        parcel.writeParcelable(featuredImage, flags)
        parcel.writeParcelable(eyebrow, flags)
        // writeTypedList stores each Byline without its class name, which is why the reader passes
        // Byline.CREATOR directly.
        parcel.writeTypedList(bylines)
        parcel.writeParcelable(attributes, flags)
        parcel.writeStringList(tags)
        parcel.writeStringList(categories)
        parcel.writeStringList(topics)
        parcel.writeParcelable(leadVideo, flags)
        parcel.writeParcelable(sponsor, flags)
        parcel.writeString(contentName)
        parcel.writeString(source)
        parcel.writeString(marketOriginality)
        parcel.writeString(localId)
        // writeValue keeps a null Boolean, and readValue gives it back as null.
        parcel.writeValue(nationalized)
        parcel.writeStringList(collections)
        parcel.writeString(league)
        parcel.writeString(sport)
        parcel.writeString(team)
        // isFirst is written last, as a byte; a subclass's fields follow it in the parcel.
        parcel.writeByte(if (isFirst) 1 else 0)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up
     * to rebuild a Post. Video declares its own.
     */
    companion object CREATOR : Parcelable.Creator<Post> {
        override fun createFromParcel(parcel: Parcel): Post = Post(parcel)
        override fun newArray(size: Int): Array<Post?> = arrayOfNulls(size)
    }
}
