package app.customerfeedback.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.ixtafen.customerfeedback.data.dao.CustomerFeedbackOptionEntity;

import d1.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import js.c0_2;

import ns.d_2;

import y0.f_2;
import y0.g_2;
import y0.h_2;
import y0.m_2;
import y0.n_2;

/**
 * Room DAO for CustomerFeedbackOptionEntity; rows are identified by chainId, option and rating
 * together.
 */
public final class CustomerFeedbackOptionDaoImpl implements CustomerFeedbackOptionDao {
  private final RoomDatabase database;

  private final h_2<CustomerFeedbackOptionEntity> insertionAdapter;

  private final g_2<CustomerFeedbackOptionEntity> deletionAdapter;

  private final n_2 deleteAllAdapter;

  public CustomerFeedbackOptionDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new h_2<CustomerFeedbackOptionEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means rows with an existing key are overwritten, including their
        // order.
        return "INSERT OR REPLACE INTO `CustomerFeedbackOptionEntity` (`chainId`,`option`,`rating`,`order`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(k_2 statement, CustomerFeedbackOptionEntity entity) {
        if (entity.getChainId() == null) {
          statement.P0(1);
        } else {
          statement.x(1, entity.getChainId());
        }
        if (entity.getOption() == null) {
          statement.P0(2);
        } else {
          statement.x(2, entity.getOption());
        }
        statement.b0(3, entity.getRating());
        // order is a SQL keyword, which is why the column is backquoted in the insert.
        statement.b0(4, entity.getOrder());
      }
    };
    // Deletion keys on chainId, option and rating; order plays no part in matching.
    this.deletionAdapter = new g_2<CustomerFeedbackOptionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CustomerFeedbackOptionEntity` WHERE `chainId` = ? AND `option` = ? AND `rating` = ?";
      }

      @Override
      public void bind(k_2 statement, CustomerFeedbackOptionEntity entity) {
        if (entity.getChainId() == null) {
          statement.P0(1);
        } else {
          statement.x(1, entity.getChainId());
        }
        if (entity.getOption() == null) {
          statement.P0(2);
        } else {
          statement.x(2, entity.getOption());
        }
        statement.b0(3, entity.getRating());
      }
    };
    this.deleteAllAdapter = new n_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CustomerFeedbackOptionEntity";
        return _query;
      }
    };
  }

  @Override
  public List<CustomerFeedbackOptionEntity> getByChainId(final String chainId) {
    // A null chainId binds null, so "=" matches nothing and an empty list is returned.
    final String _sql = "SELECT * FROM CustomerFeedbackOptionEntity WHERE chainId=?";
    final m_2 _statement = m_2.c(_sql, 1);
    int _argIndex = 1;
    if (chainId == null) {
      _statement.P0(_argIndex);
    } else {
      _statement.x(_argIndex, chainId);
    }
    // Blocking query; it must not run inside a suspending transaction, and this call asserts that.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = a1.c_2.b(database, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * gives no fixed column order.
      final int _cursorIndexOfChainId = a1.b_2.e(_cursor, "chainId");
      final int _cursorIndexOfOption = a1.b_2.e(_cursor, "option");
      final int _cursorIndexOfRating = a1.b_2.e(_cursor, "rating");
      final int _cursorIndexOfOrder = a1.b_2.e(_cursor, "order");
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
      // Cursor and statement are both released here since the statement is single-use.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public Object deleteAll(final d_2<? super c0_2> continuation) {
    return f_2.b(database, true, new Callable<c0_2>() {
      @Override
      public c0_2 call() throws Exception {
        final k_2 _stmt = deleteAllAdapter.acquire();
        database.beginTransaction();
        try {
          _stmt.C();
          database.setTransactionSuccessful();
          return c0_2.a;
        } finally {
          database.endTransaction();
          deleteAllAdapter.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object process(final List<? extends CustomerFeedbackOptionEntity> entities,
      final d_2<? super c0_2> continuation) {
    return f_2.b(database, true, new Callable<c0_2>() {
      @Override
      public c0_2 call() throws Exception {
        // All options are written in one transaction; any failure rolls back the whole batch.
        database.beginTransaction();
        try {
          insertionAdapter.insert(entities);
          database.setTransactionSuccessful();
          return c0_2.a;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }
}
