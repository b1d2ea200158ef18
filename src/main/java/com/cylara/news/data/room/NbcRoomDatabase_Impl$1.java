/*
 * Manages the on-disk schema for version 6 of the Room database. It creates the four tables and
 * Room's master table, and drops them on a destructive migration. Before use, it checks every
 * table against the columns the code expects. On open, it hands the live connection back to the
 * owning NbcRoomDatabase_Impl and starts that object's invalidation tracker. At create, open and
 * destructive migration it runs the database's registered callbacks, reaching them through static
 * accessors on the database class.
 */
package com.cylara.news.data.room;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * RoomOpenHelper calls these hooks while opening, creating or migrating the file. Each hook works
 * through the database object it was given at construction.
 */
class NbcRoomDatabase_Impl$1 extends RoomOpenHelper.Delegate {
    public final NbcRoomDatabase_Impl databaseImpl;

    public NbcRoomDatabase_Impl$1(NbcRoomDatabase_Impl databaseImpl) {
        // The version passed up is 6. RoomOpenHelper compares it with the version stored in the
        // file to choose between creating, migrating or opening the database as it is.
        super(6);
        this.databaseImpl = databaseImpl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Every statement uses IF NOT EXISTS, so running this again over tables that already exist
        // leaves them and their rows as they are.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearch` (`text` TEXT NOT NULL, `addedWhen` INTEGER NOT NULL, PRIMARY KEY(`text`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`placeId` TEXT NOT NULL, `position` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `state` TEXT NOT NULL, `isNWSAlertOn` INTEGER NOT NULL, `isLightningAlertOn` INTEGER NOT NULL, `isPrecipitationAlertOn` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `canDelete` INTEGER NOT NULL, `locationType` TEXT NOT NULL, `addedWhen` INTEGER NOT NULL, PRIMARY KEY(`placeId`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`id` INTEGER NOT NULL, `name` TEXT, `enabled` INTEGER NOT NULL, `isUserPreferenceEnable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `FastGuideItem` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `timeStart` INTEGER NOT NULL, `timeEndInMillis` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `chapterSid` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master table keeps one row with the fixed id 42. INSERT OR REPLACE overwrites that
        // row rather than adding a second one. The hash stored here must equal the identity hash
        // passed to RoomOpenHelper in createOpenHelper, or the open-time check rejects the file.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4dd8da287174401027e906b6155b4d33')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Only the four entity tables are dropped. room_master_table is left for the create step
        // to overwrite.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `RecentSearch`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Location`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Tag`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `FastGuideItem`");
        // The callback list may be null when no callbacks were registered, so it is checked before
        // the loop.
        List callbacks = NbcRoomDatabase_Impl.getCallbacksForDestructiveMigration(databaseImpl);
        if (callbacks != null) {
            for (RoomDatabase.Callback onDestructiveMigration : (List<RoomDatabase.Callback>) callbacks) {
                onDestructiveMigration.onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        List callbacks = NbcRoomDatabase_Impl.getCallbacksForCreate(databaseImpl);
        if (callbacks != null) {
            for (RoomDatabase.Callback onCreate : (List<RoomDatabase.Callback>) callbacks) {
                onCreate.onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The connection is stored on the database first. The invalidation tracker and the user
        // callbacks that follow can then use the database object as already open.
        NbcRoomDatabase_Impl.setDatabase(databaseImpl, supportSQLiteDatabase);
        NbcRoomDatabase_Impl.initInvalidationTracker(databaseImpl, supportSQLiteDatabase);
        List callbacks = NbcRoomDatabase_Impl.getCallbacksForOpen(databaseImpl);
        if (callbacks != null) {
            for (RoomDatabase.Callback onOpen : (List<RoomDatabase.Callback>) callbacks) {
                onOpen.onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // This removes any FTS sync triggers before migration steps run. onPostMigrate then has
        // nothing to rebuild.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    /**
     * The four tables are checked in a fixed order: RecentSearch, Location, Tag, FastGuideItem.
     * For each one, the expected TableInfo is compared with the one read from the file, and the
     * first mismatch is returned at once with the expected and found descriptions. The result is
     * valid only when all four match.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        HashMap hashMap = new HashMap(2);
        // Each Column gives the name, the SQLite type, the NOT NULL flag, the column's place in
        // the primary key and the default value. A place of 1 marks the first key column and 0
        // marks a column outside the key, so `text` alone forms the key.
        hashMap.put("text", new TableInfo.Column("text", "TEXT", true, 1, (String) null, 1));
        hashMap.put("addedWhen", new TableInfo.Column("addedWhen", "INTEGER", true, 0, (String) null, 1));
        // The two empty sets mean the expected table has no foreign keys and no indices.
        TableInfo tableInfo = new TableInfo("RecentSearch", hashMap, new HashSet(0), new HashSet(0));
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "RecentSearch");
        if (!tableInfo.equals(read)) {
            // The message names the table, then the entity class it maps to, then both schemas.
            // This makes a mismatch traceable to a single entity.
            return new RoomOpenHelper.ValidationResult(false, "RecentSearch(com.cylara.news.data.room.model.RecentSearch).\n Expected:\n" + tableInfo + "\n" + " Found:\n" + read);
        }
        // Location expects 16 columns, the same 16 created in createAllTables. Changing a column
        // in one place without the other makes validation fail.
        HashMap hashMap2 = new HashMap(16);
        hashMap2.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 1, (String) null, 1));
        hashMap2.put("position", new TableInfo.Column("position", "INTEGER", true, 0, (String) null, 1));
        hashMap2.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, (String) null, 1));
        hashMap2.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, (String) null, 1));
        hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String) null, 1));
        hashMap2.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, (String) null, 1));
        hashMap2.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, (String) null, 1));
        hashMap2.put("state", new TableInfo.Column("state", "TEXT", true, 0, (String) null, 1));
        hashMap2.put("isNWSAlertOn", new TableInfo.Column("isNWSAlertOn", "INTEGER", true, 0, (String) null, 1));
        hashMap2.put("isLightningAlertOn", new TableInfo.Column("isLightningAlertOn", "INTEGER", true, 0, (String) null, 1));
        hashMap2.put("isPrecipitationAlertOn", new TableInfo.Column("isPrecipitationAlertOn", "INTEGER", true, 0, (String) null, 1));
        hashMap2.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, (String) null, 1));
        hashMap2.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, (String) null, 1));
        hashMap2.put("canDelete", new TableInfo.Column("canDelete", "INTEGER", true, 0, (String) null, 1));
        hashMap2.put("locationType", new TableInfo.Column("locationType", "TEXT", true, 0, (String) null, 1));
        hashMap2.put("addedWhen", new TableInfo.Column("addedWhen", "INTEGER", true, 0, (String) null, 1));
        TableInfo tableInfo2 = new TableInfo("Location", hashMap2, new HashSet(0), new HashSet(0));
        TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "Location");
        if (!tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(false, "Location(com.cylara.news.model.room.Location).\n Expected:\n" + tableInfo2 + "\n" + " Found:\n" + read2);
        }
        HashMap hashMap3 = new HashMap(4);
        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
        // Tag.name is the only column here with NOT NULL set to false. This matches its plain
        // `name TEXT` declaration in createAllTables.
        hashMap3.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String) null, 1));
        hashMap3.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, (String) null, 1));
        hashMap3.put("isUserPreferenceEnable", new TableInfo.Column("isUserPreferenceEnable", "INTEGER", true, 0, (String) null, 1));
        TableInfo tableInfo3 = new TableInfo("Tag", hashMap3, new HashSet(0), new HashSet(0));
        TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "Tag");
        if (!tableInfo3.equals(read3)) {
            return new RoomOpenHelper.ValidationResult(false, "Tag(com.cylara.news.data.room.model.Tag).\n Expected:\n" + tableInfo3 + "\n" + " Found:\n" + read3);
        }
        HashMap hashMap4 = new HashMap(7);
        hashMap4.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
        hashMap4.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String) null, 1));
        hashMap4.put("timeStart", new TableInfo.Column("timeStart", "INTEGER", true, 0, (String) null, 1));
        hashMap4.put("timeEndInMillis", new TableInfo.Column("timeEndInMillis", "INTEGER", true, 0, (String) null, 1));
        hashMap4.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, (String) null, 1));
        hashMap4.put("chapterSid", new TableInfo.Column("chapterSid", "INTEGER", true, 0, (String) null, 1));
        hashMap4.put("chapterPosition", new TableInfo.Column("chapterPosition", "INTEGER", true, 0, (String) null, 1));
        TableInfo tableInfo4 = new TableInfo("FastGuideItem", hashMap4, new HashSet(0), new HashSet(0));
        TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "FastGuideItem");
        // On the last table the test is inverted, so a match is the only way this method reports
        // success.
        if (tableInfo4.equals(read4)) {
            return new RoomOpenHelper.ValidationResult(true, (String) null);
        }
        return new RoomOpenHelper.ValidationResult(false, "FastGuideItem(com.cylara.news.model.room.DefaultFastGuideItemModel).\n Expected:\n" + tableInfo4 + "\n" + " Found:\n" + read4);
    }
}
