/*
 * Room insertion adapter for RecentSearch. It binds text to placeholder 1 and addedWhen to
 * placeholder 2 of an INSERT OR REPLACE, so a row that conflicts on a unique constraint is
 * replaced instead of failing.
 */
package com.cylara.news.data.room.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.cylara.news.data.room.model.RecentSearch

class RecentSearchInsertionAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<RecentSearch>(database) {
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `RecentSearch` (`text`,`addedWhen`) VALUES (?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: RecentSearch) {
        if (entity.text == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.text)
        }
        statement.bindLong(2, entity.addedWhen)
    }
}
