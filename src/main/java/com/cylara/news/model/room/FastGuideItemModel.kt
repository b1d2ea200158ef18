/*
 * Parcelable contract for a guide item: its id, title, chapter link, start and duration, plus
 * derived start text, remaining time and progress.
 */
package com.cylara.news.model.room

import android.os.Parcelable

interface FastGuideItemModel : Parcelable {
    val chapterPosition: Int
    val formattedTimeStart: String
    val timeStart: Long
    val chapterSid: Long
    val remainingMillis: Int
    val progress: Float
    val duration: Int
    val id: String
    val title: String
}
