/*
 * Describes one top navigation entry that Gson fills from JSON or that is rebuilt from a Parcel.
 * The property initializers read title, uri and endpoint from the parcel in that order, and
 * writeToParcel writes them in the same order, so both sides must change together. equals,
 * hashCode and toString are written by hand over those three fields, as a data class would
 * generate them.
 */
package com.cylara.news.network.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TopNavItem(parcel: Parcel) : Parcelable {
    @SerializedName("title")
    val title: String? = parcel.readString()
    val titleText: String?
        get() = this?.title
    @SerializedName("uri")
    val uri: String? = parcel.readString()
    val uriString: String?
        get() = this?.uri
    @SerializedName("endpoint")
    val endpoint: String? = parcel.readString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(uri)
        parcel.writeString(endpoint)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopNavItem) return false
        if (title != other.title) return false
        if (uri != other.uri) return false
        if (endpoint != other.endpoint) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 mix, with a null field counting as 0, so items that are
        // equal under equals share a hash.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (endpoint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TopNavItem(title=$title, uri=$uri, endpoint=$endpoint)"
    }

    companion object CREATOR : Parcelable.Creator<TopNavItem> {
        override fun createFromParcel(source: Parcel): TopNavItem {
            return TopNavItem(source)
        }

        override fun newArray(size: Int): Array<TopNavItem?> {
            return arrayOfNulls(size)
        }
    }

}
