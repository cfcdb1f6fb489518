/*
 * Opens or creates a SQLite file under the app's database folder and runs reads and writes on it
 * under the object's lock. Creation runs the revision's create statements. An upgrade runs its
 * upgrade statements or, when there are none, drops and recreates the tables. A downgrade
 * recreates the tables only when downgrade is allowed. When opening has failed, or after close,
 * each operation returns a neutral value (null cursor, -1 or 0) instead of touching the file.
 */
package com.qiyukf.nimlib.database.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qiyukf.basesdk.log.NimLog;

import java.io.File;

/**
 * A SQLite database file under the app's database folder, created from its revision's tables.
 * The encryption key is kept for a cipher the platform does not have; the file is stored plain.
 */
public abstract class AbstractDatabase {

    private static final String TAG = "AbstractDatabase";

    private final boolean supportDowngrade;
    private SQLiteDatabase database;

    public AbstractDatabase(Context context, String dbName, String encryptKey, int version) {
        this(context, dbName, encryptKey, version, false);
    }

    public AbstractDatabase(Context context, String dbName, String encryptKey, int version, boolean supportDowngrade) {
        this.supportDowngrade = supportDowngrade;
        // Opening inside the constructor can call the subclass's getDatabaseRevision through
        // onCreate before the subclass constructor has run. The revision it returns therefore must
        // not rely on subclass fields.
        open(context, dbName, version);
    }

    public abstract DatabaseRevision getDatabaseRevision();

    private void open(Context context, String dbName, int version) {
        // getDatabasePath gives the path of a database named nim, and its parent is the app's
        // database folder, where dbName is placed. A dbName with subfolders gets them created by
        // mkdirs.
        File file = new File(context.getDatabasePath("nim").getParentFile(), dbName);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Any failure is logged and leaves database null, so the object acts as closed instead of
        // throwing.
        try {
            database = new Helper(context, file.getAbsolutePath(), version).getWritableDatabase();
        } catch (Exception e) {
            NimLog.e(TAG, "open database " + dbName + " failed", e);
            database = null;
        }
    }

    /**
     * Also false once the handle has been closed.
     */
    public synchronized boolean opened() {
        return database != null && database.isOpen();
    }

    public synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * The caller must close the returned cursor. Null when the database is not open.
     */
    public synchronized Cursor rawQuery(String sql, String[] args) {
        return opened() ? database.rawQuery(sql, args) : null;
    }

    /**
     * Insert-or-replace: a row that clashes on a unique key, such as uuid in the messages table,
     * is replaced. Returns -1 when the database is not open or the write fails.
     */
    public synchronized long replace(String table, ContentValues values) {
        return opened() ? database.replace(table, null, values) : -1;
    }

    public synchronized int update(String table, ContentValues values, String where, String[] args) {
        return opened() ? database.update(table, values, where, args) : 0;
    }

    public synchronized int delete(String table, String where, String[] args) {
        return opened() ? database.delete(table, where, args) : 0;
    }

    /**
     * An inner class, so it can read supportDowngrade and call the outer getDatabaseRevision.
     */
    private final class Helper extends SQLiteOpenHelper {

        /**
         * The full path is passed as the name, so SQLiteOpenHelper opens the file at that path.
         */
        Helper(Context context, String path, int version) {
            super(context, path, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (String sql : getDatabaseRevision().createStatements()) {
                db.execSQL(sql);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Example: upgrading from 1 to 2 with an empty array from the revision drops and
            // recreates every listed table.
            String[] statements = getDatabaseRevision().upgradeStatements(oldVersion);
            if (statements.length > 0) {
                for (String sql : statements) {
                    db.execSQL(sql);
                }
            } else {
                recreate(db);
            }
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // When downgrade is not allowed, the base onDowngrade throws, so recreate is never
            // reached.
            if (!supportDowngrade) {
                super.onDowngrade(db, oldVersion, newVersion);
            }
            recreate(db);
        }

        /**
         * Drops each table in tableNames and then creates all of them again, losing their rows.
         * Tables missing from that list are not dropped, and CREATE IF NOT EXISTS leaves them as
         * they were.
         */
        private void recreate(SQLiteDatabase db) {
            for (String table : getDatabaseRevision().tableNames()) {
                db.execSQL("DROP TABLE IF EXISTS " + table);
            }
            onCreate(db);
        }
    }
}
