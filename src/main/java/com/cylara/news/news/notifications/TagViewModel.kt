package com.cylara.news.news.notifications

import androidx.databinding.BaseObservable
import com.cylara.news.data.room.model.Tag

/**
 * Observable holder for data binding. The tag is null until a row is bound; category rows have no
 * listener.
 */
class TagViewModel(val listener: TagListener?) : BaseObservable() {
    var tag: Tag? = null

    fun updateTag(tag: Tag) {
        this.tag = tag
    }
}
