package com.cylara.news.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.cylara.news.data.room.model.RecentSearch

@Dao
interface RecentSearchDao {

    /**
     * Stores the search (replacing a row with the same text). A new text arriving while three or
     * more are stored first trims the history to the two newest, so at most three remain.
     */
    @Transaction
    fun insert(search: RecentSearch)

    /**
     * Newest first.
     */
    @Query("SELECT * FROM RecentSearch ORDER BY addedWhen DESC")
    fun getAll(): ArrayList<RecentSearch>
}
