/*
 * Shared delete that keeps only the rows whose text is among the N newest by addedWhen, with N
 * bound by the caller.
 */
package com.cylara.news.data.room.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class RecentSearchTrimStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "DELETE FROM RecentSearch where text NOT IN (SELECT text from RecentSearch ORDER BY addedWhen DESC LIMIT ?)"
}
