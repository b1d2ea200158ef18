/*
 * Defines the callback through which a selected tag is delivered.
 */
package com.cylara.news.news.notifications

import com.cylara.news.data.room.model.Tag

interface TagListener {
    fun onTagSelected(tag: Tag)
}
