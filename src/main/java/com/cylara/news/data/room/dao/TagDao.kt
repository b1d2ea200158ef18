package com.cylara.news.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cylara.news.data.room.model.Tag

@Dao
interface TagDao {
    /**
     * A tag whose id is already stored replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(tags: ArrayList<Tag>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tag: Tag)

    @Query("SELECT * FROM Tag")
    fun getAll(): ArrayList<Tag>

    @Query("SELECT * FROM Tag WHERE enabled = 1")
    fun getEnabledTags(): ArrayList<Tag>

    /**
     * Emits the tag list again whenever the table changes while observed.
     */
    @Query("SELECT * FROM Tag")
    fun observeTags(): LiveData<List<Tag>>

    /**
     * The "weather" tag, which carries the station alerts choice. Null when no tag is selected.
     */
    @Query("SELECT * FROM Tag WHERE name = 'weather' LIMIT 1")
    fun getSelectedTag(): Tag?

    /**
     * Throws IllegalStateException when no tag has this id.
     */
    @Query("SELECT * FROM Tag WHERE id = :id")
    fun getTagById(id: Int): Tag

}
