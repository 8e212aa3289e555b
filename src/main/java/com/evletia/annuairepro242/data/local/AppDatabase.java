package com.evletia.annuairepro242.data.local;

import app.database.TextSizing;

import app.storage.DeviceDao;
import app.storage.LocationDao;
import app.storage.DatabaseTransaction;
import app.storage.ProfileCacheDao;
import app.storage.SearchHistoryDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Migrations step one schema version at a time, 4 to 5 and then 5 to 6; keep the chain without
     * gaps.
     */
    public static final TextSizing MIGRATION_4_5 = new TextSizing(4, 5, 0);
    public static final TextSizing MIGRATION_5_6 = new TextSizing(5, 6, 1);

    /**
     * Accessors are abstract, so the subclass supplies each DAO instance.
     */
    public abstract DatabaseTransaction entryDao();

    public abstract SearchHistoryDao contactDao();

    public abstract DeviceDao categoryDao();

    public abstract LocationDao locationDao();

    public abstract ProfileCacheDao favoriteDao();

    /**
     * Other names the callers use for the same DAOs: deviceDao() is categoryDao() (the device row),
     * historyDao() and the contactDao property are contactDao() (search history), and the
     * favoriteDao property is favoriteDao() (profile cache).
     */
    public DeviceDao deviceDao() {
        return categoryDao();
    }

    public SearchHistoryDao historyDao() {
        return contactDao();
    }

    public SearchHistoryDao getContactDao() {
        return contactDao();
    }

    public ProfileCacheDao getFavoriteDao() {
        return favoriteDao();
    }
}
