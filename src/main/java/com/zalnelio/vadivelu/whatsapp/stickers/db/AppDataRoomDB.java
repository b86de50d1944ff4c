package com.zalnelio.vadivelu.whatsapp.stickers.db;

import android.content.Context;

import dao.StickerDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Holds one database instance per process in a volatile static field shared by all callers.
 */
public abstract class AppDataRoomDB extends RoomDatabase {
    private static volatile AppDataRoomDB instance;
    public static final Companion Companion = new Companion();

    public static final AppDataRoomDB getInstance() {
        return instance;
    }

    public static final void setInstance(AppDataRoomDB instance) {
        AppDataRoomDB.instance = instance;
    }

    public abstract StickerDao stickerDao();

    /**
     * Only the static Companion field exists, because the constructor is private.
     */
    public static final class Companion {
        private Companion() {}

        // return instance of database
        public final AppDataRoomDB getDatabase(Context context) {
            // Once the instance is set, it is returned without taking the lock; it is checked again
            // under the lock, so only one database is built.
            AppDataRoomDB existing = AppDataRoomDB.getInstance();
            if (existing != null) {
                return existing;
            }
            Class<AppDataRoomDB> databaseClass = AppDataRoomDB.class;
            AppDataRoomDB created;
            synchronized (databaseClass) {
                // Another thread may have stored an instance while this one waited for the lock.
                existing = AppDataRoomDB.getInstance();
                if (existing != null) {
                    return existing;
                }
                // The application context is used so the database never keeps a caller's activity
                // alive.
                Context applicationContext = context.getApplicationContext();
                created = Room.databaseBuilder(
                        applicationContext,
                        databaseClass,
                        "local_room_database"
                ).build();
                AppDataRoomDB.setInstance(created);
            }
            return created;
        }
    }
}
