package com.evletia.annuairepro242.data.local;

import app.database.TextSizing;

import app.storage.CallResult;
import app.storage.ComparatorKt;
import app.storage.DatabaseTransaction;
import app.storage.ProfileCacheDao;
import app.storage.SearchHistoryDao;

import s5.q_2;

public abstract class AppDatabase extends q_2 {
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

    public abstract CallResult categoryDao();

    public abstract ComparatorKt locationDao();

    public abstract ProfileCacheDao favoriteDao();
}
