/*
 * Implements a Room database over three tables: customer feedback items, customer feedback options
 * and TelleNia. createOpenHelper wires a RoomOpenHelper delegate that creates the schema at
 * version 2, validates an existing schema table by table, and forwards create, open and
 * destructive-migration events to the registered callbacks. The invalidation tracker observes the
 * same three tables, and clearAllTables empties them in one transaction. Each DAO getter lazily
 * builds its implementation once, sharing it through a volatile field under double-checked
 * locking.
 */
package ro.quarevio.store.core;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.customerfeedback.dao.CustomerFeedbackItemDao;
import app.customerfeedback.dao.CustomerFeedbackItemDaoImpl;
import app.customerfeedback.dao.CustomerFeedbackOptionDao;
import app.customerfeedback.dao.CustomerFeedbackOptionDaoImpl;
import data.tellenia.WeldeTorDao;
import data.tellenia.WeldeTorDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProfiDatabase_Impl extends ProfiDatabase {
  /**
   * Volatile, so a DAO assigned inside the synchronized block of its getter is seen fully
   * constructed by threads reading it on the unsynchronized fast path.
   */
  private volatile CustomerFeedbackItemDao feedbackItemDao;

  private volatile CustomerFeedbackOptionDao feedbackOptionDao;

  private volatile WeldeTorDao weldeTorDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist, so both maps are empty; the three names passed below
    // are the observed tables and match those created in createAllTables.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "CustomerFeedbackItemEntity","CustomerFeedbackOptionEntity","TelleNia");
  }

  @Override
  public void clearAllTables() {
    // The thread is checked first because the deletes, checkpoint and VACUUM below are blocking
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction: if any statement throws, setTransactionSuccessful
      // is skipped and endTransaction in the finally block rolls back, so the tables are never
      // left partly cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CustomerFeedbackItemEntity`");
      _db.execSQL("DELETE FROM `CustomerFeedbackOptionEntity`");
      _db.execSQL("DELETE FROM `TelleNia`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Flush the write-ahead log and reclaim space unless still inside a transaction
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction, which is the case when clearAllTables
      // runs within a caller's outer transaction; the checkpoint above runs either way.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is the schema version RoomOpenHelper compares with the stored database to choose
    // between creating, migrating or opening it; the first hash string passed after this delegate
    // is the same value createAllTables writes into room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Feedback items are keyed by reference alone, so a second row with the same reference
        // collides with the first; thankYouMessage is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerFeedbackItemEntity` (`reference` TEXT NOT NULL, `rating` INTEGER NOT NULL, `optionsChecked` TEXT NOT NULL, `feedback` TEXT NOT NULL, `thankYouMessage` TEXT, `isClosed` INTEGER NOT NULL, PRIMARY KEY(`reference`))");
        // The three-column key lets one option text be stored once per chainId and rating, e.g.
        // chain A may hold option X under ratings 1 and 2 as two rows; the chainId index covers
        // lookups by chain alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerFeedbackOptionEntity` (`chainId` TEXT NOT NULL, `option` TEXT NOT NULL, `rating` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`chainId`, `option`, `rating`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomerFeedbackOptionEntity_chainId` ON `CustomerFeedbackOptionEntity` (`chainId`)");
        // backgroundImageUrl and cardActivationLimit are the only nullable columns; the unique
        // index on id below must stay as it is, since onValidateSchema expects it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TelleNia` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `details` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `backgroundImageUrl` TEXT, `termsAndConditions` TEXT NOT NULL, `requiredStamps` INTEGER NOT NULL, `cardActivationLimit` INTEGER, `chainIds` TEXT NOT NULL, `storeIds` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `cardActivatedCount` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `collectedStamps` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TelleNia_id` ON `TelleNia` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity under the fixed row id 42, replacing any earlier row, so
        // later opens read the hash belonging to this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ceaccd1a6581cec3fdd0cfe7c4d1ae3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CustomerFeedbackItemEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomerFeedbackOptionEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TelleNia`");
        // After the drops, each registered callback is told of the destructive migration; the
        // callback list may be null, so it is checked first.
        if (ProfiDatabase_Impl.this.mCallbacks != null) {
          int _size = ProfiDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ProfiDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (ProfiDatabase_Impl.this.mCallbacks != null) {
          int _size = ProfiDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ProfiDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is initialised with the same
        // handle, and callbacks run last, so each callback's onOpen sees a fully wired database.
        ProfiDatabase_Impl.this.mDatabase = _db;
        ProfiDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (ProfiDatabase_Impl.this.mCallbacks != null) {
          int _size = ProfiDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ProfiDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table's expected shape is built and compared with TableInfo.read on the live
        // database; the first mismatch returns an invalid result whose message holds both
        // descriptions, and later tables go unchecked. Column arguments are name, type, not-null
        // flag, position in the primary key (0 for none) and default value.
        final HashMap<String, TableInfo.Column> _columnsCustomerFeedbackItemEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsCustomerFeedbackItemEntity.put("reference", new TableInfo.Column("reference", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerFeedbackItemEntity.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerFeedbackItemEntity.put("optionsChecked", new TableInfo.Column("optionsChecked", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerFeedbackItemEntity.put("feedback", new TableInfo.Column("feedback", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerFeedbackItemEntity.put("thankYouMessage", new TableInfo.Column("thankYouMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerFeedbackItemEntity.put("isClosed", new TableInfo.Column("isClosed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerFeedbackItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerFeedbackItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomerFeedbackItemEntity = new TableInfo("CustomerFeedbackItemEntity", _columnsCustomerFeedbackItemEntity, _foreignKeysCustomerFeedbackItemEntity, _indicesCustomerFeedbackItemEntity);
        final TableInfo _existingCustomerFeedbackItemEntity = TableInfo.read(_db, "CustomerFeedbackItemEntity");
        if (!_infoCustomerFeedbackItemEntity.equals(_existingCustomerFeedbackItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomerFeedbackItemEntity(com.ixtafen.customerfeedback.data.dao.CustomerFeedbackItemEntity).\n"
                  + " Expected:\n" + _infoCustomerFeedbackItemEntity + "\n"
                  + " Found:\n" + _existingCustomerFeedbackItemEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomerFeedbackOptionEntity = new HashMap<String, TableInfo.Column>(4);
        // Key positions 1, 2 and 3 follow the PRIMARY KEY(chainId, option, rating) order in
        // createAllTables; changing them would make a freshly created table fail validation.
        _columnsCustomerFeedbackOptionEntity.put("chainId", new TableInfo.Column("chainId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerFeedbackOptionEntity.put("option", new TableInfo.Column("option", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerFeedbackOptionEntity.put("rating", new TableInfo.Column("rating", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerFeedbackOptionEntity.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerFeedbackOptionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerFeedbackOptionEntity = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders; this index is non-unique
        // while the TelleNia one is unique, matching CREATE INDEX versus CREATE UNIQUE INDEX in
        // createAllTables.
        _indicesCustomerFeedbackOptionEntity.add(new TableInfo.Index("index_CustomerFeedbackOptionEntity_chainId", false, Arrays.asList("chainId"), Arrays.asList("ASC")));
        final TableInfo _infoCustomerFeedbackOptionEntity = new TableInfo("CustomerFeedbackOptionEntity", _columnsCustomerFeedbackOptionEntity, _foreignKeysCustomerFeedbackOptionEntity, _indicesCustomerFeedbackOptionEntity);
        final TableInfo _existingCustomerFeedbackOptionEntity = TableInfo.read(_db, "CustomerFeedbackOptionEntity");
        if (!_infoCustomerFeedbackOptionEntity.equals(_existingCustomerFeedbackOptionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomerFeedbackOptionEntity(com.ixtafen.customerfeedback.data.dao.CustomerFeedbackOptionEntity).\n"
                  + " Expected:\n" + _infoCustomerFeedbackOptionEntity + "\n"
                  + " Found:\n" + _existingCustomerFeedbackOptionEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsTelleNia = new HashMap<String, TableInfo.Column>(15);
        _columnsTelleNia.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelleNia.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelleNia.put("details", new TableInfo.Column("details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelleNia.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelleNia.put("backgroundImageUrl", new TableInfo.Column("backgroundImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelleNia.put("termsAndConditions", new TableInfo.Column("termsAndConditions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelleNia.put("requiredStamps", new TableInfo.Column("requiredStamps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelleNia.put("cardActivationLimit", new TableInfo.Column("cardActivationLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelleNia.put("chainIds", new TableInfo.Column("chainIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelleNia.put("storeIds", new TableInfo.Column("storeIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelleNia.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelleNia.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelleNia.put("cardActivatedCount", new TableInfo.Column("cardActivatedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelleNia.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelleNia.put("collectedStamps", new TableInfo.Column("collectedStamps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTelleNia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTelleNia = new HashSet<TableInfo.Index>(1);
        _indicesTelleNia.add(new TableInfo.Index("index_TelleNia_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoTelleNia = new TableInfo("TelleNia", _columnsTelleNia, _foreignKeysTelleNia, _indicesTelleNia);
        final TableInfo _existingTelleNia = TableInfo.read(_db, "TelleNia");
        if (!_infoTelleNia.equals(_existingTelleNia)) {
          return new RoomOpenHelper.ValidationResult(false, "TelleNia(com.ixtafen.tellenia.data.db.WeldeTorEntity).\n"
                  + " Expected:\n" + _infoTelleNia + "\n"
                  + " Found:\n" + _existingTelleNia);
        }
        // Reached only when all three tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8ceaccd1a6581cec3fdd0cfe7c4d1ae3", "c3b85b384a25e42b0f66364f770ad288");
    // The SQLite configuration takes its file name from the Room configuration and uses the
    // RoomOpenHelper as callback, so the helper made by the configured factory routes its
    // lifecycle events through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing.
    final HashMap<Class<?>, List<Class<?>>> _result = new HashMap<Class<?>, List<Class<?>>>();
    _result.put(CustomerFeedbackItemDao.class, CustomerFeedbackItemDaoImpl.getRequiredConverters());
    _result.put(CustomerFeedbackOptionDao.class, CustomerFeedbackOptionDaoImpl.getRequiredConverters());
    _result.put(WeldeTorDao.class, WeldeTorDaoImpl.getRequiredConverters());
    return _result;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so the list is empty and the spec map is not read.
    List<Migration> _autoMigrations = Arrays.asList();
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
      ) {
    // Empty, since no automatic migration needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public CustomerFeedbackItemDao getCustomerFeedbackItemDao() {
    // Returns without locking once the DAO exists; otherwise the field is checked again under the
    // lock, so two threads arriving together create only one CustomerFeedbackItemDaoImpl and both
    // get it.
    if (feedbackItemDao != null) {
      return feedbackItemDao;
    } else {
      synchronized(this) {
        if(feedbackItemDao == null) {
          feedbackItemDao = new CustomerFeedbackItemDaoImpl(this);
        }
        return feedbackItemDao;
      }
    }
  }

  @Override
  public CustomerFeedbackOptionDao getCustomerFeedbackOptionDao() {
    // Same double-checked pattern, yielding one CustomerFeedbackOptionDaoImpl per database
    // instance.
    if (feedbackOptionDao != null) {
      return feedbackOptionDao;
    } else {
      synchronized(this) {
        if(feedbackOptionDao == null) {
          feedbackOptionDao = new CustomerFeedbackOptionDaoImpl(this);
        }
        return feedbackOptionDao;
      }
    }
  }

  @Override
  public WeldeTorDao getWeldeTorDao() {
    // Same pattern again, yielding one WeldeTorDaoImpl per database instance; all three getters
    // lock on this database object.
    if (weldeTorDao != null) {
      return weldeTorDao;
    } else {
      synchronized(this) {
        if(weldeTorDao == null) {
          weldeTorDao = new WeldeTorDaoImpl(this);
        }
        return weldeTorDao;
      }
    }
  }
}
