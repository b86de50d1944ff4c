/*
 * Implements StickerDao over a RoomDatabase. insert writes one BuySticker inside a transaction,
 * and getStickerPack runs a bound SELECT and maps the first row back to a BuySticker. The
 * purchased flag is stored as 1 or 0 and read back as true for any nonzero value.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnelio.vadivelu.whatsapp.stickers.models.BuySticker;

import java.util.Collections;
import java.util.List;

/**
 * StickerDao over AppDataRoomDB, in the form Room generates.
 */
public final class StickerDao_Impl implements StickerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BuySticker> __insertionAdapterOfBuySticker;

  public StickerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBuySticker = new EntityInsertionAdapter<BuySticker>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a second insert for the same pack id overwrite the row, matching the
        // REPLACE strategy declared in StickerDao.
        return "INSERT OR REPLACE INTO `purchase_stickers` (`sticker_pack_id`,`isBuyed`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BuySticker value) {
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.isBuyed() ? 1 : 0);
      }
    };
  }

  @Override
  public void insert(final BuySticker buySticker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBuySticker.insert(buySticker);
      __db.setTransactionSuccessful();
    } finally {
      // If the transaction was never marked successful, as when the insert throws, ending it rolls
      // it back.
      __db.endTransaction();
    }
  }

  @Override
  public BuySticker getStickerPack(final String id) {
    final String _sql = "SELECT * FROM purchase_stickers WHERE sticker_pack_id = ?";
    // The statement comes from a shared pool and is released in the finally block together with
    // the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_pack_id");
      final int _cursorIndexOfIsBuyed = CursorUtil.getColumnIndexOrThrow(_cursor, "isBuyed");
      final BuySticker _result;
      // Only the first row is read, and no row gives null.
      if (_cursor.moveToFirst()) {
        _result = new BuySticker(_cursor.getString(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfIsBuyed) != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
