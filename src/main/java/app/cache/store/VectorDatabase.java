/*
 * Stores item vectors in a SQLite file named longVector under the external cache dir, in a table
 * data(_id, key, vector) that holds each vector as comma-separated text. The constructor creates
 * the file and the table. saveVector appends a row, trimRecords deletes older rows once there are
 * more than 500, and loadRecentVectors reads the newest 100 back as unit-length vectors. Each
 * method opens and closes its own connection. All but the constructor use openDatabase, which
 * needs the file to exist already.
 */
package app.cache.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Nullable;

import com.netease.yanxuan.ai.good.GoodItemVectorBean;

import app.cache.vector.VectorMath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VectorDatabase {
    static public VectorDatabase create(Context context) {
        return new VectorDatabase(context);
    }

    public VectorDatabase(Context context) {
        try {
            // Any Throwable here is swallowed, such as getExternalCacheDir returning null. Later
            // methods then fail inside their own catch blocks.
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getExternalCacheDir().getAbsolutePath() + "/longVector", null);
            db.execSQL("create table if not exists data(_id integer primary key, key text , vector text )");
            db.close();
        } catch (Throwable e) {
        }
    }

    public void saveVector(Context context, GoodItemVectorBean d) {
        if (d == null) {
            return;
        }
        try {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getExternalCacheDir().getAbsolutePath() + "/longVector", null, SQLiteDatabase.OPEN_READWRITE);
            ContentValues cv1 = new ContentValues();
            cv1.put("key", d.id);

            // Arrays.toString gives "[0.5, 1.0]". Stripping the brackets and the space after each
            // comma stores "0.5,1.0", the form that loadRecentVectors splits on commas.
            String vs = Arrays.toString(d.values);
            cv1.put("vector", vs.substring(1, vs.length() - 1).replace(", ", ","));
            // There is no unique constraint, so saving a key again adds another row. trimRecords
            // and loadRecentVectors treat larger _id values as newer.
            db.insert("data", "null", cv1);
            db.close();
        } catch (Throwable e) {
            Log.v("vectorlog", e.toString());
        }
    }

    // Keeps only the newest records, deleting the older ones beyond the cap.
    public void trimRecords(Context context) {
        try {
            int maxDbCache = 500;
            SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getExternalCacheDir().getAbsolutePath() + "/longVector", null, SQLiteDatabase.OPEN_READWRITE);
            Cursor cursor = db.rawQuery("select count(*) from  data", null);
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            if (count > maxDbCache) {
                Cursor cursor1 = db.rawQuery("select * from data", null);
                // With count 600, move(100) starts before the first row and lands on the 100th row
                // of the select. Rows with an _id smaller than that row's are deleted, which is 99
                // rows when the select returns them in _id order.
                cursor1.move(count - maxDbCache);
                int clearStart = cursor1.getInt(cursor1.getColumnIndex("_id"));
                cursor1.close();
                db.delete("data", "_id < ? ", new String[]{String.valueOf(clearStart)});
            }
            db.close();
        } catch (Throwable e) {
        }
    }

    @Nullable
    public List<GoodItemVectorBean> loadRecentVectors(Context context) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            int count = 100;
            db = SQLiteDatabase.openDatabase(context.getExternalCacheDir().getAbsolutePath() + "/longVector", null, SQLiteDatabase.OPEN_READONLY);
            // An empty table gives an empty list, not null.
            cursor = db.rawQuery("SELECT * FROM data ORDER BY _id DESC LIMIT  " + count + "  ", null);
            List<GoodItemVectorBean> result = new ArrayList<>();
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {
                    String vectorText = cursor.getString(cursor.getColumnIndex("vector"));
                    // A row saved from an empty array holds "", which splits into one empty part.
                    // Parsing that part throws, so the whole load goes to the catch and returns
                    // null.
                    String[] vectorParts = vectorText.split(",");
                    GoodItemVectorBean data;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        double[] vector = new double[vectorParts.length];
                        data = (new GoodItemVectorBean(cursor.getString(cursor.getColumnIndex("key")),
                                vector));
                        for (int p = 0; p < vector.length; p++) {
                            data.values[p] = Double.parseDouble(vectorParts[p]);
                        }
                    } else {
                        data = (new GoodItemVectorBean(cursor.getString(cursor.getColumnIndex("key")),
                                Arrays.stream(vectorParts).mapToDouble(Double::parseDouble).toArray()));
                    }
                    // Each vector is scaled to unit length, so later dot products act as cosine
                    // similarities. An all-zero vector is kept as it is.
                    data.values = VectorMath.normalize(data.values);
                    result.add(data);
                    cursor.moveToNext();
                }
                cursor.close();
            }
            return result;
        } catch (Throwable e) {
            Log.v("vectorlog", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        // Reached only after a failure in the open, the query or the parse, so null is kept apart
        // from the empty list for no rows.
        return null;
    }
}
