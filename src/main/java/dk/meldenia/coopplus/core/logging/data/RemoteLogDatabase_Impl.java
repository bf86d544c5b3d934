/*
 * Opens and checks the SQLite database that holds the RemoteLogEvent table, and hands out the DAO
 * that works on it. createOpenHelper builds a delegate that Room's open helper calls to create,
 * drop, validate and open the schema, relaying those events to any registered callbacks.
 * createInvalidationTracker registers the one table for change tracking. getLogsDao lazily builds
 * a single RemoteLogDao_Impl that all callers share.
 */
package dk.meldenia.coopplus.core.logging.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class RemoteLogDatabase_Impl extends RemoteLogDatabase {
  /**
   * The field is volatile so the unlocked first check in getLogsDao sees a DAO that was fully
   * published by another thread.
   */
  private volatile RemoteLogDao _logsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate is built with schema version 4, which Room compares with the stored version to
    // decide whether a migration is needed.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The NOT NULL flags here must match onValidateSchema below. exception and eventId are the
        // only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteLogEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `level` TEXT NOT NULL, `message` TEXT NOT NULL, `properties` TEXT NOT NULL, `exception` TEXT, `timestamp` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `deviceModel` TEXT NOT NULL, `deviceManufacturer` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `eventId` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash is what Room later compares with the hash passed to
        // RoomOpenHelper below to spot a schema that does not match.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '21dd544197e3298e4a013eb7ce2095f6')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // This runs for a destructive migration. Callbacks are told only after the table has been
        // dropped.
        db.execSQL("DROP TABLE IF EXISTS `RemoteLogEvent`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The open database is recorded and the invalidation tracker started before the user
        // callbacks run, so those callbacks see a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Room's FTS sync triggers are removed before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Each expected column lists its name, type, NOT NULL flag and primary-key position. id is
        // the only column at position 1, and all others are 0.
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
        final TableInfo _existingRemoteLogEvent = TableInfo.read(_db, "RemoteLogEvent");
        // Any difference from the live table, including a changed nullability, fails validation
        // with a message showing both the expected and found definitions.
        if (!_infoRemoteLogEvent.equals(_existingRemoteLogEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "RemoteLogEvent(dk.meldenia.coopplus.core.logging.data.RemoteLogEvent).\n"
                  + " Expected:\n" + _infoRemoteLogEvent + "\n"
                  + " Found:\n" + _existingRemoteLogEvent);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "21dd544197e3298e4a013eb7ce2095f6", "754b843876675d7ffb678f3eadf25f49");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // RemoteLogEvent is the only table tracked. No shadow tables or views are declared.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RemoteLogEvent");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RemoteLogEvent`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM come after the transaction ends, because SQLite will not VACUUM
      // inside a transaction. That is also why VACUUM is skipped when an outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RemoteLogDao getLogsDao() {
    // The fast path skips the lock once the DAO exists. The second check inside synchronized stops
    // two threads from building two instances.
    if (_logsDao != null) {
      return _logsDao;
    } else {
      synchronized(this) {
        if(_logsDao == null) {
          _logsDao = new RemoteLogDao_Impl(this);
        }
        return _logsDao;
      }
    }
  }
}
