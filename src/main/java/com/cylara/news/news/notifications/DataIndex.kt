/*
 * Pairs a Tag with its row view type; the adapter treats type 1 as a category row.
 */
package com.cylara.news.news.notifications

import com.cylara.news.data.room.model.Tag

data class DataIndex(val type: Int, val tag: Tag) {
}
