/*
 * Implements LocationDao over a Room Location table, using cached shared statements for targeted
 * updates and pooled RoomSQLiteQuery reads that rebuild each row into a Location. Each simple
 * writer acquires its statement, binds arguments, runs it in its own transaction and releases the
 * statement in finally. Composite methods such as selectLocationByKey, removeLocation and
 * clearRecentLocations open an outer transaction and call those writers and readers in a set
 * order, so their steps commit or roll back as one. Observe methods return LiveData that re-runs
 * its query whenever the Location table changes. Two fixed placeId strings, 'TwcLocation 1' and
 * 'TwcLocation 2', are singled out by several methods.
 */
package com.cylara.news.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.cylara.news.config.ConfigUtils
import com.cylara.news.model.room.Location
import com.cylara.news.model.room.isTwcLocation1
import com.cylara.news.network.api.ApiClient

public class LocationDao_Impl(
  public val database: RoomDatabase
) : LocationDao {
  /**
   * Writes a whole Location row with INSERT OR REPLACE, so a row that conflicts on a key is
   * replaced in full rather than rejected. Both upsertLocations and updateLocation go through it,
   * which means neither can change a single column without rewriting the others from the object.
   */
  public val insertionAdapter: EntityInsertionAdapter<Location>
  /**
   * Each SharedSQLiteStatement below compiles its SQL once and reuses the compiled statement
   * across calls. Every method that uses one binds fresh arguments after acquire and hands it back
   * with release in a finally block, so the next call can reuse it.
   */
  public val deleteStatement: SharedSQLiteStatement

  /**
   * Used by clearSelection, which composite methods call before writing a new selection.
   */
  public val clearSelectionStatement: SharedSQLiteStatement

  /**
   * Used by selectLocation directly and by selectLocationByKey after clearSelection has run.
   */
  public val selectStatement: SharedSQLiteStatement

  /**
   * Also sets isSelected = 1 on the same row without touching any other row, so after
   * updateLastUpdated more than one row can carry the flag until clearSelection runs.
   */
  public val updateAddedWhenStatement: SharedSQLiteStatement

  /**
   * Turns a row's locationType into 'saved' and gives it a new position, which takes it out of
   * observeRecentLocations and puts it into loadSavedLocations and observeSavedLocations.
   */
  public val setSavedStatement: SharedSQLiteStatement

  /**
   * Removes every 'recent' row whatever its selection flag; clearRecentLocations moves the
   * selection to 'TwcLocation 2' before it runs this.
   */
  public val deleteRecentStatement: SharedSQLiteStatement

  /**
   * Targets the fixed 'TwcLocation 1' row only; if that row does not exist the update touches
   * nothing and no row is created.
   */
  public val updateCurrentStatement: SharedSQLiteStatement

  /**
   * Same fixed row as updateCurrentStatement, but it writes coordinates, both flags, name and
   * state, and leaves postalCode and countryCode as they were.
   */
  public val resetCurrentStatement: SharedSQLiteStatement

  /**
   * Clears only the isEnabled flag of 'TwcLocation 1' and leaves isSelected as it was, so the
   * selection has to be moved separately, as disableCurrentLocationAndSelectDefault does.
   */
  public val disableCurrentStatement: SharedSQLiteStatement

  init {
    // The adapter and statements are only built here; each compiles its SQL the first time it is
    // acquired.
    this.insertionAdapter = object : EntityInsertionAdapter<Location>(database) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Location` (`placeId`,`position`,`latitude`,`longitude`,`name`,`postalCode`,`countryCode`,`state`,`isNWSAlertOn`,`isLightningAlertOn`,`isPrecipitationAlertOn`,`isSelected`,`isEnabled`,`canDelete`,`locationType`,`addedWhen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the sixteen placeholders in the same order as the column list in createQuery.
      // Nullable strings become SQL NULL, and each Boolean becomes 1 or 0; for example
      // isNwsAlertOn = true binds 1 into slot 9.
      public override fun bind(statement: SupportSQLiteStatement, value: Location) {
        if (value.placeId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, value.placeId)
        }
        // The sortOrder property is stored in the position column, which the saved queries sort by
        // and getMaxPosition reads.
        statement.bindLong(2, value.sortOrder.toLong())
        statement.bindDouble(3, value.latitude)
        statement.bindDouble(4, value.longitude)
        if (value.name == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.name)
        }
        if (value.postalCode == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.postalCode)
        }
        if (value.countryCode == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.countryCode)
        }
        if (value.state == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, value.state)
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. The readers below turn
        // any nonzero stored value back into true.
        val _tmp: Int = if (value.isNwsAlertOn) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmp_1: Int = if (value.isLightningAlertOn) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        val _tmp_2: Int = if (value.isPrecipitationAlertOn) 1 else 0
        statement.bindLong(11, _tmp_2.toLong())
        // Slots 12 to 14 are the isSelected, isEnabled and canDelete columns.
        val _tmp_3: Int = if (value.isSelected) 1 else 0
        statement.bindLong(12, _tmp_3.toLong())
        val _tmp_4: Int = if (value.isEnabled) 1 else 0
        statement.bindLong(13, _tmp_4.toLong())
        val _tmp_5: Int = if (value.canDelete) 1 else 0
        statement.bindLong(14, _tmp_5.toLong())
        // The queries in this class filter this column against 'saved' and 'recent'; a NULL type
        // matches neither filter.
        if (value.locationType == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, value.locationType)
        }
        // lastUpdatedMillis lands in the addedWhen column, and every reader maps addedWhen back to
        // lastUpdatedMillis, so the two names hold the same value.
        statement.bindLong(16, value.lastUpdatedMillis)
      }
    }
    this.deleteStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "DELETE FROM Location WHERE placeId = ?"
    }
    this.clearSelectionStatement = object : SharedSQLiteStatement(database) {
      // Limiting the update to rows already flagged has the same outcome as clearing every row,
      // while leaving unselected rows unwritten.
      public override fun createQuery(): String = "UPDATE Location SET isSelected = 0 WHERE isSelected =1"
    }
    // Sets the flag without clearing the others. Use selectLocationByKey, which clears them
    // first, when exactly one selected row is wanted.
    this.selectStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "UPDATE Location SET isSelected = 1 WHERE placeId =?"
    }
    this.updateAddedWhenStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String =
          "UPDATE Location SET addedWhen = ?,  isSelected = 1  WHERE placeId =?"
    }
    this.setSavedStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String =
          "UPDATE Location set locationType = \'saved\', position =? WHERE placeId =?"
    }
    this.deleteRecentStatement = object : SharedSQLiteStatement(database) {
      // Matches on type only, so a selected recent row is deleted as readily as any other.
      public override fun createQuery(): String = "DELETE FROM Location WHERE locationType = 'recent'"
    }
    this.updateCurrentStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String =
          "UPDATE Location set latitude =?, longitude=?, state=?, name=?, postalCode=?, isEnabled=?, isSelected=? WHERE placeId=\'TwcLocation 1\'"
    }
    this.resetCurrentStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String =
          "UPDATE Location set latitude =?, longitude=?, isEnabled=?, isSelected=?, name=?, state=? WHERE placeId=\'TwcLocation 1\'"
    }
    // The alert update statement is created but never kept
    object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String =
          "UPDATE Location set isNWSAlertOn =?, isLightningAlertOn=?, isPrecipitationAlertOn=? WHERE placeId=?"
    }
    this.disableCurrentStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String =
          "UPDATE Location set isEnabled =\'0\' WHERE placeId='TwcLocation 1'"
    }
  }

  /**
   * The whole list is written in one transaction, so if any insert throws, none of the rows are
   * kept; an empty list commits without changing anything.
   */
  public override fun upsertLocations(locations: List<Location>) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      insertionAdapter.insert(locations)
      database.setTransactionSuccessful()
    } finally {
      // endTransaction in finally always closes the transaction. When this runs nested inside an
      // outer transaction, as it does from insertLocations, a missing success mark here makes the
      // outer transaction roll back as well.
      database.endTransaction()
    }
  }

  /**
   * Although it is called an update, this goes through the INSERT OR REPLACE adapter. A location
   * with no conflicting row is inserted as a new row, and a conflicting one has every column
   * overwritten from the object.
   */
  public override fun updateLocation(location: Location) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      insertionAdapter.insert(location)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * Clears the selection flag on every row; it deletes no rows.
   */
  public override fun clearSelection() {
    database.assertNotSuspendingTransaction()
    // The statement is acquired before the transaction starts and released in the outer finally,
    // so it is handed back even when beginTransaction or the update throws.
    val _stmt: SupportSQLiteStatement = clearSelectionStatement.acquire()
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        // Reached only if executeUpdateDelete returned normally; if the update throws, this is
        // skipped and endTransaction rolls the write back.
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      clearSelectionStatement.release(_stmt)
    }
  }

  /**
   * With a null key the clause becomes placeId = NULL, which SQL never treats as true, so nothing
   * is selected. Other selected rows keep their flag.
   */
  public fun selectLocation(key: String?) {
    database.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = selectStatement.acquire()
    if (key == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, key)
    }
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      selectStatement.release(_stmt)
    }
  }

  /**
   * secnds goes into addedWhen. observeRecentLocations sorts by that column, newest first.
   */
  public override fun updateLastUpdated(secnds: Long, id: String?) {
    database.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = updateAddedWhenStatement.acquire()
    // Slot 1 is addedWhen and slot 2 is placeId. A null id matches no row, so the call then
    // changes nothing.
    _stmt.bindLong(1, secnds)
    if (id == null) {
      _stmt.bindNull(2)
    } else {
      _stmt.bindString(2, id)
    }
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      updateAddedWhenStatement.release(_stmt)
    }
  }

  /**
   * Slots follow the SQL order: position first, then placeId. The caller chooses the position; for
   * example, if getMaxPosition returns 4, passing 5 sorts the row after every existing row in the
   * saved lists, since that maximum covers every type.
   */
  public override fun setSavedPosition(position: Int, placeId: String?) {
    database.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = setSavedStatement.acquire()
    _stmt.bindLong(1, position.toLong())
    if (placeId == null) {
      _stmt.bindNull(2)
    } else {
      _stmt.bindString(2, placeId)
    }
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      setSavedStatement.release(_stmt)
    }
  }

  /**
   * Deleting the selected row here can leave no row selected; clearRecentLocations runs this only
   * after moving the selection to 'TwcLocation 2' when the selected row is recent.
   */
  public fun deleteRecentLocations() {
    database.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = deleteRecentStatement.acquire()
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      deleteRecentStatement.release(_stmt)
    }
  }

  /**
   * Writes into the fixed 'TwcLocation 1' row. The argument order differs from the SQL: state
   * binds slot 3 and city binds slot 4, the name column. isEnabled is always written as 1, and
   * isCurrent only sets isSelected, without clearing other selected rows.
   */
  public override fun updateLocationDetails(
    lat: Double,
    lng: Double,
    city: String,
    state: String,
    postalCode: String,
    isCurrent: Boolean,
  ) {
    database.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = updateCurrentStatement.acquire()
    _stmt.bindDouble(1, lat)
    _stmt.bindDouble(2, lng)
    _stmt.bindString(3, state)
    _stmt.bindString(4, city)
    _stmt.bindString(5, postalCode)
    // Hard-coded 1: every details update re-enables the row, so an earlier disableCurrentLocation
    // is undone by the next call.
    _stmt.bindLong(6, 1)
    val _tmp: Int = if (isCurrent) 1 else 0
    _stmt.bindLong(7, _tmp.toLong())
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      updateCurrentStatement.release(_stmt)
    }
  }

  /**
   * Deleting does not move the selection; removeLocation wraps this call to select 'TwcLocation 2'
   * when the deleted row was the selected one. A null key matches no row.
   */
  public fun deleteLocation(key: String?) {
    database.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = deleteStatement.acquire()
    if (key == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, key)
    }
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      deleteStatement.release(_stmt)
    }
  }

  /**
   * The reset runs inside its own outer transaction. resetCurrentLocation's first argument fills
   * isEnabled and its second fills isSelected, so (false, false) zeroes the coordinates, blanks
   * name and state, and leaves 'TwcLocation 1' neither enabled nor selected.
   */
  public override fun clearCurrentLocation() {
    database.beginTransaction()
    try {
      resetCurrentLocation(false, false)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * No arguments are bound because the target placeId is fixed in the statement's SQL.
   */
  public fun disableCurrentLocation() {
    database.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = disableCurrentStatement.acquire()
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      disableCurrentStatement.release(_stmt)
    }
  }

  /**
   * The parameter names do not follow the SQL slots: slot 3 is the isEnabled column and receives
   * isCurrent, and slot 4 is the isSelected column and receives isEnabled.
   */
  public fun resetCurrentLocation(
    isCurrent: Boolean,
    isEnabled: Boolean,
  ) {
    database.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = resetCurrentStatement.acquire()
    // Coordinates become 0.0 and, further down, name and state become empty strings rather than
    // NULL.
    _stmt.bindDouble(1, 0.0)
    _stmt.bindDouble(2, 0.0)
    val _tmp: Int = if (isCurrent) 1 else 0
    _stmt.bindLong(3, _tmp.toLong())
    val _tmp_1: Int = if (isEnabled) 1 else 0
    _stmt.bindLong(4, _tmp_1.toLong())
    _stmt.bindString(5, "")
    _stmt.bindString(6, "")
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      resetCurrentStatement.release(_stmt)
    }
  }

  /**
   * MAX over an empty table still yields one row holding NULL, so moveToFirst succeeds there too;
   * the 0 fallback covers only a cursor with no row at all. The maximum spans every location type,
   * not just 'saved' rows.
   */
  public override fun getMaxPosition(): Int {
    val _sql: String = "SELECT MAX(position) FROM Location"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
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
   * COUNT(*) always returns exactly one row, so moveToFirst succeeds even on an empty table and
   * the count read is 0. Rows of every type are counted.
   */
  public override fun getCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM Location"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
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
   * The count check and the insert run inside one outer transaction, so they commit together.
   * Example: with one row stored, getCount returns 1 and the list is upserted; with two or more
   * rows, the list is ignored and the call still commits.
   */
  public override fun insertLocations(locations: ArrayList<Location>) {
    database.beginTransaction()
    try {
      // Only seed the table while it holds fewer than two rows
      if (getCount() < 2) {
        // upsertLocations is the INSERT OR REPLACE of the whole list.
        upsertLocations(locations)
      }
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * This returns only 'saved' rows, ordered by position ascending.
   */
  public override fun loadSavedLocations(): ArrayList<Location> {
    val _sql: String = "SELECT * FROM Location WHERE locationType ='saved' ORDER BY position ASC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _statement, false, null)
    try {
      // Column indices are looked up by name once, before the loop, so the mapping does not depend
      // on the column order SELECT * returns; getColumnIndexOrThrow throws if a column is missing.
      val _cursorIndexOfPlaceId: Int = getColumnIndexOrThrow(_cursor, "placeId")
      val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
      val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
      val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "postalCode")
      val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
      val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
      val _cursorIndexOfIsNwsAlertOn: Int = getColumnIndexOrThrow(_cursor, "isNWSAlertOn")
      val _cursorIndexOfIsLightningAlertOn: Int = getColumnIndexOrThrow(_cursor,
          "isLightningAlertOn")
      val _cursorIndexOfIsPrecipitationAlertOn: Int = getColumnIndexOrThrow(_cursor,
          "isPrecipitationAlertOn")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "isSelected")
      val _cursorIndexOfIsEnabled: Int = getColumnIndexOrThrow(_cursor, "isEnabled")
      val _cursorIndexOfCanDelete: Int = getColumnIndexOrThrow(_cursor, "canDelete")
      val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "locationType")
      val _cursorIndexOfLastUpdatedMillis: Int = getColumnIndexOrThrow(_cursor, "addedWhen")
      // Sized from the row count so the list does not have to grow; with no matching rows the
      // result is an empty list, not null.
      val _result: ArrayList<Location> = ArrayList<Location>(_cursor.getCount())
      // The cursor starts before the first row, so each moveToNext reads exactly one row and the
      // loop ends after the last.
      while (_cursor.moveToNext()) {
        val _item: Location
        val _tmpPlaceId: String
        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId)
        val _tmpPosition: Int
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
        val _tmpLatitude: Double
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
        val _tmpLongitude: Double
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
        val _tmpName: String
        _tmpName = _cursor.getString(_cursorIndexOfName)
        val _tmpPostalCode: String
        _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
        val _tmpCountryCode: String
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
        val _tmpState: String
        _tmpState = _cursor.getString(_cursorIndexOfState)
        val _tmpIsNwsAlertOn: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsNwsAlertOn)
        // Any nonzero stored integer reads as true, for example 1 gives true and 0 gives false.
        _tmpIsNwsAlertOn = _tmp != 0
        val _tmpIsLightningAlertOn: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLightningAlertOn)
        _tmpIsLightningAlertOn = _tmp_1 != 0
        val _tmpIsPrecipitationAlertOn: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrecipitationAlertOn)
        _tmpIsPrecipitationAlertOn = _tmp_2 != 0
        // isSelected, isEnabled and canDelete are read into constructor slots 12 to 14, as on the
        // write side.
        val _tmpIsSelected: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected)
        _tmpIsSelected = _tmp_3 != 0
        val _tmpIsEnabled: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsEnabled)
        _tmpIsEnabled = _tmp_4 != 0
        val _tmpCanDelete: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfCanDelete)
        _tmpCanDelete = _tmp_5 != 0
        val _tmpLocationType: String
        _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType)
        val _tmpLastUpdatedMillis: Long
        // addedWhen is read as a Long into lastUpdatedMillis, the value both the insert adapter
        // and updateLastUpdated write.
        _tmpLastUpdatedMillis = _cursor.getLong(_cursorIndexOfLastUpdatedMillis)
        // Constructor arguments are positional and follow the same column order as the insert
        // statement, with addedWhen last.
        _item =
            Location(_tmpPlaceId,_tmpPosition,_tmpLatitude,_tmpLongitude,_tmpName,_tmpPostalCode,_tmpCountryCode,_tmpState,_tmpIsNwsAlertOn,_tmpIsLightningAlertOn,_tmpIsPrecipitationAlertOn,_tmpIsSelected,_tmpIsEnabled,_tmpCanDelete,_tmpLocationType,_tmpLastUpdatedMillis)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Reads only the first matching row. With a null key the clause becomes placeId = NULL, which
   * matches nothing, so the result is null.
   */
  public override fun findLocationByKey(key: String?): Location? {
    val _sql: String = "SELECT * FROM Location WHERE placeId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    if (key == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, key)
    }
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _statement, false, null)
    try {
      val _cursorIndexOfPlaceId: Int = getColumnIndexOrThrow(_cursor, "placeId")
      val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
      val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
      val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "postalCode")
      val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
      val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
      val _cursorIndexOfIsNwsAlertOn: Int = getColumnIndexOrThrow(_cursor, "isNWSAlertOn")
      val _cursorIndexOfIsLightningAlertOn: Int = getColumnIndexOrThrow(_cursor,
          "isLightningAlertOn")
      val _cursorIndexOfIsPrecipitationAlertOn: Int = getColumnIndexOrThrow(_cursor,
          "isPrecipitationAlertOn")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "isSelected")
      val _cursorIndexOfIsEnabled: Int = getColumnIndexOrThrow(_cursor, "isEnabled")
      val _cursorIndexOfCanDelete: Int = getColumnIndexOrThrow(_cursor, "canDelete")
      val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "locationType")
      val _cursorIndexOfLastUpdatedMillis: Int = getColumnIndexOrThrow(_cursor, "addedWhen")
      // A missing key yields null rather than an exception, which the callers below check for
      // before writing.
      val _result: Location?
      if (_cursor.moveToFirst()) {
        val _tmpPlaceId: String
        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId)
        val _tmpPosition: Int
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
        val _tmpLatitude: Double
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
        val _tmpLongitude: Double
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
        val _tmpName: String
        _tmpName = _cursor.getString(_cursorIndexOfName)
        val _tmpPostalCode: String
        _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
        val _tmpCountryCode: String
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
        val _tmpState: String
        _tmpState = _cursor.getString(_cursorIndexOfState)
        val _tmpIsNwsAlertOn: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsNwsAlertOn)
        _tmpIsNwsAlertOn = _tmp != 0
        val _tmpIsLightningAlertOn: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLightningAlertOn)
        _tmpIsLightningAlertOn = _tmp_1 != 0
        val _tmpIsPrecipitationAlertOn: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrecipitationAlertOn)
        _tmpIsPrecipitationAlertOn = _tmp_2 != 0
        val _tmpIsSelected: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected)
        _tmpIsSelected = _tmp_3 != 0
        val _tmpIsEnabled: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsEnabled)
        _tmpIsEnabled = _tmp_4 != 0
        val _tmpCanDelete: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfCanDelete)
        _tmpCanDelete = _tmp_5 != 0
        val _tmpLocationType: String
        _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType)
        val _tmpLastUpdatedMillis: Long
        _tmpLastUpdatedMillis = _cursor.getLong(_cursorIndexOfLastUpdatedMillis)
        _result =
            Location(_tmpPlaceId,_tmpPosition,_tmpLatitude,_tmpLongitude,_tmpName,_tmpPostalCode,_tmpCountryCode,_tmpState,_tmpIsNwsAlertOn,_tmpIsLightningAlertOn,_tmpIsPrecipitationAlertOn,_tmpIsSelected,_tmpIsEnabled,_tmpCanDelete,_tmpLocationType,_tmpLastUpdatedMillis)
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
   * Runs the LocationDao interface's own implementation of this method inside Room's suspending
   * withTransaction, so all its database work commits together or not at all, and the value that
   * block returns is passed back unchanged.
   */
  public override suspend fun updateCurrentLocationFromBackground(
    location: android.location.Location,
    configUtils: ConfigUtils,
    apiClient: ApiClient,
    notifyNbcNewsUpdate: Boolean,
  ): Location? {
    return database.withTransaction {
      super.updateCurrentLocationFromBackground(location, configUtils, apiClient, notifyNbcNewsUpdate)
    }
  }

  /**
   * This returns every row of any type, ordered by position ascending.
   */
  public override fun loadAllLocations(): ArrayList<Location> {
    // Returns rows of every type, including the two fixed 'TwcLocation' rows; rows sharing a
    // position value come back in an order SQL does not fix.
    val _sql: String = "SELECT * FROM Location ORDER BY position ASC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _statement, false, null)
    try {
      val _cursorIndexOfPlaceId: Int = getColumnIndexOrThrow(_cursor, "placeId")
      val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
      val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
      val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "postalCode")
      val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
      val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
      val _cursorIndexOfIsNwsAlertOn: Int = getColumnIndexOrThrow(_cursor, "isNWSAlertOn")
      val _cursorIndexOfIsLightningAlertOn: Int = getColumnIndexOrThrow(_cursor,
          "isLightningAlertOn")
      val _cursorIndexOfIsPrecipitationAlertOn: Int = getColumnIndexOrThrow(_cursor,
          "isPrecipitationAlertOn")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "isSelected")
      val _cursorIndexOfIsEnabled: Int = getColumnIndexOrThrow(_cursor, "isEnabled")
      val _cursorIndexOfCanDelete: Int = getColumnIndexOrThrow(_cursor, "canDelete")
      val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "locationType")
      val _cursorIndexOfLastUpdatedMillis: Int = getColumnIndexOrThrow(_cursor, "addedWhen")
      // Same per-row mapping as loadSavedLocations; only the WHERE filter differs.
      val _result: ArrayList<Location> = ArrayList<Location>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Location
        val _tmpPlaceId: String
        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId)
        val _tmpPosition: Int
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
        val _tmpLatitude: Double
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
        val _tmpLongitude: Double
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
        val _tmpName: String
        _tmpName = _cursor.getString(_cursorIndexOfName)
        val _tmpPostalCode: String
        _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
        val _tmpCountryCode: String
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
        val _tmpState: String
        _tmpState = _cursor.getString(_cursorIndexOfState)
        val _tmpIsNwsAlertOn: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsNwsAlertOn)
        _tmpIsNwsAlertOn = _tmp != 0
        val _tmpIsLightningAlertOn: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLightningAlertOn)
        _tmpIsLightningAlertOn = _tmp_1 != 0
        val _tmpIsPrecipitationAlertOn: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrecipitationAlertOn)
        _tmpIsPrecipitationAlertOn = _tmp_2 != 0
        val _tmpIsSelected: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected)
        _tmpIsSelected = _tmp_3 != 0
        val _tmpIsEnabled: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsEnabled)
        _tmpIsEnabled = _tmp_4 != 0
        val _tmpCanDelete: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfCanDelete)
        _tmpCanDelete = _tmp_5 != 0
        val _tmpLocationType: String
        _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType)
        val _tmpLastUpdatedMillis: Long
        _tmpLastUpdatedMillis = _cursor.getLong(_cursorIndexOfLastUpdatedMillis)
        _item =
            Location(_tmpPlaceId,_tmpPosition,_tmpLatitude,_tmpLongitude,_tmpName,_tmpPostalCode,_tmpCountryCode,_tmpState,_tmpIsNwsAlertOn,_tmpIsLightningAlertOn,_tmpIsPrecipitationAlertOn,_tmpIsSelected,_tmpIsEnabled,_tmpCanDelete,_tmpLocationType,_tmpLastUpdatedMillis)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * When the row being deleted is the selected one, 'TwcLocation 2' is flagged first so a selected
   * row survives the delete. Other rows' flags are not cleared. If the location being removed is
   * itself 'TwcLocation 2', it is flagged and then deleted in the same transaction.
   */
  public override fun removeLocation(location: Location) {
    database.beginTransaction()
    try {
      if (location.isSelected) {
        // The flag is set on a copy read within this transaction and written back through the
        // full-row replace, so its other columns keep their stored values.
        val previous: Location? = findLocationByKey("TwcLocation 2")
        if (previous != null) {
          previous.isSelected = true
          updateLocation(previous)
        }
      }
      deleteLocation(location.placeId)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * Returns true only when the 'TwcLocation 1' row exists, its isEnabled column is set, and the
   * selected row afterwards is 'TwcLocation 1'. Otherwise it returns false and only reads.
   */
  public override fun disableCurrentLocationAndSelectDefault(): Boolean {
    var _result: Boolean = false
    database.beginTransaction()
    try {
      // If this row is missing or already disabled, both writes are skipped and the method commits
      // with false.
      val currentLocation: Location? = findLocationByKey("TwcLocation 1")
      if (currentLocation != null && currentLocation.isEnabled) {
        // This write happens before the selection check, so when 'TwcLocation 1' exists and is
        // enabled but the selected row fails the isTwcLocation1 check, the row still ends up
        // disabled while the method returns false.
        disableCurrentLocation()
        // Read after the disable within the same transaction. Disabling leaves isSelected
        // unchanged, so the selected row found here is the one that was selected before the call.
        val current: Location? = loadCurrentLocation()
        if (current != null && current.isTwcLocation1()) {
          // Moves the selection to 'TwcLocation 2'. This is a no-op if no such row exists, but the
          // selection on every other row is still cleared.
          // selectLocationByKey clears every selection and selects this key.
          selectLocationByKey("TwcLocation 2")
          _result = true
        }
      }
      // Committed on both outcomes, so a false result does not undo the disable write.
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
    return _result
  }

  /**
   * This emits only the 'TwcLocation 1' row, or null if it is absent. It
   * re-queries on any change to the Location table.
   */
  public override fun observeDeviceLocation(): LiveData<Location?> {
    val _sql: String = "SELECT * FROM Location WHERE placeId ='TwcLocation 1'"
    // The query object lives as long as the LiveData and is released only in the callable's
    // finalize, when the garbage collector reclaims it.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // false means the callable runs outside a transaction. Room re-invokes call on a background
    // executor whenever the Location table is invalidated while the LiveData has active observers.
    return database.invalidationTracker.createLiveData(arrayOf("Location"), false,
        object : java.util.concurrent.Callable<Location?> {
      public fun finalize() {
        _statement.release()
      }

      public override fun call(): Location? {
        // Each run opens a fresh cursor on the same bound query and closes it in finally; the
        // query itself is not released here because later runs reuse it.
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfPlaceId: Int = getColumnIndexOrThrow(_cursor, "placeId")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
          val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "postalCode")
          val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfIsNwsAlertOn: Int = getColumnIndexOrThrow(_cursor, "isNWSAlertOn")
          val _cursorIndexOfIsLightningAlertOn: Int = getColumnIndexOrThrow(_cursor,
              "isLightningAlertOn")
          val _cursorIndexOfIsPrecipitationAlertOn: Int = getColumnIndexOrThrow(_cursor,
              "isPrecipitationAlertOn")
          val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "isSelected")
          val _cursorIndexOfIsEnabled: Int = getColumnIndexOrThrow(_cursor, "isEnabled")
          val _cursorIndexOfCanDelete: Int = getColumnIndexOrThrow(_cursor, "canDelete")
          val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "locationType")
          val _cursorIndexOfLastUpdatedMillis: Int = getColumnIndexOrThrow(_cursor, "addedWhen")
          val _result: Location?
          if (_cursor.moveToFirst()) {
            val _tmpPlaceId: String
            _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpLatitude: Double
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
            val _tmpLongitude: Double
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpPostalCode: String
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
            val _tmpCountryCode: String
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
            val _tmpState: String
            _tmpState = _cursor.getString(_cursorIndexOfState)
            val _tmpIsNwsAlertOn: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsNwsAlertOn)
            _tmpIsNwsAlertOn = _tmp != 0
            val _tmpIsLightningAlertOn: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLightningAlertOn)
            _tmpIsLightningAlertOn = _tmp_1 != 0
            val _tmpIsPrecipitationAlertOn: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrecipitationAlertOn)
            _tmpIsPrecipitationAlertOn = _tmp_2 != 0
            val _tmpIsSelected: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected)
            _tmpIsSelected = _tmp_3 != 0
            val _tmpIsEnabled: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsEnabled)
            _tmpIsEnabled = _tmp_4 != 0
            val _tmpCanDelete: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfCanDelete)
            _tmpCanDelete = _tmp_5 != 0
            val _tmpLocationType: String
            _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType)
            val _tmpLastUpdatedMillis: Long
            _tmpLastUpdatedMillis = _cursor.getLong(_cursorIndexOfLastUpdatedMillis)
            _result =
                Location(_tmpPlaceId,_tmpPosition,_tmpLatitude,_tmpLongitude,_tmpName,_tmpPostalCode,_tmpCountryCode,_tmpState,_tmpIsNwsAlertOn,_tmpIsLightningAlertOn,_tmpIsPrecipitationAlertOn,_tmpIsSelected,_tmpIsEnabled,_tmpCanDelete,_tmpLocationType,_tmpLastUpdatedMillis)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Returns the first selected row, or null when none is selected. selectLocation,
   * updateLastUpdated, updateLocationDetails and removeLocation all set the flag without clearing
   * others, so several rows can match; with no ORDER BY, SQL does not fix which of them comes
   * first.
   */
  public override fun loadCurrentLocation(): Location? {
    val _sql: String = "SELECT * FROM Location WHERE isSelected ='1'"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _statement, false, null)
    try {
      val _cursorIndexOfPlaceId: Int = getColumnIndexOrThrow(_cursor, "placeId")
      val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
      val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
      val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "postalCode")
      val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
      val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
      val _cursorIndexOfIsNwsAlertOn: Int = getColumnIndexOrThrow(_cursor, "isNWSAlertOn")
      val _cursorIndexOfIsLightningAlertOn: Int = getColumnIndexOrThrow(_cursor,
          "isLightningAlertOn")
      val _cursorIndexOfIsPrecipitationAlertOn: Int = getColumnIndexOrThrow(_cursor,
          "isPrecipitationAlertOn")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "isSelected")
      val _cursorIndexOfIsEnabled: Int = getColumnIndexOrThrow(_cursor, "isEnabled")
      val _cursorIndexOfCanDelete: Int = getColumnIndexOrThrow(_cursor, "canDelete")
      val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "locationType")
      val _cursorIndexOfLastUpdatedMillis: Int = getColumnIndexOrThrow(_cursor, "addedWhen")
      val _result: Location?
      if (_cursor.moveToFirst()) {
        val _tmpPlaceId: String
        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId)
        val _tmpPosition: Int
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
        val _tmpLatitude: Double
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
        val _tmpLongitude: Double
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
        val _tmpName: String
        _tmpName = _cursor.getString(_cursorIndexOfName)
        val _tmpPostalCode: String
        _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
        val _tmpCountryCode: String
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
        val _tmpState: String
        _tmpState = _cursor.getString(_cursorIndexOfState)
        val _tmpIsNwsAlertOn: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsNwsAlertOn)
        _tmpIsNwsAlertOn = _tmp != 0
        val _tmpIsLightningAlertOn: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLightningAlertOn)
        _tmpIsLightningAlertOn = _tmp_1 != 0
        val _tmpIsPrecipitationAlertOn: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrecipitationAlertOn)
        _tmpIsPrecipitationAlertOn = _tmp_2 != 0
        val _tmpIsSelected: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected)
        _tmpIsSelected = _tmp_3 != 0
        val _tmpIsEnabled: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsEnabled)
        _tmpIsEnabled = _tmp_4 != 0
        val _tmpCanDelete: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfCanDelete)
        _tmpCanDelete = _tmp_5 != 0
        val _tmpLocationType: String
        _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType)
        val _tmpLastUpdatedMillis: Long
        _tmpLastUpdatedMillis = _cursor.getLong(_cursorIndexOfLastUpdatedMillis)
        _result =
            Location(_tmpPlaceId,_tmpPosition,_tmpLatitude,_tmpLongitude,_tmpName,_tmpPostalCode,_tmpCountryCode,_tmpState,_tmpIsNwsAlertOn,_tmpIsLightningAlertOn,_tmpIsPrecipitationAlertOn,_tmpIsSelected,_tmpIsEnabled,_tmpCanDelete,_tmpLocationType,_tmpLastUpdatedMillis)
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
   * Clearing runs first, so if the saved location has isSelected set it becomes the only selected
   * row. Both steps share one transaction, so a failed upsert also rolls back the cleared flags.
   */
  public override fun saveAsSelectedLocation(location: Location) {
    database.beginTransaction()
    try {
      clearSelection()
      // Whether the row ends up selected depends on the location's own isSelected.
      updateLocation(location)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * Both updates commit together. Example: with row A selected and row B not,
   * selectLocationByKey(B) ends with only B selected; with a key not in the table it ends with no
   * row selected.
   */
  public override fun selectLocationByKey(placeId: String) {
    database.beginTransaction()
    try {
      clearSelection()
      selectLocation(placeId)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * SQL AND binds tighter than OR, so the filter reads as ('TwcLocation 1' AND isEnabled = 1) OR
   * ('TwcLocation 2' AND latitude != 0.0 AND longitude != 0.0): the nonzero-coordinate tests apply
   * only to 'TwcLocation 2', and isSelected plays no part. When both rows match, the first cursor
   * row is emitted, and with no ORDER BY SQL does not fix which.
   */
  public override fun observeCurrentLocation(): LiveData<Location?> {
    val _sql: String = "SELECT * FROM Location WHERE ((placeId =\'TwcLocation 1\' AND isEnabled =1) OR (placeId =\'TwcLocation 2\') AND latitude !=0.0 AND longitude !=0.0)"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Like observeDeviceLocation, this holds its query until finalize and re-runs it on every
    // Location table change, emitting null when neither branch matches.
    return database.invalidationTracker.createLiveData(arrayOf("Location"), false,
        object : java.util.concurrent.Callable<Location?> {
      public fun finalize() {
        _statement.release()
      }

      public override fun call(): Location? {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfPlaceId: Int = getColumnIndexOrThrow(_cursor, "placeId")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
          val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "postalCode")
          val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfIsNwsAlertOn: Int = getColumnIndexOrThrow(_cursor, "isNWSAlertOn")
          val _cursorIndexOfIsLightningAlertOn: Int = getColumnIndexOrThrow(_cursor,
              "isLightningAlertOn")
          val _cursorIndexOfIsPrecipitationAlertOn: Int = getColumnIndexOrThrow(_cursor,
              "isPrecipitationAlertOn")
          val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "isSelected")
          val _cursorIndexOfIsEnabled: Int = getColumnIndexOrThrow(_cursor, "isEnabled")
          val _cursorIndexOfCanDelete: Int = getColumnIndexOrThrow(_cursor, "canDelete")
          val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "locationType")
          val _cursorIndexOfLastUpdatedMillis: Int = getColumnIndexOrThrow(_cursor, "addedWhen")
          val _result: Location?
          if (_cursor.moveToFirst()) {
            val _tmpPlaceId: String
            _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpLatitude: Double
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
            val _tmpLongitude: Double
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpPostalCode: String
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
            val _tmpCountryCode: String
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
            val _tmpState: String
            _tmpState = _cursor.getString(_cursorIndexOfState)
            val _tmpIsNwsAlertOn: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsNwsAlertOn)
            _tmpIsNwsAlertOn = _tmp != 0
            val _tmpIsLightningAlertOn: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLightningAlertOn)
            _tmpIsLightningAlertOn = _tmp_1 != 0
            val _tmpIsPrecipitationAlertOn: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrecipitationAlertOn)
            _tmpIsPrecipitationAlertOn = _tmp_2 != 0
            val _tmpIsSelected: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected)
            _tmpIsSelected = _tmp_3 != 0
            val _tmpIsEnabled: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsEnabled)
            _tmpIsEnabled = _tmp_4 != 0
            val _tmpCanDelete: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfCanDelete)
            _tmpCanDelete = _tmp_5 != 0
            val _tmpLocationType: String
            _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType)
            val _tmpLastUpdatedMillis: Long
            _tmpLastUpdatedMillis = _cursor.getLong(_cursorIndexOfLastUpdatedMillis)
            _result =
                Location(_tmpPlaceId,_tmpPosition,_tmpLatitude,_tmpLongitude,_tmpName,_tmpPostalCode,_tmpCountryCode,_tmpState,_tmpIsNwsAlertOn,_tmpIsLightningAlertOn,_tmpIsPrecipitationAlertOn,_tmpIsSelected,_tmpIsEnabled,_tmpCanDelete,_tmpLocationType,_tmpLastUpdatedMillis)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Emits every 'recent' row, newest addedWhen first, as a new list on each Location change; when
   * no recent row exists it emits an empty list.
   */
  public override fun observeRecentLocations(): LiveData<ArrayList<Location>> {
    val _sql: String = "SELECT * FROM Location WHERE locationType ='recent' ORDER BY addedWhen DESC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return database.invalidationTracker.createLiveData(arrayOf("Location"), false,
        object : java.util.concurrent.Callable<ArrayList<Location>?> {
      public fun finalize() {
        _statement.release()
      }

      public override fun call(): ArrayList<Location> {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfPlaceId: Int = getColumnIndexOrThrow(_cursor, "placeId")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
          val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "postalCode")
          val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfIsNwsAlertOn: Int = getColumnIndexOrThrow(_cursor, "isNWSAlertOn")
          val _cursorIndexOfIsLightningAlertOn: Int = getColumnIndexOrThrow(_cursor,
              "isLightningAlertOn")
          val _cursorIndexOfIsPrecipitationAlertOn: Int = getColumnIndexOrThrow(_cursor,
              "isPrecipitationAlertOn")
          val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "isSelected")
          val _cursorIndexOfIsEnabled: Int = getColumnIndexOrThrow(_cursor, "isEnabled")
          val _cursorIndexOfCanDelete: Int = getColumnIndexOrThrow(_cursor, "canDelete")
          val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "locationType")
          val _cursorIndexOfLastUpdatedMillis: Int = getColumnIndexOrThrow(_cursor, "addedWhen")
          // A fresh list is built on each run, so earlier emissions are never changed in place.
          val _result: ArrayList<Location> = ArrayList<Location>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Location
            val _tmpPlaceId: String
            _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpLatitude: Double
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
            val _tmpLongitude: Double
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpPostalCode: String
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
            val _tmpCountryCode: String
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
            val _tmpState: String
            _tmpState = _cursor.getString(_cursorIndexOfState)
            val _tmpIsNwsAlertOn: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsNwsAlertOn)
            _tmpIsNwsAlertOn = _tmp != 0
            val _tmpIsLightningAlertOn: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLightningAlertOn)
            _tmpIsLightningAlertOn = _tmp_1 != 0
            val _tmpIsPrecipitationAlertOn: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrecipitationAlertOn)
            _tmpIsPrecipitationAlertOn = _tmp_2 != 0
            val _tmpIsSelected: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected)
            _tmpIsSelected = _tmp_3 != 0
            val _tmpIsEnabled: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsEnabled)
            _tmpIsEnabled = _tmp_4 != 0
            val _tmpCanDelete: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfCanDelete)
            _tmpCanDelete = _tmp_5 != 0
            val _tmpLocationType: String
            _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType)
            val _tmpLastUpdatedMillis: Long
            _tmpLastUpdatedMillis = _cursor.getLong(_cursorIndexOfLastUpdatedMillis)
            _item =
                Location(_tmpPlaceId,_tmpPosition,_tmpLatitude,_tmpLongitude,_tmpName,_tmpPostalCode,_tmpCountryCode,_tmpState,_tmpIsNwsAlertOn,_tmpIsLightningAlertOn,_tmpIsPrecipitationAlertOn,_tmpIsSelected,_tmpIsEnabled,_tmpCanDelete,_tmpLocationType,_tmpLastUpdatedMillis)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Same filter and order as loadSavedLocations, but observed. It re-emits on any Location change.
   */
  public override fun observeSavedLocations(): LiveData<ArrayList<Location>> {
    val _sql: String = "SELECT * FROM Location WHERE locationType ='saved' ORDER BY position ASC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Each call acquires its own query object, held until the callable is finalized, so every
    // LiveData returned here keeps one query alive.
    return database.invalidationTracker.createLiveData(arrayOf("Location"), false,
        object : java.util.concurrent.Callable<ArrayList<Location>?> {
      public fun finalize() {
        _statement.release()
      }

      public override fun call(): ArrayList<Location> {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfPlaceId: Int = getColumnIndexOrThrow(_cursor, "placeId")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
          val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "postalCode")
          val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfIsNwsAlertOn: Int = getColumnIndexOrThrow(_cursor, "isNWSAlertOn")
          val _cursorIndexOfIsLightningAlertOn: Int = getColumnIndexOrThrow(_cursor,
              "isLightningAlertOn")
          val _cursorIndexOfIsPrecipitationAlertOn: Int = getColumnIndexOrThrow(_cursor,
              "isPrecipitationAlertOn")
          val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "isSelected")
          val _cursorIndexOfIsEnabled: Int = getColumnIndexOrThrow(_cursor, "isEnabled")
          val _cursorIndexOfCanDelete: Int = getColumnIndexOrThrow(_cursor, "canDelete")
          val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "locationType")
          val _cursorIndexOfLastUpdatedMillis: Int = getColumnIndexOrThrow(_cursor, "addedWhen")
          val _result: ArrayList<Location> = ArrayList<Location>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Location
            val _tmpPlaceId: String
            _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpLatitude: Double
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
            val _tmpLongitude: Double
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpPostalCode: String
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
            val _tmpCountryCode: String
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
            val _tmpState: String
            _tmpState = _cursor.getString(_cursorIndexOfState)
            val _tmpIsNwsAlertOn: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsNwsAlertOn)
            _tmpIsNwsAlertOn = _tmp != 0
            val _tmpIsLightningAlertOn: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLightningAlertOn)
            _tmpIsLightningAlertOn = _tmp_1 != 0
            val _tmpIsPrecipitationAlertOn: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrecipitationAlertOn)
            _tmpIsPrecipitationAlertOn = _tmp_2 != 0
            val _tmpIsSelected: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected)
            _tmpIsSelected = _tmp_3 != 0
            val _tmpIsEnabled: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsEnabled)
            _tmpIsEnabled = _tmp_4 != 0
            val _tmpCanDelete: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfCanDelete)
            _tmpCanDelete = _tmp_5 != 0
            val _tmpLocationType: String
            _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType)
            val _tmpLastUpdatedMillis: Long
            _tmpLastUpdatedMillis = _cursor.getLong(_cursorIndexOfLastUpdatedMillis)
            _item =
                Location(_tmpPlaceId,_tmpPosition,_tmpLatitude,_tmpLongitude,_tmpName,_tmpPostalCode,_tmpCountryCode,_tmpState,_tmpIsNwsAlertOn,_tmpIsLightningAlertOn,_tmpIsPrecipitationAlertOn,_tmpIsSelected,_tmpIsEnabled,_tmpCanDelete,_tmpLocationType,_tmpLastUpdatedMillis)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Deletes the previous row, clears every selection, then writes newLoc by full-row replace, all
   * in one transaction. newLoc's own isSelected decides whether any row is selected afterwards.
   * With a null previousLoc only the clear and the write run; if both share a placeId, the
   * reinsert restores the row just deleted.
   */
  public override fun replaceLocation(newLoc: Location, previousLoc: Location?) {
    database.beginTransaction()
    try {
      if (previousLoc != null) {
        deleteLocation(previousLoc.placeId)
      }
      clearSelection()
      updateLocation(newLoc)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * This deletes every 'recent' row, and it does so even if the current row is
   * not recent.
   */
  public override fun clearRecentLocations() {
    database.beginTransaction()
    try {
      // If the selected row is about to be deleted, 'TwcLocation 2' is flagged first. Example:
      // recent row R is selected; 'TwcLocation 2' gets isSelected = 1, then R is deleted, leaving
      // 'TwcLocation 2' selected. A null current compares unequal to 'recent', and an absent
      // 'TwcLocation 2' leaves no row selected.
      val current: Location? = loadCurrentLocation()
      if (current?.locationType == "recent") {
        val backup: Location? = findLocationByKey("TwcLocation 2")
        if (backup != null) {
          backup.isSelected = true
          updateLocation(backup)
        }
      }
      // Runs after the reselection so that both writes commit together in the outer transaction.
      deleteRecentLocations()
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }
}
