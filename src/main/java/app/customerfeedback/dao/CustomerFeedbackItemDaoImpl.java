/*
 * Room data access for feedback items: the constructor prepares an upsert and the delete
 * statements once, writes run through Room's coroutine executor, and reads come back as a Flow.
 * The options list is stored in one text column, turned into a string by StringListConverter on
 * write and parsed back on read. Each write opens its own transaction and returns its shared
 * statement in a finally block, so a failed step rolls back and the statement can be reused.
 * observeAll re-runs its query whenever Room reports a change to the CustomerFeedbackItemEntity
 * table.
 */
package app.customerfeedback.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.converter2.StringListConverter;

import com.ixtafen.customerfeedback.data.dao.CustomerFeedbackItemEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class CustomerFeedbackItemDaoImpl implements CustomerFeedbackItemDao {
  private final RoomDatabase database;

  /**
   * One converter instance serves both the insert binder and the observeAll reader, so the string
   * format it writes is the one it must parse back.
   */
  private final StringListConverter converters = new StringListConverter();

  private final EntityInsertionAdapter<CustomerFeedbackItemEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<CustomerFeedbackItemEntity> deletionAdapter;

  private final SharedSQLiteStatement deleteAllAdapter;

  private final SharedSQLiteStatement deleteByReferenceAdapter;

  public CustomerFeedbackItemDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<CustomerFeedbackItemEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes process an upsert: a row that conflicts on a key is deleted and
        // rewritten instead of the insert failing, so resending an item with the same reference
        // overwrites it.
        return "INSERT OR REPLACE INTO `CustomerFeedbackItemEntity` (`reference`,`rating`,`optionsChecked`,`feedback`,`thankYouMessage`,`isClosed`) VALUES (?,?,?,?,?,?)";
      }

      // Placeholder indexes are 1-based and follow the column order of the INSERT above; nullable
      // strings go through bindNull because bindString does not accept null.
      @Override
      public void bind(SupportSQLiteStatement statement, CustomerFeedbackItemEntity entity) {
        if (entity.getReference() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getReference());
        }
        statement.bindLong(2, entity.getRating());
        // If the converter returns null, the column gets SQL NULL, and observeAll later passes
        // that NULL to fromJson.
        final String _tmp = converters.toJson(entity.getOptionsChecked());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getFeedback() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFeedback());
        }
        if (entity.getThankYouMessage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThankYouMessage());
        }
        // SQLite has no boolean type, so isClosed is stored as 1 or 0, and observeAll reads any
        // nonzero value as true.
        final int _tmp_1 = entity.isClosed() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CustomerFeedbackItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CustomerFeedbackItemEntity` WHERE `reference` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CustomerFeedbackItemEntity entity) {
        if (entity.getReference() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getReference());
        }
      }
    };
    // SharedSQLiteStatement compiles its query once and hands the same statement out again after
    // release, so every acquire below is paired with a release in finally.
    this.deleteAllAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CustomerFeedbackItemEntity";
        return _query;
      }
    };
    this.deleteByReferenceAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null argument, reference=? matches no rows because NULL never equals NULL in SQL,
        // so deleteByReference(null) deletes nothing.
        final String _query = "DELETE FROM CustomerFeedbackItemEntity WHERE reference=?";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<CustomerFeedbackItemEntity>> observeAll() {
    // Columns are read by position, 0 to 5, in the order of this explicit select list rather than
    // looked up by name, so this list and the reads below must change together.
    final String _sql = "SELECT `CustomerFeedbackItemEntity`.`reference` AS `reference`, `CustomerFeedbackItemEntity`.`rating` AS `rating`, `CustomerFeedbackItemEntity`.`optionsChecked` AS `optionsChecked`, `CustomerFeedbackItemEntity`.`feedback` AS `feedback`, `CustomerFeedbackItemEntity`.`thankYouMessage` AS `thankYouMessage`, `CustomerFeedbackItemEntity`.`isClosed` AS `isClosed` FROM CustomerFeedbackItemEntity";
    // The query takes zero arguments; the same acquired statement is reused for every emission of
    // the Flow and released only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table's invalidations trigger a re-query and a newly
    // emitted list; false means the read runs outside a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[] {"CustomerFeedbackItemEntity"}, new Callable<List<CustomerFeedbackItemEntity>>() {
      @Override
      public List<CustomerFeedbackItemEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          // Presized to the row count; an empty table gives an empty list, never null.
          final List<CustomerFeedbackItemEntity> _result = new ArrayList<CustomerFeedbackItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerFeedbackItemEntity _item;
            final String _tmpReference;
            if (_cursor.isNull(0)) {
              _tmpReference = null;
            } else {
              _tmpReference = _cursor.getString(0);
            }
            final int _tmpRating;
            _tmpRating = _cursor.getInt(1);
            final List<String> _tmpOptionsChecked;
            final String _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(2);
            }
            // fromJson receives the raw column, NULL included; a null result throws because the
            // entity needs a non-null list, so a single bad row fails the whole emission.
            final List<String> _tmp_1 = converters.fromJson(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
            } else {
              _tmpOptionsChecked = _tmp_1;
            }
            final String _tmpFeedback;
            if (_cursor.isNull(3)) {
              _tmpFeedback = null;
            } else {
              _tmpFeedback = _cursor.getString(3);
            }
            final String _tmpThankYouMessage;
            if (_cursor.isNull(4)) {
              _tmpThankYouMessage = null;
            } else {
              _tmpThankYouMessage = _cursor.getString(4);
            }
            final boolean _tmpIsClosed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(5);
            // Any nonzero stored integer counts as closed: 1 gives true and 0 gives false.
            _tmpIsClosed = _tmp_2 != 0;
            _item = new CustomerFeedbackItemEntity(_tmpReference,_tmpRating,_tmpOptionsChecked,_tmpFeedback,_tmpThankYouMessage,_tmpIsClosed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query statement is released here, when the callable is garbage collected, rather than
      // after each call, because one Flow may run call many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty: this DAO names no converter classes for the database to supply.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  /**
   * Runs on Room's write path and suspends the caller until done; the delete is committed only if
   * executeUpdateDelete returns normally.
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
          // endTransaction commits or rolls back depending on whether setTransactionSuccessful
          // ran, and then the statement is returned for the next call to reuse.
          database.endTransaction();
          deleteAllAdapter.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Upserts the whole list inside one transaction, so if any insert throws, none of the rows are
   * kept; an empty list commits with no change.
   */
  @Override
  public Object process(final List<? extends CustomerFeedbackItemEntity> entities,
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

  @Override
  public Object deleteByReference(final String reference, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The argument is bound before the transaction begins and stays bound until release hands
        // the statement back.
        final SupportSQLiteStatement _stmt = deleteByReferenceAdapter.acquire();
        int _argIndex = 1;
        if (reference == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, reference);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteByReferenceAdapter.release(_stmt);
        }
      }
    }, continuation);
  }
}
