/*
 * Bundles a nullable content id, article and branch URL so that together they can pass between
 * Android components as a Parcelable.
 */
package com.cylara.news.news.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.cylara.news.model.Article

data class ContentOrArticle(val contentId: String?, val article: Article?, val branchUrl: String?) : Parcelable {
    /**
     * The fields are read in the same order that writeToParcel writes them, so changing one order
     * without the other misreads the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(Article::class.java.classLoader),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeParcelable(article, flags)
        parcel.writeString(branchUrl)
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentOrArticle> {
        override fun createFromParcel(parcel: Parcel): ContentOrArticle {
            return ContentOrArticle(parcel)
        }

        override fun newArray(size: Int): Array<ContentOrArticle?> {
            return arrayOfNulls(size)
        }
    }
}
