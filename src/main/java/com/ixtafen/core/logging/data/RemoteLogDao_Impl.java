/*
 * Stores and reads RemoteLogEvent rows in one SQLite table through Room, flattening each event
 * into eleven columns, including four taken from DeviceInfo and eventId taken from
 * RemoteLogMetaData. Writes go through an insertion adapter that replaces on conflict, and deletes
 * match on id alone. Both load methods rebuild events by passing level, properties and timestamp
 * back through the same converter instances used on write. Every write method runs in a
 * transaction, and a row whose level or timestamp converts to null makes either load throw.
 */
package com.ixtafen.core.logging.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.ixtafen.core.logging.RemoteLog;

import app.converter2.InstantConverter;
import app.converter2.MapConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class RemoteLogDao_Impl extends RemoteLogDao {
  private final RoomDatabase __db;

  /**
   * The converters are created once per DAO and used both for binding and for reading back, so
   * each value round-trips through a matched pair: toPrimitive and toEnum, toJson and fromJson,
   * instantToString and stringToInstant.
   */
  private final RemoteLogLevelConverter __remoteLogLevelConverter = new RemoteLogLevelConverter();

  private final MapConverter __mapConverter = new MapConverter();

  private final InstantConverter __instantConverter = new InstantConverter();

  private final EntityInsertionAdapter<RemoteLogEvent> __insertionAdapterOfRemoteLogEvent;

  private final EntityDeletionOrUpdateAdapter<RemoteLogEvent> __deletionAdapterOfRemoteLogEvent;

  /**
   * A parameterless DELETE that is reused across deleteAll calls; it must be released after each
   * use so that it can be acquired again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RemoteLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteLogEvent = new EntityInsertionAdapter<RemoteLogEvent>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the column list: 1 id, 2 level, 3 message, 4 properties, 5
        // exception, 6 timestamp, 7 to 10 the device fields and 11 eventId, and bind must use the
        // same numbers. nullif(?, 0) stores an id of 0 as NULL, which lets SQLite assign a new id
        // for an integer primary key; a nonzero id such as 42 replaces any existing row with id
        // 42.
        return "INSERT OR REPLACE INTO `RemoteLogEvent` (`id`,`level`,`message`,`properties`,`exception`,`timestamp`,`osVersion`,`deviceModel`,`deviceManufacturer`,`appVersion`,`eventId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteLogEvent value) {
        // The id is a primitive long and is always bound, never null; 0 is the value that nullif
        // turns into NULL.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // A null from the converter is bound as SQL NULL, but reading the row back throws if
        // toEnum then returns null.
        _tmp = __remoteLogLevelConverter.toPrimitive(value.getLevel());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        final String _tmp_1;
        _tmp_1 = __mapConverter.toJson(value.getProperties());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getException() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getException());
        }
        final String _tmp_2;
        // Reading back throws if stringToInstant returns null, so this column must hold a value
        // the converter can parse.
        _tmp_2 = __instantConverter.instantToString(value.getTimestamp());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // A null DeviceInfo binds all four columns as NULL. On read, four NULLs map back to a null
        // DeviceInfo, so a DeviceInfo whose four fields are all null saves without error but reads
        // back as null.
        final DeviceInfo _tmpDeviceInfo = value.getDeviceInfo();
        if (_tmpDeviceInfo != null) {
          if (_tmpDeviceInfo.getOsVersion() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpDeviceInfo.getOsVersion());
          }
          if (_tmpDeviceInfo.getDeviceModel() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpDeviceInfo.getDeviceModel());
          }
          if (_tmpDeviceInfo.getDeviceManufacturer() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpDeviceInfo.getDeviceManufacturer());
          }
          if (_tmpDeviceInfo.getAppVersion() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpDeviceInfo.getAppVersion());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
        // A null metadata and a null eventId both store NULL, and either one reads back as null
        // metadata.
        final RemoteLogMetaData _tmpMetadata = value.getMetadata();
        if (_tmpMetadata != null) {
          if (_tmpMetadata.getEventId() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpMetadata.getEventId());
          }
        } else {
          stmt.bindNull(11);
        }
      }
    };
    this.__deletionAdapterOfRemoteLogEvent = new EntityDeletionOrUpdateAdapter<RemoteLogEvent>(__db) {
      @Override
      public String createQuery() {
        // Only the id has to match the stored row. An id that is not in the table deletes nothing
        // and raises no error.
        return "DELETE FROM `RemoteLogEvent` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteLogEvent value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RemoteLogEvent";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Room throws here if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is released in the finally block after endTransaction, so it goes back for
    // reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // The transaction commits only if it is marked successful before endTransaction; if
      // executeUpdateDelete throws, the delete rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RemoteLogEvent> loadAll() {
    // The column order is fixed: the reads below use indices 0 to 4 for osVersion, deviceModel,
    // deviceManufacturer, appVersion and eventId, then 5 id, 6 level, 7 message, 8 properties, 9
    // exception and 10 timestamp. Reordering this SELECT without changing those indices would read
    // the wrong columns. There is no ORDER BY.
    final String _sql = "SELECT `osVersion`, `deviceModel`, `deviceManufacturer`, `appVersion`, `eventId`, `RemoteLogEvent`.`id` AS `id`, `RemoteLogEvent`.`level` AS `level`, `RemoteLogEvent`.`message` AS `message`, `RemoteLogEvent`.`properties` AS `properties`, `RemoteLogEvent`.`exception` AS `exception`, `RemoteLogEvent`.`timestamp` AS `timestamp` from RemoteLogEvent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Unlike loadAll(limit), this read runs outside any explicit transaction. The cursor and the
    // query are released in the finally block, even if a row fails to convert.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table yields an empty list, not null.
      final List<RemoteLogEvent> _result = new ArrayList<RemoteLogEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RemoteLogEvent _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(5);
        final RemoteLog.Level _tmpLevel;
        final String _tmp;
        if (_cursor.isNull(6)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(6);
        }
        // A level that converts to null aborts the whole load with IllegalStateException; no
        // partial list is returned.
        final RemoteLog.Level _tmp_1 = __remoteLogLevelConverter.toEnum(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected non-null com.ixtafen.core.logging.RemoteLog.Level, but it was null.");
        } else {
          _tmpLevel = _tmp_1;
        }
        final String _tmpMessage;
        if (_cursor.isNull(7)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(7);
        }
        final Map<String, Object> _tmpProperties;
        final String _tmp_2;
        if (_cursor.isNull(8)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(8);
        }
        // fromJson is called even for a NULL column, so whether the event gets a null map or an
        // empty one depends on MapConverter.
        _tmpProperties = __mapConverter.fromJson(_tmp_2);
        final String _tmpException;
        if (_cursor.isNull(9)) {
          _tmpException = null;
        } else {
          _tmpException = _cursor.getString(9);
        }
        final org.threeten.bp.Instant _tmpTimestamp;
        final String _tmp_3;
        if (_cursor.isNull(10)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(10);
        }
        final org.threeten.bp.Instant _tmp_4 = __instantConverter.stringToInstant(_tmp_3);
        if (_tmp_4 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.");
        } else {
          _tmpTimestamp = _tmp_4;
        }
        final DeviceInfo _tmpDeviceInfo;
        // DeviceInfo is rebuilt when any of the four device columns is non-null. For example,
        // osVersion set and the rest NULL gives a DeviceInfo with three null fields.
        if (!(_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3))) {
          final String _tmpOsVersion;
          if (_cursor.isNull(0)) {
            _tmpOsVersion = null;
          } else {
            _tmpOsVersion = _cursor.getString(0);
          }
          final String _tmpDeviceModel;
          if (_cursor.isNull(1)) {
            _tmpDeviceModel = null;
          } else {
            _tmpDeviceModel = _cursor.getString(1);
          }
          final String _tmpDeviceManufacturer;
          if (_cursor.isNull(2)) {
            _tmpDeviceManufacturer = null;
          } else {
            _tmpDeviceManufacturer = _cursor.getString(2);
          }
          final String _tmpAppVersion;
          if (_cursor.isNull(3)) {
            _tmpAppVersion = null;
          } else {
            _tmpAppVersion = _cursor.getString(3);
          }
          _tmpDeviceInfo = new DeviceInfo(_tmpOsVersion,_tmpDeviceModel,_tmpDeviceManufacturer,_tmpAppVersion);
        }  else  {
          _tmpDeviceInfo = null;
        }
        final RemoteLogMetaData _tmpMetadata;
        if (!(_cursor.isNull(4))) {
          final String _tmpEventId;
          if (_cursor.isNull(4)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _cursor.getString(4);
          }
          _tmpMetadata = new RemoteLogMetaData(_tmpEventId);
        }  else  {
          _tmpMetadata = null;
        }
        // The constructor takes deviceInfo and metadata before the timestamp, an order that
        // differs from the columns.
        _item = new RemoteLogEvent(_tmpId,_tmpLevel,_tmpMessage,_tmpProperties,_tmpException,_tmpDeviceInfo,_tmpMetadata,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void replace(final List<RemoteLogEvent> events, final List<RemoteLogEvent> replacements) {
    // Runs the superclass's replace as one transaction: if it throws, setTransactionSuccessful is
    // skipped and all its changes roll back. Transactions opened by the DAO methods it calls nest
    // inside this one, so a failure in any of them undoes the whole replace.
    __db.beginTransaction();
    try {
      super.replace(events, replacements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(final List<RemoteLogEvent> remoteLogEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any element fails, the ones already inserted roll back. Two events in the list that
      // share a nonzero id leave only the later one, because of INSERT OR REPLACE.
      __insertionAdapterOfRemoteLogEvent.insert(remoteLogEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RemoteLogEvent remoteLogEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRemoteLogEvent.handle(remoteLogEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final RemoteLogEvent remoteLogEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under the nullif rule, an id of 0 gets a new key and an existing id overwrites that row.
      __insertionAdapterOfRemoteLogEvent.insert(remoteLogEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<RemoteLogEvent> remoteLogEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the id-matched DELETE once per element inside this transaction, so on
      // failure none of the deletions are kept.
      __deletionAdapterOfRemoteLogEvent.handleMultiple(remoteLogEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RemoteLogEvent> loadAll(final int limit) {
    // With SELECT *, column positions are not fixed, so the indices are looked up by name and
    // getColumnIndexOrThrow throws if a column is missing. SQLite treats a negative LIMIT as no
    // limit, so -1 returns every row and 0 returns an empty list. With no ORDER BY, this query
    // does not set which rows fall within the limit.
    final String _sql = "SELECT * from RemoteLogEvent LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // This read runs inside a transaction, which is marked successful only after every row has
    // converted.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
        while(_cursor.moveToNext()) {
          final RemoteLogEvent _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final RemoteLog.Level _tmpLevel;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfLevel)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfLevel);
          }
          final RemoteLog.Level _tmp_1 = __remoteLogLevelConverter.toEnum(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected non-null com.ixtafen.core.logging.RemoteLog.Level, but it was null.");
          } else {
            _tmpLevel = _tmp_1;
          }
          final String _tmpMessage;
          if (_cursor.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
          }
          final Map<String, Object> _tmpProperties;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfProperties)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfProperties);
          }
          _tmpProperties = __mapConverter.fromJson(_tmp_2);
          final String _tmpException;
          if (_cursor.isNull(_cursorIndexOfException)) {
            _tmpException = null;
          } else {
            _tmpException = _cursor.getString(_cursorIndexOfException);
          }
          final org.threeten.bp.Instant _tmpTimestamp;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfTimestamp)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfTimestamp);
          }
          final org.threeten.bp.Instant _tmp_4 = __instantConverter.stringToInstant(_tmp_3);
          if (_tmp_4 == null) {
            throw new IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.");
          } else {
            _tmpTimestamp = _tmp_4;
          }
          final DeviceInfo _tmpDeviceInfo;
          if (!(_cursor.isNull(_cursorIndexOfOsVersion) && _cursor.isNull(_cursorIndexOfDeviceModel) && _cursor.isNull(_cursorIndexOfDeviceManufacturer) && _cursor.isNull(_cursorIndexOfAppVersion))) {
            final String _tmpOsVersion;
            if (_cursor.isNull(_cursorIndexOfOsVersion)) {
              _tmpOsVersion = null;
            } else {
              _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
            }
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            final String _tmpDeviceManufacturer;
            if (_cursor.isNull(_cursorIndexOfDeviceManufacturer)) {
              _tmpDeviceManufacturer = null;
            } else {
              _tmpDeviceManufacturer = _cursor.getString(_cursorIndexOfDeviceManufacturer);
            }
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            _tmpDeviceInfo = new DeviceInfo(_tmpOsVersion,_tmpDeviceModel,_tmpDeviceManufacturer,_tmpAppVersion);
          }  else  {
            _tmpDeviceInfo = null;
          }
          final RemoteLogMetaData _tmpMetadata;
          if (!(_cursor.isNull(_cursorIndexOfEventId))) {
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            _tmpMetadata = new RemoteLogMetaData(_tmpEventId);
          }  else  {
            _tmpMetadata = null;
          }
          _item = new RemoteLogEvent(_tmpId,_tmpLevel,_tmpMessage,_tmpProperties,_tmpException,_tmpDeviceInfo,_tmpMetadata,_tmpTimestamp);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The transaction ends after the cursor and the query are released. A conversion failure
      // skips setTransactionSuccessful, but a read changes nothing either way.
      __db.endTransaction();
    }
  }

  /**
   * The list is empty because each converter this DAO uses is created directly as a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
