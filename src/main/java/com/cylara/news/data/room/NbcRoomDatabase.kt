/*
 * Defines the app's Room database (four entities, schema version 6), hands out its DAOs and keeps
 * one cached instance built by getDatabase. Migrations from versions 1 and 2 go straight to 3.
 * They create the Location and RecentSearch tables and copy up to ten rows from TwcLocation into
 * Location, merging in three alert flags read from SharedPreferences. Later migrations add the
 * FastGuideItem table, then its chapter columns, then two Location columns. getDatabase must run
 * before getInstance. It also stores appContext, which migrateToVersion3 dereferences with !!. The
 * alert fields are written by migrateToVersion3 and read by locationToContentValues during the
 * same migration.
 */
package com.cylara.news.data.room

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cylara.news.dao.LocationDao
import com.cylara.news.data.room.dao.FastGuideItemDao
import com.cylara.news.data.room.dao.RecentSearchDao
import com.cylara.news.data.room.dao.TagDao
import com.cylara.news.data.room.model.RecentSearch
import com.cylara.news.data.room.model.Tag
import com.cylara.news.model.room.DefaultFastGuideItemModel
import com.cylara.news.model.room.Location
import com.nbcuni.telemundostation.tlmd48.R
import timber.log.Timber

/**
 * Room upgrades an older file to version 6 by chaining the registered migrations: 1→3 or 2→3, then
 * 3→4, 4→5 and 5→6.
 */
@Database(
    entities = [RecentSearch::class, Location::class, Tag::class, DefaultFastGuideItemModel::class], version = 6
)
abstract class NbcRoomDatabase : RoomDatabase() {
    
    abstract fun recentSearchDao(): RecentSearchDao
    abstract fun locationDao(): LocationDao
    abstract fun tagDao(): TagDao
    abstract fun fastGuideItemDao(): FastGuideItemDao
    
