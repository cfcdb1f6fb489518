/*
 * Keeps one SQLiteOpenHelper per Database, registered under each of its table names, so a row
 * class reaches its database by table name alone. init builds the helpers, and the database file
 * opens lazily on the first getDatabase. A version rise drops every table of that database and
 * recreates it, which loses the stored rows.
 */
package com.netease.epay.sdk.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens the SDK's databases and finds the one that holds a table.
 */
public class DbHelper {
    /**
     * Maps each table name to its database's helper; guarded by the class lock.
     */
    private static final Map<String, SQLiteOpenHelper> helpers = new HashMap<>();

    public static synchronized void init(Context context, List<Database> databases) {
        for (final Database database : databases) {
            // Uses the application context, so the helper holds no activity.
            SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext(), database.getName(), null, database.getVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (Table table : database.getTables()) {
                        db.execSQL(table.getCreateSql());
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    for (Table table : database.getTables()) {
                        db.execSQL("DROP TABLE IF EXISTS " + table.getName());
                    }
                    onCreate(db);
                }
            };
            for (Table table : database.getTables()) {
                // A table name that is already registered, by this or another database, now maps
                // to the later helper.
                helpers.put(table.getName(), helper);
            }
        }
    }

    /**
     * The database holding table, or null before init.
     */
    static synchronized SQLiteDatabase getDatabase(String table) {
        SQLiteOpenHelper helper = helpers.get(table);
        // getWritableDatabase opens the file on first use, creating or upgrading it.
        return helper == null ? null : helper.getWritableDatabase();
    }
}
