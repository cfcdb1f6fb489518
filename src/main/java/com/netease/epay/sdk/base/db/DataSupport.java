/*
 * Maps a subclass's annotated String fields to a SQLite row by reflection. The class's TableName
 * picks the table and, through DbHelper, the database that holds it; the PrimaryKey field selects
 * the row; ColumnField fields are the other columns. query reads the stored row into this object,
 * save writes it with replace-on-conflict, and asyncSaveAll saves a list off the calling thread.
 * Failures are reported to ExceptionUtil with a code, not thrown.
 */
package com.netease.epay.sdk.base.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.netease.epay.sdk.base.db.anno.ColumnField;
import com.netease.epay.sdk.base.db.anno.PrimaryKey;
import com.netease.epay.sdk.base.db.anno.TableName;
import com.netease.epay.sdk.base.util.BackgroundDispatcher;
import com.netease.epay.sdk.base.util.ExceptionUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A row of an SDK table: the class names its table (TableName) and its String columns (PrimaryKey,
 * ColumnField).
 */
public class DataSupport {

    /**
     * This row as stored under its key: the stored values are read into it. Without a stored row
     * (or a database) it keeps its own values.
     */
    public DataSupport query() {
        // Null when DbHelper.init has not registered this table; then nothing is read.
        SQLiteDatabase db = DbHelper.getDatabase(tableName());
        Field key = keyField();
        if (db == null || key == null) {
            return this;
        }
        Cursor cursor = null;
        try {
            // The key field's value is cast to String, so the key must be a String field.
            cursor = db.query(tableName(), null, key.getAnnotation(PrimaryKey.class).value() + " = ?",
                    new String[]{(String) key.get(this)}, null, null, null);
            // Only the first matching row is read; the key column is unique, so there is at most
            // one.
            if (cursor.moveToFirst()) {
                // Only fields declared on the subclass itself are seen, not inherited ones, and
                // the reflection here needs them to be accessible.
                for (Field field : getClass().getDeclaredFields()) {
                    ColumnField column = field.getAnnotation(ColumnField.class);
                    if (column != null) {
                        // A column missing from the table throws into the catch; fields set before
                        // it keep the stored values.
                        field.set(this, cursor.getString(cursor.getColumnIndexOrThrow(column.value())));
                    }
                }
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "EP0501");
        } finally {
            // The cursor closes even when reading fails.
            if (cursor != null) {
                cursor.close();
            }
        }
        return this;
    }

    /**
     * Stores this row, replacing the one of the same key.
     */
    public void save() {
        SQLiteDatabase db = DbHelper.getDatabase(tableName());
        // With no registered database, the row is not stored and nothing is reported.
        if (db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        try {
            for (Field field : getClass().getDeclaredFields()) {
                PrimaryKey key = field.getAnnotation(PrimaryKey.class);
                ColumnField column = field.getAnnotation(ColumnField.class);
                // A field with both annotations is stored once, under its key column.
                if (key != null) {
                    values.put(key.value(), (String) field.get(this));
                } else if (column != null) {
                    values.put(column.value(), (String) field.get(this));
                }
            }
            // A row with the same key is replaced whole.
            db.insertWithOnConflict(tableName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "EP0502");
        }
    }

    /**
     * Stores the rows on a background thread.
     */
    public static void asyncSaveAll(List<? extends DataSupport> rows) {
        // Snapshot of the list, so later changes to the caller's list do not change what is saved;
        // the row objects themselves are shared.
        final List<DataSupport> copy = new ArrayList<DataSupport>(rows);
        BackgroundDispatcher.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                for (DataSupport row : copy) {
                    // Rows save one by one in list order; a failing row is reported and the rest
                    // still run.
                    row.save();
                }
            }
        });
    }

    private String tableName() {
        TableName name = getClass().getAnnotation(TableName.class);
        // Null without a TableName annotation, which leaves getDatabase with no database.
        return name == null ? null : name.value();
    }

    /**
     * The first field with PrimaryKey in reflection order; null when there is none, and query then
     * returns the row unchanged.
     */
    private Field keyField() {
        for (Field field : getClass().getDeclaredFields()) {
            if (field.getAnnotation(PrimaryKey.class) != null) {
                return field;
            }
        }
        return null;
    }
}
