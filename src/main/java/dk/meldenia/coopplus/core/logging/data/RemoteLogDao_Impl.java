/*
 * Stores, reads and removes RemoteLogEvent rows in a single SQLite table through Room. The
 * constructor builds three reusable statements against the given database: insert-or-replace,
 * delete-by-id and delete-all. Each write method runs its statement inside a transaction. Three
 * converter fields turn the level, the properties map and the timestamp into TEXT columns on write
 * and back on read. The nested DeviceInfo and RemoteLogMetaData objects are flattened into their
 * own columns on write and rebuilt on read. The two loadAll variants share the same row-to-object
 * mapping, while replace wraps the superclass logic in one transaction.
 */
package dk.meldenia.coopplus.core.logging.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.PropertiesConverter;
import converters.TimestampConverter;

import dk.meldenia.coopplus.core.logging.RemoteLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RemoteLogDao_Impl extends RemoteLogDao {
  /**
   * The database is shared by every adapter and statement below, and it supplies the transaction
   * that each DAO method opens and closes.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<RemoteLogEvent> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<RemoteLogEvent> deletionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * One converter instance of each kind serves both the insert binding and the read loops, so a
   * value is written and read back through the same mapping.
   */
  private final RemoteLogLevelConverter levelConverter = new RemoteLogLevelConverter();

  private final PropertiesConverter propertiesConverter = new PropertiesConverter();

  private final TimestampConverter timestampConverter = new TimestampConverter();

  public RemoteLogDao_Impl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<RemoteLogEvent>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign the next AUTOINCREMENT
        // id. Any other id, say 7, makes OR REPLACE overwrite row 7. The placeholder order here
        // must match the indexes used in bind (1 to 11).
        return "INSERT OR REPLACE INTO `RemoteLogEvent` (`id`,`level`,`message`,`properties`,`exception`,`timestamp`,`osVersion`,`deviceModel`,`deviceManufacturer`,`appVersion`,`eventId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RemoteLogEvent entity) {
        // The id is always bound as a long. Per the query above, 0 means "assign a new id" rather
        // than a real row id.
        statement.bindLong(1, entity.getId());
        final String _tmp = levelConverter.toPrimitive(entity.getLevel());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMessage());
        }
        // A null result from a converter is bound as SQL NULL rather than as a string.
        final String _tmp_1 = propertiesConverter.fromProperties(entity.getProperties());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getException() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getException());
        }
        final String _tmp_2 = timestampConverter.fromTimestamp(entity.getTimestamp());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        // When DeviceInfo is null, all four device columns are bound NULL. On read, a row whose
        // four columns are all NULL yields a null DeviceInfo again, so the null survives the round
        // trip.
        final DeviceInfo _tmpDeviceInfo = entity.getDeviceInfo();
        if (_tmpDeviceInfo != null) {
          if (_tmpDeviceInfo.getOsVersion() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpDeviceInfo.getOsVersion());
          }
          if (_tmpDeviceInfo.getDeviceModel() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpDeviceInfo.getDeviceModel());
          }
          if (_tmpDeviceInfo.getDeviceManufacturer() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpDeviceInfo.getDeviceManufacturer());
          }
          if (_tmpDeviceInfo.getAppVersion() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpDeviceInfo.getAppVersion());
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
        }
        // Only the eventId of the metadata is stored. A null metadata and a null eventId both end
        // up as a NULL column.
        final RemoteLogMetaData _tmpMetadata = entity.getMetadata();
        if (_tmpMetadata != null) {
          if (_tmpMetadata.getEventId() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpMetadata.getEventId());
          }
        } else {
          statement.bindNull(11);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<RemoteLogEvent>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, and every other field of the passed entity is ignored.
        return "DELETE FROM `RemoteLogEvent` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RemoteLogEvent entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Having no WHERE clause, this empties the table but leaves the table itself in place.
        return "DELETE FROM RemoteLogEvent";
      }
    };
  }

  @Override
  public void deleteAll() {
    // Rejects a blocking call made from inside a suspending Room transaction.
    database.assertNotSuspendingTransaction();
    // The shared statement is taken from Room's pool here and handed back in the finally block, so
    // it stays reusable even if the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // This is reached only when the delete did not throw. Otherwise endTransaction rolls the
      // delete back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<RemoteLogEvent> loadAll() {
    // With no ORDER BY, rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * from RemoteLogEvent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // The raw query runs outside any transaction, unlike the limited loadAll below.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are resolved once before the loop. A missing column throws instead of
      // reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
      final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfDeviceManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceManufacturer");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      // The row count only sets the list's starting capacity. An empty table gives an empty list,
      // not null.
      final List<RemoteLogEvent> _result = new ArrayList<RemoteLogEvent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RemoteLogEvent _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final RemoteLog.Level _tmpLevel;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLevel);
        // Level text is turned back into the enum by the same converter that produced it in bind.
        _tmpLevel = levelConverter.toEnum(_tmp);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final Map<String, Object> _tmpProperties;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfProperties);
        _tmpProperties = propertiesConverter.toProperties(_tmp_1);
        final String _tmpException;
        _tmpException = _cursor.getString(_cursorIndexOfException);
        // The timestamp is read as TEXT and passed through timestampConverter.toTimestamp to get
        // the field type that RemoteLogEvent expects.
        final org.threeten.bp.c_2 _tmpTimestamp;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTimestamp);
        _tmpTimestamp = timestampConverter.toTimestamp(_tmp_2);
        final DeviceInfo _tmpDeviceInfo;
        // DeviceInfo is dropped only when all four device columns are NULL. If even one holds a
        // value, an object is built and the others pass through as null.
        if (_cursor.isNull(_cursorIndexOfOsVersion) && _cursor.isNull(_cursorIndexOfDeviceModel) && _cursor.isNull(_cursorIndexOfDeviceManufacturer) && _cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpDeviceInfo = null;
        } else {
          final String _tmpOsVersion;
          _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
          final String _tmpDeviceModel;
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
          final String _tmpDeviceManufacturer;
          _tmpDeviceManufacturer = _cursor.getString(_cursorIndexOfDeviceManufacturer);
          final String _tmpAppVersion;
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
          _tmpDeviceInfo = new DeviceInfo(_tmpOsVersion,_tmpDeviceModel,_tmpDeviceManufacturer,_tmpAppVersion);
        }
        final RemoteLogMetaData _tmpMetadata;
        // Metadata is rebuilt only when eventId holds a value, mirroring how a null metadata is
        // written as NULL.
        if (!(_cursor.isNull(_cursorIndexOfEventId))) {
          final String _tmpEventId;
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
          _tmpMetadata = new RemoteLogMetaData(_tmpEventId);
        } else {
          _tmpMetadata = null;
        }
        // The constructor order differs from the column order: deviceInfo and metadata come before
        // the timestamp.
        _item = new RemoteLogEvent(_tmpId,_tmpLevel,_tmpMessage,_tmpProperties,_tmpException,_tmpDeviceInfo,_tmpMetadata,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released back to its pool whether the mapping succeeds
      // or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void replace(final List<RemoteLogEvent> loadedEvents,
      final List<RemoteLogEvent> unsentEvents) {
    // Whatever the superclass replace writes commits as one unit, or is rolled back entirely if it
    // throws.
    database.beginTransaction();
    try {
      super.replace(loadedEvents, unsentEvents);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void saveAll(final List<RemoteLogEvent> events) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Every event is inserted through the same prepared statement in one transaction, so a
      // failure on any event rolls back the whole batch.
      insertionAdapter.insert(events);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final RemoteLogEvent events) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Removes the one row whose id equals the event's id. An id with no matching row deletes
      // nothing and does not fail.
      deletionAdapter.handle(events);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void save(final RemoteLogEvent event) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(event);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final List<RemoteLogEvent> events) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each event is deleted by its id within one transaction, so either all of these deletes
      // apply or none does.
      deletionAdapter.handleMultiple(events);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<RemoteLogEvent> loadAll(final int sendLimit) {
    // The cap is bound as a parameter. With 120 stored rows and sendLimit 50, 50 rows return. A
    // sendLimit of 0 returns none, and SQLite treats a negative LIMIT as no cap. Without ORDER BY,
    // which rows fall inside the cap is not fixed by the query.
    final String _sql = "SELECT * from RemoteLogEvent LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sendLimit);
    database.assertNotSuspendingTransaction();
    // Unlike the unlimited loadAll, this read happens inside a transaction opened before the
    // query.
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
        final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
        final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
        final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
        final int _cursorIndexOfDeviceManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceManufacturer");
        final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
        final List<RemoteLogEvent> _result = new ArrayList<RemoteLogEvent>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final RemoteLogEvent _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final RemoteLog.Level _tmpLevel;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfLevel);
          _tmpLevel = levelConverter.toEnum(_tmp);
          final String _tmpMessage;
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
          final Map<String, Object> _tmpProperties;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfProperties);
          _tmpProperties = propertiesConverter.toProperties(_tmp_1);
          final String _tmpException;
          _tmpException = _cursor.getString(_cursorIndexOfException);
          final org.threeten.bp.c_2 _tmpTimestamp;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfTimestamp);
          _tmpTimestamp = timestampConverter.toTimestamp(_tmp_2);
          final DeviceInfo _tmpDeviceInfo;
          if (_cursor.isNull(_cursorIndexOfOsVersion) && _cursor.isNull(_cursorIndexOfDeviceModel) && _cursor.isNull(_cursorIndexOfDeviceManufacturer) && _cursor.isNull(_cursorIndexOfAppVersion)) {
            _tmpDeviceInfo = null;
          } else {
            final String _tmpOsVersion;
            _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
            final String _tmpDeviceModel;
            _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            final String _tmpDeviceManufacturer;
            _tmpDeviceManufacturer = _cursor.getString(_cursorIndexOfDeviceManufacturer);
            final String _tmpAppVersion;
            _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            _tmpDeviceInfo = new DeviceInfo(_tmpOsVersion,_tmpDeviceModel,_tmpDeviceManufacturer,_tmpAppVersion);
          }
          final RemoteLogMetaData _tmpMetadata;
          if (!(_cursor.isNull(_cursorIndexOfEventId))) {
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            _tmpMetadata = new RemoteLogMetaData(_tmpEventId);
          } else {
            _tmpMetadata = null;
          }
          _item = new RemoteLogEvent(_tmpId,_tmpLevel,_tmpMessage,_tmpProperties,_tmpException,_tmpDeviceInfo,_tmpMetadata,_tmpTimestamp);
          _result.add(_item);
        }
        // The transaction is marked successful only after every row has been mapped. A converter
        // exception skips this step, so endTransaction rolls back.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }
}
