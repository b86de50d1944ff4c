/*
 * Implements the Room database for a single table, purchase_stickers, keyed by sticker pack ID
 * with an integer flag column. createOpenHelper builds a RoomOpenHelper whose delegate creates the
 * tables and checks the on-disk schema against the expected columns. The delegate also forwards
 * create, open and destructive-migration events to the registered callbacks. The open helper
 * factory from the configuration then wraps that helper. The invalidation tracker watches the one
 * table, clearAllTables empties it, and stickerDao lazily builds a single StickerDao_Impl bound to
 * this database.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.db;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.StickerDao;
import dao.StickerDao_Impl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDataRoomDB_Impl extends AppDataRoomDB {
  private volatile StickerDao _stickerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 is the schema version this code expects; opening a file at another version makes Room
    // look for migrations, and getAutoMigrations supplies none.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_stickers` (`sticker_pack_id` TEXT NOT NULL, `isBuyed` INTEGER NOT NULL, PRIMARY KEY(`sticker_pack_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This row stores the same identity hash string that is passed to RoomOpenHelper as the
        // first hash argument, so a later open can tell whether the file matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89de6d9fb2598b384a274428a9d981b8')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `purchase_stickers`");
        // mCallbacks may be null, in which case no callback is notified.
        if (AppDataRoomDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDataRoomDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDataRoomDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (AppDataRoomDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDataRoomDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDataRoomDB_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are both set up before the
        // registered onOpen callbacks run, so those callbacks see a ready database.
        AppDataRoomDB_Impl.this.mDatabase = _db;
        AppDataRoomDB_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDataRoomDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDataRoomDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDataRoomDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
        // Runs after every migration; this schema declares no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPurchaseStickers = new HashMap<String, TableInfo.Column>(2);
        // After the type come not-null and primary-key position: sticker_pack_id at position 1 is
        // the only key column, isBuyed at 0 is outside the key, and neither expects a default
        // value.
        _columnsPurchaseStickers.put("sticker_pack_id", new TableInfo.Column("sticker_pack_id", "TEXT", true, 1, null, 1));
        _columnsPurchaseStickers.put("isBuyed", new TableInfo.Column("isBuyed", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseStickers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchaseStickers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchaseStickers = new TableInfo("purchase_stickers", _columnsPurchaseStickers, _foreignKeysPurchaseStickers, _indicesPurchaseStickers);
        final TableInfo _existingPurchaseStickers = TableInfo.read(_db, "purchase_stickers");
        // Any difference in columns, foreign keys or indices from what TableInfo.read finds fails
        // validation, and Room then refuses to open the database; the message shows both layouts.
        if (!_infoPurchaseStickers.equals(_existingPurchaseStickers)) {
          return new RoomOpenHelper.ValidationResult(false, "purchase_stickers(com.zalnelio.vadivelu.whatsapp.stickers.models.BuySticker).\n"
                  + " Expected:\n" + _infoPurchaseStickers + "\n"
                  + " Found:\n" + _existingPurchaseStickers);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "89de6d9fb2598b384a274428a9d981b8", "fa94073c3418ef3bb4f7e929073164b3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the SQLite implementation is chosen by whoever
    // builds the database, not by this class.
    final SupportSQLiteOpenHelper api = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return api;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow or view tables, only writes to purchase_stickers notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "purchase_stickers");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `purchase_stickers`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint moves pending changes into the main
      // file. VACUUM then runs only if no outer transaction is still open, because SQLite rejects
      // VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Tells Room which type converters StickerDao_Impl needs, keyed by the DAO interface.
    _typeConvertersMap.put(StickerDao.class, StickerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist, which matches the empty spec set above.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public StickerDao stickerDao() {
    // The field is checked without the lock and again inside it, so concurrent callers all get one
    // shared DAO instance.
    if (_stickerDao != null) {
      return _stickerDao;
    } else {
      synchronized(this) {
        if(_stickerDao == null) {
          _stickerDao = new StickerDao_Impl(this);
        }
        return _stickerDao;
      }
    }
  }
}
