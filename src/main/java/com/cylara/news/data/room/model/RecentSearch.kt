package com.cylara.news.data.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are listed and trimmed by addedWhen. Built with the names query and timestampMs, which are
 * stored in the text and addedWhen columns; readers use text and addedWhen.
 */
@Entity
data class RecentSearch(
    @PrimaryKey
    @ColumnInfo(name = "text")
    val query: String,
    @ColumnInfo(name = "addedWhen")
    val timestampMs: Long,
) {
    val text: String get() = query
    val addedWhen: Long get() = timestampMs
}
