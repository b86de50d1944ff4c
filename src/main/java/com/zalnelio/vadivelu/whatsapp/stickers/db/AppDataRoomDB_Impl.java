package com.zalnelio.vadivelu.whatsapp.stickers.db;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.StickerDao;
import dao.StickerDao_Impl;

import migration.SchemaMigration;

import persistence.DatabaseConfig;
import persistence.TableChangeTracker;
import persistence.VersionedOpenHelper;

import schema.MigrationUtils;
import schema.TableSchema;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

/**
 * Concrete database at schema version 1 with a single table, purchase_stickers, keyed by
 * sticker_pack_id.
 */
public final class AppDataRoomDB_Impl extends AppDataRoomDB {
  private volatile StickerDao _stickerDao;

  @Override
  protected SqlOpenHelper createOpenHelper(final DatabaseConfig config) {
    // The first hash passed after the delegate is the value written into room_master_table by
    // createAllTables; the two must stay identical.
    final VersionedOpenHelper _openCallback = new VersionedOpenHelper(config, new VersionedOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SqlDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_stickers` (`sticker_pack_id` TEXT NOT NULL, `isBuyed` INTEGER NOT NULL, PRIMARY KEY(`sticker_pack_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, so repeating table creation overwrites the stored
        // hash instead of failing on the key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89de6d9fb2598b384a274428a9d981b8')");
      }

      @Override
      public void dropAllTables(final SqlDatabase _db) {
        // Callbacks are told about the destructive migration only after the table has been
        // dropped.
        _db.execSQL("DROP TABLE IF EXISTS `purchase_stickers`");
        if (AppDataRoomDB_Impl.this.callbacks != null) {
          for (int _i = 0, _size = AppDataRoomDB_Impl.this.callbacks.size(); _i < _size; _i++) {
            AppDataRoomDB_Impl.this.callbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SqlDatabase _db) {
        if (AppDataRoomDB_Impl.this.callbacks != null) {
          for (int _i = 0, _size = AppDataRoomDB_Impl.this.callbacks.size(); _i < _size; _i++) {
            AppDataRoomDB_Impl.this.callbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SqlDatabase _db) {
        // The database reference and the invalidation tracker are set before callbacks run, so
        // callbacks can already use this database.
        AppDataRoomDB_Impl.this.database = _db;
        AppDataRoomDB_Impl.this.initInvalidationTracker(_db);
        if (AppDataRoomDB_Impl.this.callbacks != null) {
          for (int _i = 0, _size = AppDataRoomDB_Impl.this.callbacks.size(); _i < _size; _i++) {
            AppDataRoomDB_Impl.this.callbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SqlDatabase _db) {
      }

      @Override
      public void onPostMigrate(final SqlDatabase _db) {
        MigrationUtils.afterMigrate(_db);
      }

      // Any difference from the declared columns, foreign keys or indices fails validation, and
      // the message lists both the expected and the found schema.
      @Override
      public VersionedOpenHelper.ValidationResult onValidateSchema(final SqlDatabase _db) {
        final HashMap<String, TableSchema.Column> _columnsPurchaseStickers = new HashMap<String, TableSchema.Column>(2);
        _columnsPurchaseStickers.put("sticker_pack_id", new TableSchema.Column("sticker_pack_id", "TEXT", true, 1, null, 1));
        _columnsPurchaseStickers.put("isBuyed", new TableSchema.Column("isBuyed", "INTEGER", true, 0, null, 1));
        final HashSet<TableSchema.ForeignKey> _foreignKeysPurchaseStickers = new HashSet<TableSchema.ForeignKey>(0);
        final HashSet<TableSchema.Index> _indicesPurchaseStickers = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoPurchaseStickers = new TableSchema("purchase_stickers", _columnsPurchaseStickers, _foreignKeysPurchaseStickers, _indicesPurchaseStickers);
        final TableSchema _existingPurchaseStickers = TableSchema.read(_db, "purchase_stickers");
        if (!_infoPurchaseStickers.equals(_existingPurchaseStickers)) {
          return new VersionedOpenHelper.ValidationResult(false, "purchase_stickers(com.zalnelio.vadivelu.whatsapp.stickers.models.BuySticker).\n"
                  + " Expected:\n" + _infoPurchaseStickers + "\n"
                  + " Found:\n" + _existingPurchaseStickers);
        }
        return new VersionedOpenHelper.ValidationResult(true, null);
      }
    }, "89de6d9fb2598b384a274428a9d981b8", "fa94073c3418ef3bb4f7e929073164b3");
    final SqlOpenHelper.Configuration _sqliteConfig = SqlOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SqlOpenHelper api = config.openHelperFactory.create(_sqliteConfig);
    return api;
  }

  @Override
  protected TableChangeTracker createInvalidationTracker() {
    // No shadow tables or views exist, so only purchase_stickers is tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new TableChangeTracker(this, _shadowTablesMap, _viewTables, "purchase_stickers");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converters needed by StickerDao are taken from its implementation class.
    _typeConvertersMap.put(StickerDao.class, StickerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    // No auto migration specs are required, so this set is always empty.
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<SchemaMigration> getAutoMigrations(
      final Map<Class<Object>, Object> autoMigrationSpecsMap) {
    // No automatic migrations are declared for this schema.
    return Arrays.asList(new SchemaMigration[0]);
  }

  @Override
  public StickerDao stickerDao() {
    // The field is volatile and is checked again under the lock, so only one StickerDao_Impl is
    // ever created.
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
