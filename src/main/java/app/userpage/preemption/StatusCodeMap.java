/*
 * Builds one shared SparseIntArray on the first getCodeMap call, mapping codes 0, 1 and 2 to 1, 2
 * and 3. The public field can be replaced.
 */
package app.userpage.preemption;

import android.util.SparseIntArray;

/**
 * 状态码与状态的映射
 */

public class StatusCodeMap {

    public static SparseIntArray codeMap;

    public static SparseIntArray getCodeMap() {
        if (codeMap == null) {
            codeMap = new SparseIntArray() {{
                put(0, 1);
                put(1, 2);
                put(2, 3);
            }};
        }

        return codeMap;
    }

}
