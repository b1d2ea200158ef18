/*
 * Holds one news story as a list item: the text, media, sponsorship and link fields shown in a
 * story row. It can be rebuilt from an optional network `Post`. The derived properties and
 * functions turn those fields into `View` visibility constants, icon resources and link
 * categories, and compute them on each call from the current mutable values. Parcelable support
 * writes every field in a fixed order and reads it back in that same order. Any change to the
 * field list has to be made in the primary constructor, the `Parcel` constructor and
 * `writeToParcel` together.
 */
package com.cylara.news.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View

import com.cylara.news.extension.getNetworkId
import com.cylara.news.network.model.Post
import com.cylara.news.ui.atom.LeadMediaType
import com.cylara.news.ui.model.ListItemModel
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Every parameter has a default, so `Article()` gives an empty item: blank strings, zero numbers,
 * false flags, empty lists and a null `post`.
 */
data class Article constructor(
    val post: Post? = null,
    override var layoutId: Int = -1,
    var title: String = "",
    var summary: String = "",
    var subtitle: String = "",
    var timeStamp: String = "",
    var eyebrow: String = "",
    var thumbnailImage: String = "",
    var imageUrl: String = "",
    var url: String = "",
    var id: Int = 0,
    var type: String = "",
    var urlParam: String = "",
    var isDeescalating: Boolean = false,
    var eyebrowBackground: Int = 0,
    var eyebrowColor: Int = 0,
    var isEyeBrowClickable: Boolean = false,
    var kind: String = "",
    var leadVideoUri: String = "",
    var tagUri: String = "",
    var state: String = "",
    var size: String = "",
    var length: Long = 0L,
    var isLiveStream: Boolean = false,
    var networkObjectID: String = "",
    var syndicateId: String = "",
    var isSponsored: Boolean = false,
    var sponsorName: String = "",
    var brandingLogo: String = "",
    var bylineDisplayNames: List<String> = listOf(),
    var publishDateString: String = "",
    var updatedDateString: String = "",
    var dartPixelUrl: String = "",
    var credit: String = "",
    var caption: String = "",
    var path: String = "",
    var tags: String = "",
    var collections: String = "",
    var actionName: String = "",
    var categories: List<String> = listOf(),
    var isFirstPost: Boolean = false,
    var label: String = "",
    var breakingNewsText: String = "",
    var breakingNewsBg: Int = 0,
    var endOfDay: String = "",
) : ListItemModel, Parcelable {
    // Returns 3 for every `Article`, whatever `layoutId` holds.
    override val itemType: Int
        get() = 3

    // Arguments are positional, so each read must match the primary constructor's parameter order
    // and the write order in `writeToParcel`; one misplaced read shifts every later field. Null
    // strings and null lists read back as "" and an empty list.
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Post::class.java.classLoader),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createStringArrayList() ?: listOf(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createStringArrayList() ?: listOf(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    // These getters show a view only for non-empty text. A value set to "" after binding gives
    // GONE on the next read.
    val subtitleVisibility: Int
        get() = if (subtitle.isNotEmpty()) View.VISIBLE else View.GONE

    val timeStampVisibility: Int
        get() = if (timeStamp.isNotEmpty()) View.VISIBLE else View.GONE

    val titleVisibility: Int
        get() = if (title.isNotEmpty()) View.VISIBLE else View.GONE

    /**
     * The breaking-news label shows only when there is a label text.
     */
    val breakingNewsVisibility: Int
        get() = if (breakingNewsText.isNotEmpty()) View.VISIBLE else View.GONE

    fun summaryVisibility(): Int = if (summary.isNotEmpty()) View.VISIBLE else View.GONE

    fun labelVisibility(): Int = if (label.isNotEmpty()) View.VISIBLE else View.GONE

    /**
     * The image shows only when the story has one.
     */
    fun imageVisibility(): Int = if (imageUrl.isNotEmpty()) View.VISIBLE else View.GONE

    // The test is an exact, case-sensitive match, so only a `kind` of "LINKOUT" hides the view.
    val linkoutVisibility: Int
        get() = if (kind == "LINKOUT") View.GONE else View.VISIBLE

    // Live streams and zero lengths hide the duration. `formatDuration` reads `length` as
    // milliseconds: 125000 gives 2 and 5, shown as "2:05", and 3725000 also gives "2:05" because
    // whole hours are dropped.
    val playDurationVisibility: Int
        get() = if (!isLiveStream && length != 0L) View.VISIBLE else View.GONE

    // A deescalating item hides its eyebrow even when the eyebrow text is present.
    val eyebrowVisibility: Int
        get() = if (eyebrow.isNotEmpty() && !isDeescalating) View.VISIBLE else View.GONE

    // Shows the tag only when all three hold: there is a tag URI, the state is not
    // "BREAKING_WITH_EYEBROW", and the item is not sponsored.
    fun shouldShowTag(): Boolean {
        val isBreakingWithEyebrow = state == "BREAKING_WITH_EYEBROW"
        return tagUri.isNotEmpty() && !isBreakingWithEyebrow && !isSponsored
    }

    // Returns false when `post`, its lead video or the URL is null, as well as when the URL is
    // empty.
    fun hasLeadVideo(): Boolean = post?.leadVideo?.url?.isNotEmpty() == true

    // A sponsored item with a sponsor name uses the formatted string resource, which needs the
    // view's context. A sponsored item with no name falls back to the plain `timeStamp`.
    fun getDisplayTimeStamp(view: View): String = if (isSponsored && sponsorName.isNotEmpty())
        view.context.resources.getString(R.string.sponsored_timeStamp, sponsorName)
    else
        timeStamp

    // `openInApp` being null counts as not opening in the app. With `kind` "POST" and
    // `externalLink` true, this function and `isPostFlagged` never both return true.
    fun isExternalLink(): Boolean {
        return (kind == "LINKOUT" || kind == "POST") &&
                (post?.attributes?.externalLink == true) && (post?.attributes?.openInApp != true)
    }

    // Covers only `kind` "POST" with `externalLink` and `openInApp` both true, so a "LINKOUT" item
    // is never flagged.
    fun isPostFlagged(): Boolean {
        return (kind == "POST") && (post?.attributes?.externalLink == true) &&
                (post?.attributes?.openInApp == true)
    }

    // `networkObjectID` is consulted only when `syndicateId` is empty.
    val syndicateOrNetworkId: String
        get() = syndicateId.ifEmpty {
            networkObjectID.getNetworkId()
        }

    // The branches are checked in order. A "VIDEO" or "GALLERY" kind wins even when `leadVideoUri`
    // is set, so only other kinds reach the lead-video check.
    val iconResId: Int
        get() = when {
            kind == "VIDEO" -> {
                R.drawable.ic_video
            }
            kind == "GALLERY" -> {
                R.drawable.ic_gallery
            }
            leadVideoUri.isNotEmpty() -> {
                R.drawable.ic_article_video
            }
            else -> {
                R.drawable.ic_article
            }
        }

    // A lead video counts only for "POST" or "CONTEST". A "VIDEO" kind with a `leadVideoUri` still
    // gives `NONE`.
    val leadMediaType: LeadMediaType
        get() = if ((kind == "POST" || kind == "CONTEST") && leadVideoUri.isNotEmpty()) {
            LeadMediaType.VIDEO
        } else {
            LeadMediaType.NONE
        }

    // Formats the length in milliseconds as minutes:seconds.
    fun formatDuration(): String = String.format("%d:%02d",
        (length / (1000 * 60)) % 60,
        (length / 1000) % 60)

    // Returns 0 because no file descriptors are written to the parcel.
    override fun describeContents(): Int = 0

    // This write order is the contract the `Parcel` constructor reads back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A null `post` can be written here and is read back as null.
            writeParcelable(post, flags)
            writeInt(layoutId)
            writeString(title)
            writeString(summary)
            writeString(subtitle)
            writeString(timeStamp)
            writeString(eyebrow)
            writeString(thumbnailImage)
            writeString(imageUrl)
            writeString(url)
            writeInt(id)
            writeString(type)
            writeString(urlParam)
            // Booleans are written as one byte, 1 or 0; the reader treats any non-zero byte as
            // true.
            writeByte(if (isDeescalating) 1 else 0)
            writeInt(eyebrowBackground)
            writeInt(eyebrowColor)
            writeByte(if (isEyeBrowClickable) 1 else 0)
            writeString(kind)
            writeString(leadVideoUri)
            writeString(tagUri)
            writeString(state)
            writeString(size)
            writeLong(length)
            writeByte(if (isLiveStream) 1 else 0)
            writeString(networkObjectID)
            writeString(syndicateId)
            writeByte(if (isSponsored) 1 else 0)
            writeString(sponsorName)
            writeString(brandingLogo)
            // String lists are written with `writeStringList` so that `createStringArrayList` can
            // rebuild them on read.
            writeStringList(bylineDisplayNames)
            writeString(publishDateString)
            writeString(updatedDateString)
            writeString(dartPixelUrl)
            writeString(credit)
            writeString(caption)
            writeString(path)
            writeString(tags)
            writeString(collections)
            writeString(actionName)
            writeStringList(categories)
            writeByte(if (isFirstPost) 1 else 0)
            writeString(label)
            writeString(breakingNewsText)
            writeInt(breakingNewsBg)
            writeString(endOfDay)
        }
    }

    // Android looks for a static `CREATOR` field to unparcel the class, which is why the companion
    // object has this name.
    companion object CREATOR : Parcelable.Creator<Article> {
        override fun createFromParcel(parcel: Parcel): Article {
            return Article(parcel)
        }

        /**
         * The array is returned with null slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<Article?> {
            return arrayOfNulls(size)
        }
    }
}
