/*
 * Implements TagDao with hand-bound SQL over a RoomDatabase. One insertion adapter serves both
 * insert methods, and every read passes its cursor through readTags. observeTags hands a reusable
 * query to Room's invalidation tracker to back a LiveData. Each blocking read acquires a pooled
 * query, checks it is not inside a suspending transaction, and then closes the cursor and releases
 * the query in a finally block. Booleans are written as 1 or 0.
 */
package com.cylara.news.data.room.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.cylara.news.data.room.model.Tag
import java.util.concurrent.Callable

/**
 * Room DAO over the `Tag` table. Every method is blocking except observeTags, so call them off the
 * main thread. label and slug are not columns: tags read here have them null.
 */
public class TagDao_Impl(
  public val database: RoomDatabase,
) : TagDao {
  /**
   * INSERT OR REPLACE: a tag whose id is already stored overwrites that row.
   */
  public val insertionAdapter: EntityInsertionAdapter<Tag>

  init {
    // Compiled on first use and reused for every row; each entity goes through bind before the
    // statement runs.
    this.insertionAdapter = object : EntityInsertionAdapter<Tag>(database) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Tag` (`id`,`name`,`enabled`,`isUserPreferenceEnable`) VALUES (?,?,?,?)"

      // Bind indexes are 1-based and follow the column list in createQuery.
      public override fun bind(statement: SupportSQLiteStatement, entity: Tag) {
        // id is an Int in the model and is widened for the long bind.
        statement.bindLong(1, entity.id.toLong())
        val _tmpName: String? = entity.name
        // A null name is bound as SQL NULL, not as an empty string.
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpName)
        }
        val _tmp: Int = if (entity.enabled) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.isUserPreferenceEnabled) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
      }
    }
  }

  /**
   * Writes the whole list in one transaction: either every row lands or none do.
   */
  public override fun insertAll(tags: ArrayList<Tag>) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      insertionAdapter.insert(tags)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * The same all-or-nothing transaction as insertAll, for a single tag.
   */
  public override fun insert(tag: Tag) {
    database.assertNotSuspendingTransaction()
    // Without setTransactionSuccessful, endTransaction rolls back the write when insert throws.
    database.beginTransaction()
    try {
      insertionAdapter.insert(tag)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  public override fun getAll(): ArrayList<Tag> {
    val _sql: String = "SELECT * FROM Tag"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Throws IllegalStateException if called from inside a suspending transaction.
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _statement, false, null)
    try {
      // Returns every row in whatever order SQLite gives them, because the query has no ORDER BY.
      return readTags(_cursor)
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Tags whose enabled column is set.
   */
  public override fun getEnabledTags(): ArrayList<Tag> {
    val _sql: String = "SELECT * FROM Tag WHERE enabled = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    // Binds the enabled value looked for: 1, as booleans are stored.
    _statement.bindLong(1, 1)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _statement, false, null)
    try {
      return readTags(_cursor)
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Re-queries on every change to the Tag table while observed.
   */
  public override fun observeTags(): LiveData<List<Tag>> {
    val _sql: String = "SELECT * FROM Tag"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Room runs call again on its executor whenever the Tag table changes while the LiveData is
    // active; false means the query is not wrapped in a transaction.
    return database.invalidationTracker.createLiveData(arrayOf("Tag"), false,
        object : Callable<List<Tag>?> {
      // Every re-query reuses the statement, so it is released only with the callable.
      public fun finalize() {
        _statement.release()
      }

      public override fun call(): List<Tag>? {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          // An empty table emits an empty list, not null, even though the type allows null.
          return readTags(_cursor)
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * The "weather" tag, matched by exact name; null when it is not stored.
   */
  public override fun getSelectedTag(): Tag? {
    val _sql: String = "SELECT * FROM Tag WHERE name = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    _statement.bindString(1, "weather")
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _statement, false, null)
    try {
      // LIMIT 1 followed by firstOrNull gives the first matching row, or null when none match. If
      // several tags share the name, the query does not fix which one comes first.
      return readTags(_cursor).firstOrNull()
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Throws IllegalStateException when no row has this id, as the return type is not nullable.
   */
  public override fun getTagById(id: Int): Tag {
    val _sql: String = "SELECT * FROM Tag WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    // For example, id 7 with no row 7 stored reaches the throw below.
    _statement.bindLong(1, id.toLong())
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _statement, false, null)
    try {
      return readTags(_cursor).firstOrNull()
          ?: throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.cylara.news.data.room.model.Tag>.")
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Reads every remaining row of the cursor. Columns are looked up by name, so the SELECT * column
   * order does not matter; a missing column throws IllegalArgumentException.
   */
  private fun readTags(_cursor: Cursor): ArrayList<Tag> {
    // The column is named isUserPreferenceEnable while the model field ends in Enabled; the lookup
    // must use the column name.
    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
    val _cursorIndexOfEnabled: Int = getColumnIndexOrThrow(_cursor, "enabled")
    val _cursorIndexOfIsUserPreferenceEnabled: Int = getColumnIndexOrThrow(_cursor,
        "isUserPreferenceEnable")
    // Sized to the cursor's row count, so the loop does not grow the list.
    val _result: ArrayList<Tag> = ArrayList<Tag>(_cursor.getCount())
    // Starts from the cursor's current position, which is before the first row for a fresh query,
    // so each caller gets every row.
    while (_cursor.moveToNext()) {
      val _item: Tag
      val _tmpId: Int
      _tmpId = _cursor.getInt(_cursorIndexOfId)
      // name is the only nullable column of the table.
      val _tmpName: String?
      if (_cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null
      } else {
        _tmpName = _cursor.getString(_cursorIndexOfName)
      }
      val _tmpEnabled: Boolean
      val _tmp: Int
      _tmp = _cursor.getInt(_cursorIndexOfEnabled)
      // Any nonzero stored value reads as true, for example 1 or 2; only 0 reads as false.
      _tmpEnabled = _tmp != 0
      val _tmpIsUserPreferenceEnabled: Boolean
      val _tmp_1: Int
      _tmp_1 = _cursor.getInt(_cursorIndexOfIsUserPreferenceEnabled)
      _tmpIsUserPreferenceEnabled = _tmp_1 != 0
      _item = Tag(_tmpId, _tmpName, _tmpEnabled, _tmpIsUserPreferenceEnabled, null, null)
      _result.add(_item)
    }
    return _result
  }
}
