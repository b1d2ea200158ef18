package com.cylara.news.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import com.cylara.news.data.room.model.Tag

@Dao
interface TagDao {
    fun insertAll(tags: ArrayList<Tag>)

    fun insert(tag: Tag)

    fun getAll(): ArrayList<Tag>

    fun getEnabledTags(): ArrayList<Tag>

    /**
     * Emits the tag list again whenever the table changes while observed.
     */
    fun observeTags(): LiveData<List<Tag>>

    /**
     * Null when no tag is selected.
     */
    fun getSelectedTag(): Tag?

    fun getTagById(id: Int): Tag

}
