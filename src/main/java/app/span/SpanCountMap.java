/*
 * Lazily builds one shared SparseIntArray mapping 0 to 1, 1 to 2 and 2 to 3, and returns that same
 * instance on later calls.
 */
package app.span;

import android.util.SparseIntArray;

public class SpanCountMap {
    public static SparseIntArray map;

    public static SparseIntArray getMap() {
        if(null != map) {
            return map;
        } else {
            map = new SparseIntArray() {
                {
                    put(0, 1);
                    put(1, 2);
                    put(2, 3);
                }
            };
        }
        return map;
    }
}