    companion object {
        /**
         * The context last passed to getDatabase; null until then.
         */
        var appContext: Context? = null
            /**
             * Only getDatabase writes this, so a migration can only see it after getDatabase has
             * been called at least once.
             */
            private set
        
        private const val SHARED_PREFERENCES_ALERT_NWS = "com.cylara.news.utils.AlertUtilsALERT_NWS"
        private const val SHARED_PREFERENCES_ALERT_LIGHTNING = "com.cylara.news.utils.AlertUtilsALERT_LIGHTNING"
        private const val SHARED_PREFERENCES_ALERT_PRECIPITATION = "com.cylara.news.utils.AlertUtilsALERT_PRECIPITATION"
        
        /**
         * Set in migrateToVersion3 before the copy loop, then read by locationToContentValues for
         * every copied row.
         */
        private var alertNwsOn = false
        private var alertLightningOn = false
        private var alertPrecipitationOn = false
        
        // Migration from v1
        private val migration1To3 = object : Migration(1, 3) {
            // Any SQLException from the drops or the version 3 setup is logged and not rethrown,
            // so migrate returns normally.
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // Drop old tables
                    database.executeSafely("DROP TABLE currentObservation")
                    database.executeSafely("DROP TABLE day")
                    database.executeSafely("DROP TABLE hour")
                    database.executeSafely("DROP TABLE station")
                    database.executeSafely("DROP TABLE stationCurrentObservation")
                    
                    migrateToVersion3(database)
                } catch (e: SQLException) {
                    Timber.e(e,"Error migrating v1 to v3")
                }
            }
        }
        
        // Migration from v2
        private val migration2To3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    migrateToVersion3(database)
                } catch (e: SQLException) {
                    Timber.e(e,"Error migrating v2 to v3")
                }
            }
        }

        // Adds the FastGuideItem table
        private val migration3To4Lazy = lazy {
            object : Migration(3, 4) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("CREATE TABLE IF NOT EXISTS FastGuideItem(duration INTEGER NOT NULL,title TEXT NOT NULL,timeStart INTEGER NOT NULL,timeEndInMillis INTEGER NOT NULL,id TEXT NOT NULL,PRIMARY KEY(id))")
                }
            }
        }

        // Added new columns in FastGuideItem Table
        private val migration4To5Lazy = lazy {
            object : Migration(4, 5) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE FastGuideItem ADD COLUMN chapterSid INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE FastGuideItem ADD COLUMN chapterPosition INTEGER NOT NULL DEFAULT 0 ")
                    database.execSQL("UPDATE FastGuideItem SET chapterSid= IfNull(chapterSid,'defaultValue'), chapterPosition= IfNull(chapterPosition,'defaultValue')")
                }
            }
        }

        private val migration5To6Lazy = lazy {
            object : Migration(5, 6) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // NOT NULL columns added by ALTER TABLE need a default in SQLite, so existing
                    // rows get 'saved' and 0.
                    database.execSQL("ALTER TABLE Location ADD COLUMN locationType TEXT NOT NULL DEFAULT 'saved'")
                    database.execSQL("ALTER TABLE Location ADD COLUMN addedWhen INTEGER NOT NULL DEFAULT 0")
                }
            }
        }
        
        /**
         * The preferences must be read before the copy loop, because locationToContentValues uses
         * the alert fields set here. The old table is dropped only after its rows have been
         * copied.
         */
        private fun migrateToVersion3(database: SupportSQLiteDatabase) {
            //Create new location and recent search tables
            database.execSQL("CREATE TABLE IF NOT EXISTS Location(placeId TEXT NOT NULL,position INTEGER NOT NULL,latitude REAL NOT NULL,longitude REAL NOT NULL,name TEXT NOT NULL,postalCode TEXT NOT NULL,countryCode TEXT NOT NULL,state TEXT NOT NULL,isNWSAlertOn INTEGER NOT NULL,isLightningAlertOn INTEGER NOT NULL,isPrecipitationAlertOn INTEGER NOT NULL,isSelected INTEGER NOT NULL,isEnabled INTEGER NOT NULL,canDelete INTEGER NOT NULL,PRIMARY KEY(placeId))")
            database.execSQL("CREATE TABLE IF NOT EXISTS RecentSearch(addedWhen INTEGER NOT NULL,text TEXT NOT NULL,PRIMARY KEY(text))")
            
            // Get current alert settings from SharedPreferences
            val preferences = appContext!!.getSharedPreferences(appContext!!.getString(
                R.string.database_name
            ), Context.MODE_PRIVATE)
            alertNwsOn = preferences.getBoolean(SHARED_PREFERENCES_ALERT_NWS, false)
            alertLightningOn = preferences.getBoolean(SHARED_PREFERENCES_ALERT_LIGHTNING, false)
            alertPrecipitationOn = preferences.getBoolean(SHARED_PREFERENCES_ALERT_PRECIPITATION, false)
            
            // Remove the old alert preferences
            val editor = preferences.edit()
            editor.remove(SHARED_PREFERENCES_ALERT_NWS)
            editor.remove(SHARED_PREFERENCES_ALERT_LIGHTNING)
            editor.remove(SHARED_PREFERENCES_ALERT_PRECIPITATION)
            // apply saves in the background; the values are already held in the fields, so the
            // copy does not depend on when the save finishes.
            editor.apply()
            
            //Start adding locations to new table
            val locationsCursor = database.query("SELECT * FROM TwcLocation ORDER BY addedWhen ASC")
            locationsCursor.use { foundLocations ->
                val hasLocations = foundLocations.moveToFirst()
                if(hasLocations) {
                    var locationIndex = 0
                    do {
                        val location = locationToContentValues(foundLocations, locationIndex)
                        database.insert("Location", SQLiteDatabase.CONFLICT_NONE, location)
                        // With twelve source rows, indexes 0 through 9 are inserted; after the
                        // tenth insert locationIndex is 10, the loop condition fails, and the last
                        // two rows are dropped with the table.
                        locationIndex++
                    } while(foundLocations.moveToNext() && locationIndex < 10)
                    
                }
            }
            
            // Drop the old location table
            database.executeSafely("DROP TABLE IF EXISTS TwcLocation")
            
            // Select the default location if none is selected
            val rawCursor = database.query("SELECT * FROM Location WHERE isSelected=1")
            val selectedLocationCount = rawCursor.count
            if(selectedLocationCount == 0) {
                database.execSQL("UPDATE Location SET isSelected='1' WHERE placeId='TwcLocation 2'")
            }
        }
        
        /**
         * Builds one Location row from the TwcLocation row under the cursor; position is the
         * zero-based copy index, not a column value.
         */
        private fun locationToContentValues(cursor: Cursor, position: Int): ContentValues {
            val contentValues = ContentValues()
            
            val idColumn = cursor.getColumnIndex("id")
            val latitudeColumn = cursor.getColumnIndex("latitude")
            val longitudeColumn = cursor.getColumnIndex("longitude")
            val locationNameColumn = cursor.getColumnIndex("locationName")
            val preferredZipCodeColumn = cursor.getColumnIndex("preferredZipCode")
            val stateColumn = cursor.getColumnIndex("stateAbbr")
            val countryColumn = cursor.getColumnIndex("countryName")
            val alertIsOnColumn = cursor.getColumnIndex("isAlertOn")
            val selectedIsOnColumn = cursor.getColumnIndex("isSelectedLocation")
            
            val alertOn = cursor.getInt(alertIsOnColumn) == 1
            // A null id throws NullPointerException, which the SQLException handlers in migrate do
            // not catch.
            val id = cursor.getString(idColumn)!!
            val name = cursor.getString(locationNameColumn)
                ?: ""
            val latitude = cursor.getDouble(latitudeColumn)
            val longitude = cursor.getDouble(longitudeColumn)
            val abbreviation = cursor.getString(stateColumn)
                ?: ""
            val country = cursor.getString(countryColumn)
                ?: ""
            val zipCode = cursor.getString(preferredZipCodeColumn)
                ?: ""
            val selected = cursor.getInt(selectedIsOnColumn) == 1
            
            val isNwsAlertsOn = alertNwsOn
            // Lightning and precipitation alerts carry over only for "TwcLocation 1", while the
            // NWS flag applies to every row; all three are then ANDed with the row's own
            // isAlertOn.
            val isLightningAlertsOn = id == "TwcLocation 1" && alertLightningOn
            val isPrecipitationAlertsOn = id == "TwcLocation 1" && alertPrecipitationOn
            // "TwcLocation 1" and "TwcLocation 2" are marked as not deletable.
            val canDeleteLocation = id != "TwcLocation 2" && id != "TwcLocation 1"
            // A coordinate of exactly 0.0 on either axis disables the row: latitude 40.7 with
            // longitude 0.0 gives isEnabled false and, below, isSelected false even if the old row
            // was selected.
            val locationIsEnabled = !(latitude == 0.0 || longitude == 0.0)
            
            contentValues.put("name", name)
            contentValues.put("placeId", id)
            contentValues.put("latitude", latitude)
            contentValues.put("longitude", longitude)
            contentValues.put("postalCode", zipCode)
            
            // Map the stored country name to its country code
            contentValues.put(
                "countryCode", when (country) {
                    "United States of America" -> "US"
                    "United States" -> "US"
                    "Estados Unidos" -> "US"
                    "Canada" -> "CA"
                    "Canadá" -> "CA"
                    "Puerto Rico" -> "PR"
                    else -> ""
                }
            )
            
            contentValues.put("state", abbreviation)
            contentValues.put("isNWSAlertOn", isNwsAlertsOn && alertOn)
            contentValues.put("isLightningAlertOn", isLightningAlertsOn && alertOn)
            contentValues.put("isPrecipitationAlertOn", isPrecipitationAlertsOn && alertOn)
            contentValues.put("position", position)
            contentValues.put("isSelected", selected && locationIsEnabled)
            contentValues.put("isEnabled", locationIsEnabled)
            contentValues.put("canDelete", canDeleteLocation)
            
            return contentValues
        }
        
        private var instance: NbcRoomDatabase? = null
        
        /**
         * Throws until getDatabase has built and cached the instance.
         */
        fun getInstance(): NbcRoomDatabase {
            return instance
                ?: throw RuntimeException("NbcRoomDatabase must be initialized with context prior to use")
        }
        
        /**
         * appContext is replaced on every call, even when the cached instance is returned and the
         * passed context is otherwise unused.
         */
        fun getDatabase(context: Context): NbcRoomDatabase {
            appContext = context
            
            // The database file name is the database_name resource with "SQL" appended.
            val dbName = context.getString(R.string.database_name) + "SQL"

            return instance ?: Room
                .databaseBuilder(context, NbcRoomDatabase::class.java, dbName)
                .addMigrations(
                    migration1To3, migration2To3, migration3To4Lazy.value, migration4To5Lazy.value, migration5To6Lazy.value
                )
                .build()
                .apply {
                    // Caching here makes later calls to getDatabase and getInstance return this
                    // same object.
                    instance = this
                }
        }
    }
}

/**
 * Runs one SQL statement and logs any exception's message at debug level without throwing, so the
 * caller carries on after a failure.
 */
fun SupportSQLiteDatabase.executeSafely(
    sql: String,
) {
    try {
        execSQL(sql)
    } catch (e: Exception) {
        Timber.d("===> ${e.message}")
    }
}
