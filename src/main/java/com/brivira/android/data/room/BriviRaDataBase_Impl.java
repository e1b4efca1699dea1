/*
 * Room database for schema version 2 with the producteqdata and community_effect_history tables.
 * createOpenHelper gives Room a RoomOpenHelper delegate that creates, drops and validates those
 * tables and records an identity hash, which Room compares with the hash stored in the file. The
 * invalidation tracker watches the same two tables, and clearAllTables empties them. Each DAO
 * accessor lazily builds one instance shared by all callers. The CREATE TABLE statements and the
 * TableInfo in onValidateSchema describe the same columns and must change together.
 */
package com.brivira.android.data.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brivira.android.data.room.dao.CommunityEffectHistoryDao;
import com.brivira.android.data.room.dao.CommunityEffectHistoryDao_Impl;
import com.brivira.android.data.room.dao.ProductEQDataDao;
import com.brivira.android.data.room.dao.ProductEQDataDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BriviRaDataBase_Impl extends BriviRaDataBase {
  // volatile so a DAO published inside the synchronized block is visible to threads reading it on
  // the unlocked fast path.
  private volatile ProductEQDataDao _productEQDataDao;

  private volatile CommunityEffectHistoryDao _communityEffectHistoryDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 2 is the schema version. The identity hash passed to RoomOpenHelper after this delegate must
    // equal the value written into room_master_table in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is NOT NULL and id is an AUTOINCREMENT primary key. These must match the
        // Column entries in onValidateSchema or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `producteqdata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productName` TEXT NOT NULL, `soundEffectId` TEXT NOT NULL, `soundEffectType` TEXT NOT NULL, `soundEffectName` TEXT NOT NULL, `soundEffectUserName` TEXT NOT NULL, `gameEffectDevice` INTEGER NOT NULL, `currentHeadphone` TEXT NOT NULL, `languageIndex` INTEGER NOT NULL, `eqData` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `community_effect_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `effectId` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `eqPointNum` INTEGER NOT NULL, `effectContentJson` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single hash row; rerunning creation overwrites
        // it instead of adding another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20ceec53910b76e06d9f958ed22baae5')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two data tables are dropped, after which each registered callback hears
        // onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `producteqdata`");
        db.execSQL("DROP TABLE IF EXISTS `community_effect_history`");
        // The callback list is read once into a local so the null check and the loop use the same
        // reference.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database reference and invalidation tracker are set up before user onOpen callbacks
        // run, so those callbacks can already use Room.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before migrations to drop FTS sync triggers.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // In each Column, true means NOT NULL, 1 marks id as the first primary-key column and 0 a
        // non-key column; the map is sized for the 10 columns.
        final HashMap<String, TableInfo.Column> _columnsProducteqdata = new HashMap<String, TableInfo.Column>(10);
        _columnsProducteqdata.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducteqdata.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducteqdata.put("soundEffectId", new TableInfo.Column("soundEffectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducteqdata.put("soundEffectType", new TableInfo.Column("soundEffectType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducteqdata.put("soundEffectName", new TableInfo.Column("soundEffectName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducteqdata.put("soundEffectUserName", new TableInfo.Column("soundEffectUserName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducteqdata.put("gameEffectDevice", new TableInfo.Column("gameEffectDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducteqdata.put("currentHeadphone", new TableInfo.Column("currentHeadphone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducteqdata.put("languageIndex", new TableInfo.Column("languageIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducteqdata.put("eqData", new TableInfo.Column("eqData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducteqdata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducteqdata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducteqdata = new TableInfo("producteqdata", _columnsProducteqdata, _foreignKeysProducteqdata, _indicesProducteqdata);
        // TableInfo.read inspects the real table, and equals compares columns, foreign keys and
        // indices, so an added, removed or retyped column fails here.
        final TableInfo _existingProducteqdata = TableInfo.read(db, "producteqdata");
        if (!_infoProducteqdata.equals(_existingProducteqdata)) {
          // The first mismatch ends validation with an expected-versus-found message; the second
          // table is then not checked.
          return new RoomOpenHelper.ValidationResult(false, "producteqdata(com.brivira.android.data.room.entity.ProductEQDataDB).\n"
                  + " Expected:\n" + _infoProducteqdata + "\n"
                  + " Found:\n" + _existingProducteqdata);
        }
        final HashMap<String, TableInfo.Column> _columnsCommunityEffectHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsCommunityEffectHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityEffectHistory.put("effectId", new TableInfo.Column("effectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityEffectHistory.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityEffectHistory.put("eqPointNum", new TableInfo.Column("eqPointNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityEffectHistory.put("effectContentJson", new TableInfo.Column("effectContentJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommunityEffectHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommunityEffectHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommunityEffectHistory = new TableInfo("community_effect_history", _columnsCommunityEffectHistory, _foreignKeysCommunityEffectHistory, _indicesCommunityEffectHistory);
        final TableInfo _existingCommunityEffectHistory = TableInfo.read(db, "community_effect_history");
        if (!_infoCommunityEffectHistory.equals(_existingCommunityEffectHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "community_effect_history(com.brivira.android.data.room.entity.CommunityEffectHistoryDB).\n"
                  + " Expected:\n" + _infoCommunityEffectHistory + "\n"
                  + " Found:\n" + _existingCommunityEffectHistory);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "20ceec53910b76e06d9f958ed22baae5", "20ceec53910b76e06d9f958ed22baae5");
    // The configuration's helper factory opens the named database file with this callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so change notifications cover only the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "producteqdata","community_effect_history");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure in the second rolls back the first.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `producteqdata`");
      _db.execSQL("DELETE FROM `community_effect_history`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends even on failure, then the write-ahead log is checkpointed. VACUUM
      // cannot run inside a transaction, so it is skipped while a caller's outer transaction is
      // still open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO class maps to the converter classes it reports.
    _typeConvertersMap.put(ProductEQDataDao.class, ProductEQDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommunityEffectHistoryDao.class, CommunityEffectHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty, so there are no auto-migration specs and no auto-migrations.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ProductEQDataDao productEQDataDao() {
    // Double-checked locking: the first check avoids locking once the DAO exists, and the second,
    // under the lock, stops two racing threads from each building one. Example: two threads both
    // see null, one creates the DAO, the other finds it set and returns the same instance.
    if (_productEQDataDao != null) {
      return _productEQDataDao;
    } else {
      synchronized(this) {
        if(_productEQDataDao == null) {
          _productEQDataDao = new ProductEQDataDao_Impl(this);
        }
        return _productEQDataDao;
      }
    }
  }

  @Override
  public CommunityEffectHistoryDao communityEffectHistoryDao() {
    // Same double-checked pattern as productEQDataDao, with its own field.
    if (_communityEffectHistoryDao != null) {
      return _communityEffectHistoryDao;
    } else {
      synchronized(this) {
        if(_communityEffectHistoryDao == null) {
          _communityEffectHistoryDao = new CommunityEffectHistoryDao_Impl(this);
        }
        return _communityEffectHistoryDao;
      }
    }
  }
}
