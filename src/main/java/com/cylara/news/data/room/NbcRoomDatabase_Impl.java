/*
 * Concrete Room database backing NbcRoomDatabase over four tables. It builds the open helper
 * around the schema delegate and its identity hashes, and it sets up an invalidation tracker that
 * watches the four table names. It empties all tables in a single transaction. It also creates one
 * DAO of each kind on first request and returns that same object afterwards. Static methods expose
 * the protected callback list, connection field and tracker setup to the delegate.
 */
package com.cylara.news.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cylara.news.dao.LocationDao;
import com.cylara.news.dao.LocationDao_Impl;
import com.cylara.news.data.room.dao.FastGuideItemDao;
import com.cylara.news.data.room.dao.FastGuideItemDao_Impl;
import com.cylara.news.data.room.dao.RecentSearchDao;
import com.cylara.news.data.room.dao.RecentSearchDao_Impl;
import com.cylara.news.data.room.dao.TagDao;
import com.cylara.news.data.room.dao.TagDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NbcRoomDatabase_Impl extends NbcRoomDatabase {
    /**
     * Each DAO field is written once under the lock and then read without it. Being volatile makes
     * a DAO set by one thread visible to the others.
     */
    public volatile FastGuideItemDao_Impl _fastGuideItemDao;
    public volatile LocationDao_Impl _locationDao;
    public volatile RecentSearchDao_Impl _recentSearchDao;
    public volatile TagDao_Impl _tagDao;

    // Accessors for the open-helper delegate, which cannot reach RoomDatabase's protected members itself.
    public static List getCallbacksForDestructiveMigration(NbcRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForCreate(NbcRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(NbcRoomDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    public static List getCallbacksForOpen(NbcRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(NbcRoomDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate, the identity hash and a second legacy hash are given to RoomOpenHelper. It
        // checks them against the hash stored in room_master_table when the file opens.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new NbcRoomDatabase_Impl$1(this), "4dd8da287174401027e906b6155b4d33", "619e7da0b5a218f105f2f3c177a8094f")).build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views. Only changes to these
        // four tables notify observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "RecentSearch", "Location", "Tag", "FastGuideItem");
    }

    @Override
    public final void clearAllTables() {
        // assertNotMainThread blocks this blocking delete from running on the main thread unless
        // main-thread queries were allowed.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All four DELETEs share one transaction, so either every table is emptied or, on
            // failure, none is.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `RecentSearch`");
            writableDatabase.execSQL("DELETE FROM `Location`");
            writableDatabase.execSQL("DELETE FROM `Tag`");
            writableDatabase.execSQL("DELETE FROM `FastGuideItem`");
            super.setTransactionSuccessful();
        } finally {
            // These steps run even when a DELETE throws. A full WAL checkpoint follows, and the
            // file is compacted only if no outer transaction is still open, since VACUUM cannot
            // run inside one.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list, so none of them requires a type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(RecentSearchDao.class, Collections.emptyList());
        hashMap.put(LocationDao.class, Collections.emptyList());
        hashMap.put(TagDao.class, Collections.emptyList());
        hashMap.put(FastGuideItemDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, and the next method likewise supplies no automatic
        // migrations.
        return new HashSet();
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return new ArrayList();
    }

    @Override
    public final LocationDao locationDao() {
        LocationDao_Impl locationDao_Impl;
        // The fast path skips the lock once the DAO exists.
        if (this._locationDao != null) {
            return this._locationDao;
        }
        synchronized (this) {
            // The check is repeated under the lock. If two threads both miss on the fast path,
            // only the first one in builds a LocationDao_Impl, and the second one returns that
            // same instance.
            if (this._locationDao == null) {
                this._locationDao = new LocationDao_Impl(this);
            }
            locationDao_Impl = this._locationDao;
        }
        return locationDao_Impl;
    }

    @Override
    public final FastGuideItemDao fastGuideItemDao() {
        FastGuideItemDao_Impl fastGuideItemDao_Impl;
        if (this._fastGuideItemDao != null) {
            return this._fastGuideItemDao;
        }
        synchronized (this) {
            if (this._fastGuideItemDao == null) {
                this._fastGuideItemDao = new FastGuideItemDao_Impl(this);
            }
            fastGuideItemDao_Impl = this._fastGuideItemDao;
        }
        return fastGuideItemDao_Impl;
    }

    @Override
    public final RecentSearchDao recentSearchDao() {
        RecentSearchDao_Impl recentSearchDao_Impl;
        if (this._recentSearchDao != null) {
            return this._recentSearchDao;
        }
        synchronized (this) {
            if (this._recentSearchDao == null) {
                this._recentSearchDao = new RecentSearchDao_Impl(this);
            }
            recentSearchDao_Impl = this._recentSearchDao;
        }
        return recentSearchDao_Impl;
    }

    @Override
    public final TagDao tagDao() {
        TagDao_Impl tagDao_Impl;
        if (this._tagDao != null) {
            return this._tagDao;
        }
        synchronized (this) {
            if (this._tagDao == null) {
                this._tagDao = new TagDao_Impl(this);
            }
            tagDao_Impl = this._tagDao;
        }
        return tagDao_Impl;
    }
}
