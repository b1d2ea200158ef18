/*
 * Keeps a short history of search texts in RecentSearch on top of a RoomDatabase. insert looks the
 * text up with findByText and reads count inside one transaction. Only for a new text with three
 * or more rows stored does it call trimHistory before insertSearch, so a new search leaves the two
 * newest older rows plus itself. The trim statement and the insertion adapter are built once per
 * instance and reused, while each read acquires a pooled RoomSQLiteQuery and releases it together
 * with its cursor.
 */
package com.cylara.news.data.room.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.cylara.news.data.room.model.RecentSearch

class RecentSearchDao_Impl(
    val database: RoomDatabase
) : RecentSearchDao {
    val insertionAdapter: EntityInsertionAdapter<RecentSearch> =
        RecentSearchInsertionAdapter(database)

    init {
        // The delete-by-text statement is created but not kept
        RecentSearchDeleteByTextStatement(database)
    }

    /**
     * Shared delete reused by every trimHistory call; each use must acquire it and release it
     * again.
     */
    val deleteOldStatement: SharedSQLiteStatement =
        RecentSearchTrimStatement(database)

    /**
     * Example: with three stored searches and a new text, trimHistory keeps the two newest and the
     * insert brings the count back to three, while a text already stored skips the trim. The
     * lookup, count, trim and insert share one transaction, so they commit or roll back together.
     */
    override fun insert(search: RecentSearch) {
        database.beginTransaction()
        try {
            // Check to see if it exists
            if (findByText(search.text) == null && count() >= 3) {
                trimHistory()
            }
            insertSearch(search)
            // Without this call endTransaction rolls back the trim and the insert, as it does when
            // either of them throws.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun trimHistory() {
        database.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = deleteOldStatement.acquire()
        var _argIndex = 1
        // Fills the LIMIT placeholder: only rows whose text is among the two newest by addedWhen
        // survive the delete.
        _stmt.bindLong(_argIndex, 2)
        try {
            // Nested inside the caller's transaction when called from insert; the work
            // commits only when the outer one does.
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            // Hands the statement back to the shared holder for the next trim, even when the
            // delete throws.
            deleteOldStatement.release(_stmt)
        }
    }

    /**
     * Returns the first row whose text equals search, or null when none matches. A null search
     * binds NULL, and text = NULL matches no row in SQL, so it also yields null.
     */
    fun findByText(search: String?): RecentSearch? {
        var _sql = "SELECT * FROM RecentSearch WHERE text = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        if (search == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, search)
        }
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
            val _cursorIndexOfAddedWhen: Int = getColumnIndexOrThrow(_cursor, "addedWhen")
            val _result: RecentSearch?
            if (_cursor.moveToFirst()) {
                val _tmpText: String?
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText)
                }
                val _tmpAddedWhen: Long
                _tmpAddedWhen = _cursor.getLong(_cursorIndexOfAddedWhen)
                _result = RecentSearch(_tmpText!!, _tmpAddedWhen)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Lists every stored search with the newest addedWhen first; an empty table gives an empty
     * list.
     */
    override fun getAll(): ArrayList<RecentSearch> {
        var _sql = "SELECT * FROM RecentSearch ORDER BY addedWhen DESC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
            val _cursorIndexOfAddedWhen: Int = getColumnIndexOrThrow(_cursor, "addedWhen")
            val _result: ArrayList<RecentSearch> = ArrayList<RecentSearch>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: RecentSearch
                val _tmpText: String?
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText)
                }
                val _tmpAddedWhen: Long
                _tmpAddedWhen = _cursor.getLong(_cursorIndexOfAddedWhen)
                _item = RecentSearch(_tmpText!!, _tmpAddedWhen)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * COUNT(*) returns exactly one row even on an empty table, so there it reads 0; the else
     * branch only covers a cursor with no rows.
     */
    fun count(): Int {
        val _sql = "SELECT COUNT(*) FROM RecentSearch"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _result: Int
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0)
            } else {
                _result = 0
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Opens its own transaction; called inside insert it nests in that one.
     */
    fun insertSearch(search: RecentSearch) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(search)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
