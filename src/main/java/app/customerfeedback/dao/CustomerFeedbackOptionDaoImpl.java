/*
 * Room data access for feedback options grouped by chain: writes upsert or clear the
 * CustomerFeedbackOptionEntity table through Room's coroutine executor, each inside its own
 * transaction, while getByChainId is a plain blocking query on the caller's thread. Statements are
 * built once in the constructor, and the shared delete-all statement is acquired and released
 * around each use.
 */
package app.customerfeedback.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.ixtafen.customerfeedback.data.dao.CustomerFeedbackOptionEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class CustomerFeedbackOptionDaoImpl implements CustomerFeedbackOptionDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<CustomerFeedbackOptionEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<CustomerFeedbackOptionEntity> deletionAdapter;

  private final SharedSQLiteStatement deleteAllAdapter;

  public CustomerFeedbackOptionDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<CustomerFeedbackOptionEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE turns process into an upsert; order is backquoted because ORDER is an
        // SQL keyword.
        return "INSERT OR REPLACE INTO `CustomerFeedbackOptionEntity` (`chainId`,`option`,`rating`,`order`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CustomerFeedbackOptionEntity entity) {
        if (entity.getChainId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChainId());
        }
        if (entity.getOption() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOption());
        }
        statement.bindLong(3, entity.getRating());
        statement.bindLong(4, entity.getOrder());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CustomerFeedbackOptionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CustomerFeedbackOptionEntity` WHERE `chainId` = ? AND `option` = ? AND `rating` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CustomerFeedbackOptionEntity entity) {
        if (entity.getChainId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChainId());
        }
        if (entity.getOption() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOption());
        }
        statement.bindLong(3, entity.getRating());
      }
    };
    this.deleteAllAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CustomerFeedbackOptionEntity";
        return _query;
      }
    };
  }

  @Override
  public List<CustomerFeedbackOptionEntity> getByChainId(final String chainId) {
    // One argument; a null chainId binds NULL, and chainId=NULL matches no row, so
    // getByChainId(null) returns an empty list.
    final String _sql = "SELECT * FROM CustomerFeedbackOptionEntity WHERE chainId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chainId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chainId);
    }
    // Room check that throws if this blocking query is issued inside a suspending Room
    // transaction.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      // Unlike observeAll in the item DAO, columns are looked up by name, so SELECT * keeps
      // working if the column order changes; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfChainId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chainId");
      final int _cursorIndexOfOption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "option");
      final int _cursorIndexOfRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // Presized to the row count; no matching rows gives an empty list.
      final List<CustomerFeedbackOptionEntity> _result = new ArrayList<CustomerFeedbackOptionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomerFeedbackOptionEntity _item;
        final String _tmpChainId;
        if (_cursor.isNull(_cursorIndexOfChainId)) {
          _tmpChainId = null;
        } else {
          _tmpChainId = _cursor.getString(_cursorIndexOfChainId);
        }
        final String _tmpOption;
        if (_cursor.isNull(_cursorIndexOfOption)) {
          _tmpOption = null;
        } else {
          _tmpOption = _cursor.getString(_cursorIndexOfOption);
        }
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item = new CustomerFeedbackOptionEntity(_tmpChainId,_tmpOption,_tmpRating,_tmpOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement is used only once here, so it is released right after the cursor is closed,
      // even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty: this DAO names no converter classes for the database to supply.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  /**
   * Clears the table in one transaction on Room's write path and hands the shared statement back
   * in finally for reuse.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllAdapter.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllAdapter.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * All entities are upserted in one transaction, so a failure on any row rolls back the whole
   * batch.
   */
  @Override
  public Object process(final List<? extends CustomerFeedbackOptionEntity> entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(entities);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }
}
