/*
 * Builds, on first call, one shared SparseIntArray that maps keys 0, 1 and 2 to 1, 2 and 3, and
 * returns that same instance on later calls.
 */
package app.ui.viewtype;

import android.util.SparseIntArray;

public class ViewTypeMapping {
    /**
     * The field is public and mutable, so resetting it to null makes the next getMapping call
     * build a fresh table.
     */
    public static SparseIntArray mapping = null;
    public static SparseIntArray getMapping() {
        if (mapping == null) {
            mapping = new SparseIntArray() {
                {
                    put(0, 1);
                    put(1, 2);
                    put(2, 3);
                }
            };
        }
        return mapping;
    }
}
