/*
 * Room data access for the TelleNia table, mapping WeldeTorEntity objects to rows and back.
 * process() upserts a list inside one transaction, deleteAll() empties the table with a reusable
 * statement, and observeAll() returns a Flow that reads every row into entities. Lists are stored
 * as JSON text through StringListConverter and instants as text through InstantConverter. The bind
 * method of the insertion adapter and the read loop in observeAll must therefore keep the same
 * column order and converters. process and deleteAll run through CoroutinesRoom.execute, so
 * callers suspend instead of blocking.
 */
package data.tellenia;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixtafen.tellenia.data.db.WeldeTorEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.threeten.bp.Instant;

import app.converter2.InstantConverter;
import app.converter2.StringListConverter;

/**
 * Room-backed access to the TelleNia table. It supports a bulk upsert, a delete of all rows, and
 * an observable read of every row.
 */
public final class WeldeTorDaoImpl implements WeldeTorDao {
    /**
     * Every adapter and query here compiles and runs against this database.
     */
    private final RoomDatabase database;

    /**
     * Compiled once and reused for each entity; process() passes a whole list through it.
     */
    private final EntityInsertionAdapter<WeldeTorEntity> insertionAdapter;

    /**
     * Converts chainIds and storeIds between List<String> and a JSON string, on both write and
     * read.
     */
    private final StringListConverter listConverter = new StringListConverter();

    /**
     * Converts startDate and endDate between Instant and a text column.
     */
    private final InstantConverter instantConverter = new InstantConverter();

    /**
     * Matches rows by id only; no other field of the entity is bound.
     */
    private final EntityDeletionOrUpdateAdapter<WeldeTorEntity> deletionAdapter;

    /**
     * Holds one precompiled statement for clearing the table; acquire and release let successive
     * calls reuse it.
     */
    private final SharedSQLiteStatement clearAdapter;

