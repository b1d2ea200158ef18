/*
 * Room entity for one search: its text and the time it was added.
 */
package com.cylara.news.data.room.model

import androidx.room.Entity

@Entity
data class RecentSearch(val text: String, val addedWhen: Long)
