package com.cylara.news.data.room.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow

@Dao
interface FastGuideItemDao {

    /**
     * Insertion and lookup are typed as raw wildcards, so callers get no element type from this
     * interface.
     */
    fun insertAll(items: ArrayList<*>)

    fun observeById(id: Long): Flow<*>

    fun deleteAll()

    fun deleteById(id: Long)
}