    public WeldeTorDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<WeldeTorEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes this an upsert: a new row that conflicts with an
                // existing row on a unique or primary key replaces that row instead of failing.
                // The fifteen placeholders follow the listed columns in order, and bind fills them
                // by 1-based index.
                return "INSERT OR REPLACE INTO `TelleNia` (`id`,`title`,`details`,`imageUrl`,`backgroundImageUrl`,`termsAndConditions`,`requiredStamps`,`cardActivationLimit`,`chainIds`,`storeIds`,`startDate`,`endDate`,`cardActivatedCount`,`isActive`,`collectedStamps`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WeldeTorEntity value) {
                // Nullable strings are bound as SQL NULL rather than passing null to bindString.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }

                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }

                if (value.getDetails() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDetails());
                }

                if (value.getImageUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getImageUrl());
                }

                if (value.getBackgroundImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getBackgroundImageUrl());
                }

                if (value.getTermsAndConditions() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTermsAndConditions());
                }

                // requiredStamps is a primitive int, so it is always bound and never NULL.
                statement.bindLong(7, (long) value.getRequiredStamps());
                // cardActivationLimit is a nullable Integer: a limit of 5 is stored as 5, while
                // null is stored as NULL and read back as null in observeAll.
                if (value.getCardActivationLimit() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, (long) value.getCardActivationLimit().intValue());
                }

                // If the converter returns null, the column gets NULL; observeAll accepts such a
                // row only if listConverter.fromJson(null) returns a non-null list, and otherwise
                // throws.
                String _tmp = listConverter.toJson(value.getChainIds());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp);
                }

                String _tmp_1 = listConverter.toJson(value.getStoreIds());
                if (_tmp_1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_1);
                }

                // Instants are stored as text, and observeAll turns them back with the same
                // converter and the same non-null requirement.
                String _tmp_2 = instantConverter.instantToString(value.getStartDate());
                if (_tmp_2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_2);
                }

                String _tmp_3 = instantConverter.instantToString(value.getEndDate());
                if (_tmp_3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_3);
                }

                statement.bindLong(13, (long) value.getCardActivatedCount());
                // A boolean becomes 1 or 0; observeAll reads any non-zero value back as true.
                statement.bindLong(14, (long) (value.isActive() ? 1 : 0));
                statement.bindLong(15, (long) value.getCollectedStamps());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<WeldeTorEntity>(database) {
            @Override
            public String createQuery() {
                // A null id binds NULL, and since `id` = NULL is never true in SQL, no row is
                // deleted in that case.
                return "DELETE FROM `TelleNia` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WeldeTorEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }

            }
        };
        this.clearAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row of TelleNia is removed.
                String query = "DELETE FROM TelleNia";
                return query;
            }
        };
    }

    @Override
    public Object process(final List<? extends WeldeTorEntity> value, Continuation<? super Unit> continuation) {
        // The explicit begin and end around the insert cover the whole list. Either every entity
        // is written, or, if insert throws, setTransactionSuccessful is skipped and endTransaction
        // rolls all of them back.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // An empty list opens and commits a transaction that writes nothing.
                    insertionAdapter.insert(value);
                    database.setTransactionSuccessful();
                    // Unit is the result because the suspending DAO method has no value to return.
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released after endTransaction in the finally
                // block, so the statement goes back to the adapter even when the delete throws.
                SupportSQLiteStatement statement = clearAdapter.acquire();
                database.beginTransaction();
                try {
                    // The count of deleted rows that this returns is discarded.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    clearAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<WeldeTorEntity>> observeAll() {
        // The 0 means the query takes no bind arguments. The query is released in finalize rather
        // than after each run, because the flow reruns this same query on every change.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `TelleNia`.`id` AS `id`, `TelleNia`.`title` AS `title`, `TelleNia`.`details` AS `details`, `TelleNia`.`imageUrl` AS `imageUrl`, `TelleNia`.`backgroundImageUrl` AS `backgroundImageUrl`, `TelleNia`.`termsAndConditions` AS `termsAndConditions`, `TelleNia`.`requiredStamps` AS `requiredStamps`, `TelleNia`.`cardActivationLimit` AS `cardActivationLimit`, `TelleNia`.`chainIds` AS `chainIds`, `TelleNia`.`storeIds` AS `storeIds`, `TelleNia`.`startDate` AS `startDate`, `TelleNia`.`endDate` AS `endDate`, `TelleNia`.`cardActivatedCount` AS `cardActivatedCount`, `TelleNia`.`isActive` AS `isActive`, `TelleNia`.`collectedStamps` AS `collectedStamps` FROM TelleNia", 0);
        // The flow reruns the query whenever the TelleNia table changes. The false argument
        // means it runs outside a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"TelleNia"}, new Callable<List<WeldeTorEntity>>() {
            @Override
            public List<WeldeTorEntity> call() throws Exception {
                // false skips copying the cursor into memory; null means no cancellation signal is
                // passed.
                Cursor _cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Column positions follow the SELECT order
                    int _cursorIndexOfId = 0;
                    int _cursorIndexOfTitle = 1;
                    int _cursorIndexOfDetails = 2;
                    int _cursorIndexOfImageUrl = 3;
                    int _cursorIndexOfBackgroundImageUrl = 4;
                    int _cursorIndexOfTermsAndConditions = 5;
                    int _cursorIndexOfRequiredStamps = 6;
                    int _cursorIndexOfCardActivationLimit = 7;
                    int _cursorIndexOfChainIds = 8;
                    int _cursorIndexOfStoreIds = 9;
                    int _cursorIndexOfStartDate = 10;
                    int _cursorIndexOfEndDate = 11;
                    int _cursorIndexOfCardActivatedCount = 12;
                    int _cursorIndexOfIsActive = 13;
                    int _cursorIndexOfCollectedStamps = 14;
                    // getCount presizes the list; an empty table yields an empty list, not null.
                    List<WeldeTorEntity> _tmpList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpCardActivationLimit;
                        String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        String _tmpDetails;
                        if (_cursor.isNull(_cursorIndexOfDetails)) {
                            _tmpDetails = null;
                        } else {
                            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
                        }
                        String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        String _tmpBackgroundImageUrl;
                        if (_cursor.isNull(_cursorIndexOfBackgroundImageUrl)) {
                            _tmpBackgroundImageUrl = null;
                        } else {
                            _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
                        }
                        String _tmpTermsAndConditions;
                        if (_cursor.isNull(_cursorIndexOfTermsAndConditions)) {
                            _tmpTermsAndConditions = null;
                        } else {
                            _tmpTermsAndConditions = _cursor.getString(_cursorIndexOfTermsAndConditions);
                        }
                        int _tmpRequiredStamps = _cursor.getInt(_cursorIndexOfRequiredStamps);
                        Integer _tmpCardActivationLimit_2;
                        // Read through a long temporary and narrowed to int; a NULL column keeps
                        // the Integer null.
                        if (_cursor.isNull(_cursorIndexOfCardActivationLimit)) {
                            _tmpCardActivationLimit_2 = null;
                        } else {
                            _tmpCardActivationLimit = _cursor.getInt(_cursorIndexOfCardActivationLimit);
                            _tmpCardActivationLimit_2 = (int) _tmpCardActivationLimit;
                        }
                        String _tmpChainIds;
                        if (_cursor.isNull(_cursorIndexOfChainIds)) {
                            _tmpChainIds = null;
                        } else {
                            _tmpChainIds = _cursor.getString(_cursorIndexOfChainIds);
                        }
                        // The converted lists and instants must be non-null. A null from a
                        // converter throws IllegalStateException, which ends this run of the query
                        // without returning a list.
                        List<String> _tmpChainIds_2 = listConverter.fromJson(_tmpChainIds);
                        if (_tmpChainIds_2 == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        } else {
                            String _tmpStoreIds;
                            if (_cursor.isNull(_cursorIndexOfStoreIds)) {
                                _tmpStoreIds = null;
                            } else {
                                _tmpStoreIds = _cursor.getString(_cursorIndexOfStoreIds);
                            }
                            // storeIds is read only after chainIds has converted successfully, so
                            // the checks fail at the first bad column in SELECT order.
                            List<String> _tmpStoreIds_2 = listConverter.fromJson(_tmpStoreIds);
                            if (_tmpStoreIds_2 == null) {
                                throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                            } else {
                                String _tmpStartDate;
                                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                                    _tmpStartDate = null;
                                } else {
                                    _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                                }
                                // The startDate and endDate columns follow the same rule through
                                // instantConverter.
                                Instant _tmpStartDate_2 = instantConverter.stringToInstant(_tmpStartDate);
                                if (_tmpStartDate_2 == null) {
                                    throw new IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.");
                                } else {
                                    String _tmpEndDate;
                                    if (_cursor.isNull(_cursorIndexOfEndDate)) {
                                        _tmpEndDate = null;
                                    } else {
                                        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                                    }
                                    Instant _tmpEndDate_2 = instantConverter.stringToInstant(_tmpEndDate);
                                    if (_tmpEndDate_2 == null) {
                                        throw new IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.");
                                    } else {
                                        int _tmpCardActivatedCount = _cursor.getInt(_cursorIndexOfCardActivatedCount);
                                        // Any non-zero integer, such as 1 or 2, becomes true,
                                        // which matches the 1 or 0 written by bind.
                                        boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                                        int _tmpCollectedStamps = _cursor.getInt(_cursorIndexOfCollectedStamps);
                                        // Arguments must follow the WeldeTorEntity constructor
                                        // order; changing the column indices above without this
                                        // call would swap fields.
                                        WeldeTorEntity _item = new WeldeTorEntity(_tmpId, _tmpTitle, _tmpDetails, _tmpImageUrl, _tmpBackgroundImageUrl, _tmpTermsAndConditions, _tmpRequiredStamps, _tmpCardActivationLimit_2, _tmpChainIds_2, _tmpStoreIds_2, _tmpStartDate_2, _tmpEndDate_2, _tmpCardActivatedCount, _tmpIsActive, _tmpCollectedStamps);
                                        _tmpList.add(_item);
                                    }
                                }
                            }
                        }
                    }
                    return _tmpList;
                } finally {
                    // Closed in finally, so the cursor is released even when a conversion throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the query object to Room once this callable is garbage-collected, which
                // can happen only after the flow no longer holds it.
                statement.release();
            }
        });
    }

    /**
     * Empty because the two converters used here are created as fields of this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
