/*
 * Holds the purchase record of one pack at a time. loadStickerPack reads it, and postBuySticker
 * saves and republishes it, both on one background thread. Observers get the result through
 * buyStickers on the main thread.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalnelio.vadivelu.whatsapp.stickers.db.AppDataRoomDB;
import com.zalnelio.vadivelu.whatsapp.stickers.models.BuySticker;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import dao.StickerDao;

/**
 * The purchase state of the last pack asked for, read from and recorded in AppDataRoomDB off the
 * main thread.
 */
public final class StickersViewModel extends AndroidViewModel {
    private final StickerDao stickerDao;
    /**
     * A single thread runs loads and inserts in the order they are called, so a load after a post
     * sees the saved row.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final MutableLiveData<BuySticker> buySticker = new MutableLiveData<>();
    private volatile String lastStickerPackId;

    public StickersViewModel(Application application) {
        super(application);
        stickerDao = AppDataRoomDB.Companion.getDatabase(application).stickerDao();
    }

    public void loadStickerPack(String id) {
        lastStickerPackId = id;
        // Posts null when the pack has no row. lastStickerPackId is set at once, before this read
        // finishes.
        executor.execute(() -> buySticker.postValue(stickerDao.getStickerPack(id)));
    }

    public LiveData<BuySticker> buyStickers() {
        return buySticker;
    }

    public String lastStickerPackId() {
        return lastStickerPackId;
    }

    public void postBuySticker(BuySticker item) {
        lastStickerPackId = item.getId();
        executor.execute(() -> {
            stickerDao.insert(item);
            buySticker.postValue(item);
        });
    }
}
