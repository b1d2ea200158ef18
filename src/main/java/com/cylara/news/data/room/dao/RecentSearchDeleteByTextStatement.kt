/*
 * Shared statement that deletes every RecentSearch row whose text equals the bound value.
 */
package com.cylara.news.data.room.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class RecentSearchDeleteByTextStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "DELETE FROM RecentSearch WHERE text = ?"
}
