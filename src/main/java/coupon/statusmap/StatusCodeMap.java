package coupon.statusmap;

import android.util.SparseIntArray;

public class StatusCodeMap {

    public static SparseIntArray sparseCache;

    /**
     * Built lazily on first call, without locking. It maps 0→1, 1→2, 2→3.
     */
    public static SparseIntArray getMapping() {
        if (sparseCache == null) {
            sparseCache = new SparseIntArray() {{
                put(0, 1);
                put(1, 2);
                put(2, 3);
            }};
        }
        return sparseCache;
    }
}
