package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalnelio.vadivelu.whatsapp.stickers.models.BuySticker;

/**
 * The purchases kept in table purchase_stickers, one row a pack.
 */
@Dao
public interface StickerDao {
    @Query("SELECT * FROM purchase_stickers WHERE sticker_pack_id = :id")
    BuySticker getStickerPack(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BuySticker buySticker);
}
