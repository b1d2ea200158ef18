package com.cylara.news.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cylara.news.model.room.DefaultFastGuideItemModel
import kotlinx.coroutines.flow.Flow

@Dao
interface FastGuideItemDao {

    /**
     * An item whose id is already stored replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<DefaultFastGuideItemModel>)

    /**
     * Emits the items still running or to come at timeMillis (epoch milliseconds), earliest start
     * first, and again on every change to the table. The time is fixed when the flow is created.
     */
    @Query("SELECT * FROM FastGuideItem WHERE timeEndInMillis > :timeMillis ORDER BY timeStart ASC")
    fun observeNotEndedBy(timeMillis: Long): Flow<List<DefaultFastGuideItemModel>>

    @Query("DELETE FROM FastGuideItem")
    fun deleteAll()

    /**
     * Removes the items that have ended by timeMillis (epoch milliseconds).
     */
    @Query("DELETE FROM FastGuideItem WHERE timeEndInMillis <= :timeMillis")
    fun deleteEndedBy(timeMillis: Long)
}
