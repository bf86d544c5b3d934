/*
 * Opens, creates, checks and clears a SQLite store that holds one table, RemoteLogEvent, through
 * Room. createOpenHelper builds a RoomOpenHelper whose delegate creates or drops the table,
 * compares the table on disk with the expected columns and passes create, open and
 * destructive-migration events on to registered callbacks. The helper factory from the
 * configuration then drives these hooks as the database is opened. The invalidation tracker
 * watches the same table, clearAllTables empties it and getLogsDao hands every caller one lazily
 * built DAO.
 */
package com.ixtafen.core.logging.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteLogDatabase_Impl extends RemoteLogDatabase {
  // Built on the first getLogsDao call; volatile, so a thread that reads it as non-null also sees
  // a fully constructed DAO without taking the lock.
  private volatile RemoteLogDao logsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The delegate's 4 is the schema version. The first hash string passed after the delegate is
    // compared with the one stored in room_master_table, so the value inserted in createAllTables
    // must stay equal to it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Nullability here must match onValidateSchema, where only exception and eventId may be
        // NULL; any difference fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteLogEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `level` TEXT NOT NULL, `message` TEXT NOT NULL, `properties` TEXT NOT NULL, `exception` TEXT, `timestamp` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `deviceModel` TEXT NOT NULL, `deviceManufacturer` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `eventId` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is fixed, so INSERT OR REPLACE keeps a single hash row and overwrites it when
        // the table already exists.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '21dd544197e3298e4a013eb7ce2095f6')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // After the log table and its data are dropped, each registered callback is told of the
        // destructive migration; a null callback list is skipped.
        db.execSQL("DROP TABLE IF EXISTS `RemoteLogEvent`");
        if (RemoteLogDatabase_Impl.this.mCallbacks != null) {
          final int _size = RemoteLogDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            RemoteLogDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Passes first-time creation on to each registered callback; nothing happens when the
        // callback list is null.
        if (RemoteLogDatabase_Impl.this.mCallbacks != null) {
          final int _size = RemoteLogDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            RemoteLogDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database reference and the invalidation tracker are set before the callbacks run, so
        // callback code can already work through this database.
        RemoteLogDatabase_Impl.this.mDatabase = db;
        RemoteLogDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (RemoteLogDatabase_Impl.this.mCallbacks != null) {
          final int _size = RemoteLogDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            RemoteLogDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before any migration changes tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Describes the expected RemoteLogEvent layout: for each column its SQL type, whether it
        // is NOT NULL and its primary-key position, which is 1 for id and 0 for the rest. No
        // foreign keys or indices are expected.
        final HashMap<String, TableInfo.Column> _columnsRemoteLogEvent = new HashMap<String, TableInfo.Column>(11);
        _columnsRemoteLogEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRemoteLogEvent.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, 1));
        _columnsRemoteLogEvent.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsRemoteLogEvent.put("properties", new TableInfo.Column("properties", "TEXT", true, 0, null, 1));
        _columnsRemoteLogEvent.put("exception", new TableInfo.Column("exception", "TEXT", false, 0, null, 1));
        _columnsRemoteLogEvent.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
        _columnsRemoteLogEvent.put("osVersion", new TableInfo.Column("osVersion", "TEXT", true, 0, null, 1));
        _columnsRemoteLogEvent.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", true, 0, null, 1));
        _columnsRemoteLogEvent.put("deviceManufacturer", new TableInfo.Column("deviceManufacturer", "TEXT", true, 0, null, 1));
        _columnsRemoteLogEvent.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, 1));
        _columnsRemoteLogEvent.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteLogEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteLogEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteLogEvent = new TableInfo("RemoteLogEvent", _columnsRemoteLogEvent, _foreignKeysRemoteLogEvent, _indicesRemoteLogEvent);
        // Reads the actual layout from the open database. Any difference, for example eventId
        // having become NOT NULL, returns an invalid result that prints both layouts.
        final TableInfo _existingRemoteLogEvent = TableInfo.read(db, "RemoteLogEvent");
        if (!_infoRemoteLogEvent.equals(_existingRemoteLogEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "RemoteLogEvent(com.ixtafen.core.logging.data.RemoteLogEvent).\n"
                  + " Expected:\n" + _infoRemoteLogEvent + "\n"
                  + " Found:\n" + _existingRemoteLogEvent);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "21dd544197e3298e4a013eb7ce2095f6", "754b843876675d7ffb678f3eadf25f49");
    // The database is opened under config.name, and the factory's helper reports create, upgrade
    // and open to _openCallback, which reaches the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so changes are tracked only on RemoteLogEvent.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RemoteLogEvent");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, the checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RemoteLogEvent`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is ended even if the delete throws; the checkpoint and
      // VACUUM then still run.
      super.endTransaction();
      // Forces a full checkpoint of the write-ahead log; the cursor is closed at once because only
      // the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when a transaction is still
      // open on this connection, such as an outer one held by the caller.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the DAO interface, the value lists the converter classes that the DAO
    // implementation reports it needs.
    _typeConvertersMap.put(RemoteLogDao.class, RemoteLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the given spec map is ignored.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public RemoteLogDao getLogsDao() {
    // Double-checked locking: once the DAO exists, no lock is taken. The second null check inside
    // the lock stops two racing threads from each building a DAO.
    if (logsDao != null) {
      return logsDao;
    } else {
      synchronized(this) {
        if(logsDao == null) {
          logsDao = new RemoteLogDao_Impl(this);
        }
        return logsDao;
      }
    }
  }
}
