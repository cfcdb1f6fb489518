/*
 * Null-safe emptiness check for lists: null counts as empty.
 */
package com.qiyukf.unicorn.util;

import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
