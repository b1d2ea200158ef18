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
     * Emits the items still running or to come at the time id (epoch milliseconds), earliest start
     * first, and again on every change to the table. The time is fixed when the flow is created.
     */
    @Query("SELECT * FROM FastGuideItem WHERE timeEndInMillis > :id ORDER BY timeStart ASC")
    fun observeById(id: Long): Flow<List<DefaultFastGuideItemModel>>

    @Query("DELETE FROM FastGuideItem")
    fun deleteAll()

    /**
     * Removes the items that have ended by the time id (epoch milliseconds).
     */
    @Query("DELETE FROM FastGuideItem WHERE timeEndInMillis <= :id")
    fun deleteById(id: Long)
}
