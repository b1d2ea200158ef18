/*
 * Implements FastGuideItemDao with raw SQL over a RoomDatabase. The write statements are built
 * once in init and reused on each call, while observeNotEndedBy binds its time into a query that a
 * Flow runs again on table changes. Every write runs in a transaction that is marked successful
 * only after the statement has run, so an exception leaves the table unchanged. Every method that
 * acquires a statement or opens a cursor releases or closes it in a finally block, so a failing
 * query leaks neither.
 */
package com.cylara.news.data.room.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.cylara.news.model.room.DefaultFastGuideItemModel
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO over the `FastGuideItem` table. The writes are blocking, so call them off the main
 * thread; observeNotEndedBy returns a Flow that queries on Room's executor.
 */
public class FastGuideItemDao_Impl(
  public val database: RoomDatabase,
) : FastGuideItemDao {
  /**
   * INSERT OR REPLACE: an item whose id is already stored overwrites that row.
   */
  public val insertionAdapter: EntityInsertionAdapter<DefaultFastGuideItemModel>

  /**
   * Shared statement: acquire hands out one compiled statement that is reused across calls, so it
   * must be released after each use.
   */
  public val deleteAllStatement: SharedSQLiteStatement

  /**
   * Needs the cutoff bound at index 1 before each run.
   */
  public val deleteEndedStatement: SharedSQLiteStatement

  init {
    this.insertionAdapter = object : EntityInsertionAdapter<DefaultFastGuideItemModel>(database) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `FastGuideItem` (`id`,`title`,`timeStart`,`timeEndInMillis`,`duration`,`chapterSid`,`chapterPosition`) VALUES (?,?,?,?,?,?,?)"

      // Bind indexes are 1-based and follow the column list in createQuery.
      public override fun bind(statement: SupportSQLiteStatement,
          entity: DefaultFastGuideItemModel) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.title)
        statement.bindLong(3, entity.timeStart)
        statement.bindLong(4, entity.timeEndInMillis)
        // duration and chapterPosition are Int in the model and are widened to the long that
        // SQLite binds.
        statement.bindLong(5, entity.duration.toLong())
        statement.bindLong(6, entity.chapterSid)
        statement.bindLong(7, entity.chapterPosition.toLong())
      }
    }
    this.deleteAllStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "DELETE FROM FastGuideItem"
    }
    // Items whose end time is at or before the bound time are over.
    this.deleteEndedStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String =
          "DELETE FROM FastGuideItem WHERE timeEndInMillis <= ?"
    }
  }

  /**
   * Writes the whole list in one transaction: either every row lands or none do.
   */
  public override fun insertAll(items: List<DefaultFastGuideItemModel>) {
    // Throws if called from inside a suspending transaction; the delete methods below make the
    // same check.
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      insertionAdapter.insert(items)
      // Without this call endTransaction rolls back, so an exception from insert discards every
      // row written so far.
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * Emits the items that have not ended at timeMillis, earliest start first. The flow re-queries
   * with the same time on every change to the FastGuideItem table.
   */
  public override fun observeNotEndedBy(timeMillis: Long): Flow<List<DefaultFastGuideItemModel>> {
    // For example, with timeMillis 5000 a row ending at 5000 is left out and one ending at 5001 is
    // included, which matches deleteEndedBy removing the row that ends at 5000.
    val _sql: String =
        "SELECT * FROM FastGuideItem WHERE timeEndInMillis > ? ORDER BY timeStart ASC"
    // Taken from Room's query pool with one argument slot.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    _statement.bindLong(1, timeMillis)
    // false means the query is not wrapped in a transaction; the table-name array is what Room
    // watches to decide when to run call again.
    return CoroutinesRoom.createFlow(database, false, arrayOf("FastGuideItem"),
        object : Callable<List<DefaultFastGuideItemModel>> {
      // Every re-query reuses the statement, so it is released only with the callable.
      public fun finalize() {
        _statement.release()
      }

      public override fun call(): List<DefaultFastGuideItemModel> {
        // Opens a fresh cursor on each run and closes it below, even if a column lookup throws.
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          // Column positions are looked up by name once per run, so the SELECT * column order does
          // not matter; a missing column throws IllegalArgumentException.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfMediaTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfTimeStartInMillis: Int = getColumnIndexOrThrow(_cursor, "timeStart")
          val _cursorIndexOfTimeEndInMillis: Int = getColumnIndexOrThrow(_cursor,
              "timeEndInMillis")
          val _cursorIndexOfTimeDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfChapterSid: Int = getColumnIndexOrThrow(_cursor, "chapterSid")
          val _cursorIndexOfChapterPosition: Int = getColumnIndexOrThrow(_cursor,
              "chapterPosition")
          val _result: MutableList<DefaultFastGuideItemModel> =
              ArrayList<DefaultFastGuideItemModel>(_cursor.getCount())
          // An empty result still emits an empty list.
          while (_cursor.moveToNext()) {
            val _item: DefaultFastGuideItemModel
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpMediaTitle: String
            _tmpMediaTitle = _cursor.getString(_cursorIndexOfMediaTitle)
            val _tmpTimeStartInMillis: Long
            _tmpTimeStartInMillis = _cursor.getLong(_cursorIndexOfTimeStartInMillis)
            val _tmpTimeEndInMillis: Long
            _tmpTimeEndInMillis = _cursor.getLong(_cursorIndexOfTimeEndInMillis)
            val _tmpTimeDuration: Int
            _tmpTimeDuration = _cursor.getInt(_cursorIndexOfTimeDuration)
            val _tmpChapterSid: Long
            _tmpChapterSid = _cursor.getLong(_cursorIndexOfChapterSid)
            val _tmpChapterPosition: Int
            _tmpChapterPosition = _cursor.getInt(_cursorIndexOfChapterPosition)
            _item =
                DefaultFastGuideItemModel(_tmpId,_tmpMediaTitle,_tmpTimeStartInMillis,_tmpTimeEndInMillis,_tmpTimeDuration,_tmpChapterSid,_tmpChapterPosition)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  public override fun deleteAll() {
    database.assertNotSuspendingTransaction()
    // Acquired before the transaction starts and released in the outer finally, so the statement
    // goes back to the pool even if beginTransaction throws.
    val _stmt: SupportSQLiteStatement = deleteAllStatement.acquire()
    try {
      database.beginTransaction()
      try {
        // Deletes every row; the affected-row count this returns is not used.
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      deleteAllStatement.release(_stmt)
    }
  }

  /**
   * timeMillis is a time in epoch milliseconds: removes the items that have ended by then.
   */
  public override fun deleteEndedBy(timeMillis: Long) {
    database.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = deleteEndedStatement.acquire()
    // The shared statement is bound again on every call, so one call's cutoff never carries over
    // to the next.
    _stmt.bindLong(1, timeMillis)
    try {
      database.beginTransaction()
      try {
        // For example, with timeMillis 5000, rows ending at 4000 or 5000 are deleted and a row
        // ending at 6000 stays.
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      deleteEndedStatement.release(_stmt)
    }
  }
}
