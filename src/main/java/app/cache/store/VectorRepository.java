/*
 * Resolves a GoodItemVO to a stored vector from the SQLite file at CachePaths.dbPath, whose data
 * table maps a key to comma-separated numbers. loadVector looks the key up first by the item's id,
 * then by its category, and otherwise returns a 32-element zero vector. This gives callers a
 * non-null bean in every return path. The database is opened read-only for each call and closed in
 * the finally block.
 */
package app.cache.store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import androidx.annotation.NonNull;

import com.netease.yanxuan.ai.good.GoodItemVO;
import com.netease.yanxuan.ai.good.GoodItemVectorBean;

import java.util.Arrays;

import app.cache2.CachePaths;

public class VectorRepository {
    // Looks up the item's vector by id, falls back to its category's vector, else a zero vector.
    static public GoodItemVectorBean loadVector(Context context, @NonNull GoodItemVO itemData) {
        GoodItemVectorBean result = null;
        SQLiteDatabase db = null;
        try {
            // dbPath must be set before this call. A failure to open lands in the catch and yields
            // the zero vector.
            db = SQLiteDatabase.openDatabase(CachePaths.dbPath, null, SQLiteDatabase.OPEN_READONLY);
            Cursor cursor = db.rawQuery("select * from data where key = ? ", new String[]{itemData.id});
            // Only the first matching row is read when a key appears more than once.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                String vectorText = cursor.getString(cursor.getColumnIndex("vector"));
                String[] vectorParts = vectorText.split(",");
                {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        double[] vector = new double[vectorParts.length];
                        // The bean takes its id from the stored row but its category from the
                        // item.
                        result = (new GoodItemVectorBean(cursor.getString(cursor.getColumnIndex("key")),
                                vector,
                                itemData.category));
                        for (int p = 0; p < vector.length; p++) {
                            result.values[p] = Double.parseDouble(vectorParts[p]);
                        }
                    } else {
                        result = (new GoodItemVectorBean(cursor.getString(cursor.getColumnIndex("key")),
                                Arrays.stream(vectorParts).mapToDouble(Double::parseDouble).toArray(),
                                itemData.category));
                    }
                }
                cursor.close();
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                // The fallback uses the same table, so a category is stored as an ordinary key. A
                // bean found this way carries the category as its id.
                cursor = db.rawQuery("select * from data where key = ? ", new String[]{itemData.category});
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String vectorText = cursor.getString(cursor.getColumnIndex("vector"));
                    String[] vectorParts = vectorText.split(",");
                    {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            double[] vector = new double[vectorParts.length];
                            result = (new GoodItemVectorBean(cursor.getString(cursor.getColumnIndex("key")),
                                    vector,
                                    itemData.category));
                            for (int p = 0; p < vector.length; p++) {
                                result.values[p] = Double.parseDouble(vectorParts[p]);
                            }
                        } else {
                            result = (new GoodItemVectorBean(cursor.getString(cursor.getColumnIndex("key")),
                                    Arrays.stream(vectorParts).mapToDouble(Double::parseDouble).toArray(),
                                    itemData.category));
                        }
                    }
                    cursor.close();
                }
            }
            // The zero vector keeps the item's own id and category.
            return result != null ? result : (new GoodItemVectorBean(itemData.id, new double[32], itemData.category));
        } catch (Throwable e) {
            // On Android N and later a parse error happens before result is assigned, so a zero
            // vector comes back. On older releases result is assigned before its loop parses, so
            // the partly filled bean is returned.
            return result != null ? result : (new GoodItemVectorBean(itemData.id, new double[32], itemData.category));
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }
}
