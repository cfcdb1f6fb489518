/*
 * Static helpers for collections, arrays and maps that accept null: emptiness and size checks
 * treat null as empty, item accessors return null instead of throwing, and index searches walk
 * elements in iteration order, matching by equals or by a supplied Comparator.
 */
package com.qiyukf.nim.uikit.session.yxdata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * @ClassName YXCollectionsUtil
 * @Description 集合工具类
 */
public class YXCollectionsUtil {

    public static <T> boolean isEmpty(Collection<T> collection) {
        return collection == null || collection.size() == 0;
    }

    /**
     * Gives callers something to iterate: a null argument becomes a new empty ArrayList, while a
     * non-null one is returned as is.
     */
    public static <T> Collection<T> notNull(Collection<T> collection) {
        return collection == null ? new ArrayList<T>() : collection;
    }

    public static <T> boolean isEmpty(T[] arr) {
        return arr == null || arr.length == 0;
    }

    public static <T> int size(Collection<T> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static <K, V> boolean isEmpty(Map<K, V> map) {
        return map == null || map.isEmpty();
    }

    public static <T> List<T> newList(T[] arr) {
        List<T> list = new ArrayList<T>();
        if (arr != null) {
            for (T t : arr) {
                list.add(t);
            }
        }
        return list;
    }

    /**
     * Returns the first element the collection's iterator yields, so for a set the result depends
     * on its iteration order; null or empty input gives null.
     */
    public static <T> T firstItem(Collection<T> collection) {
        if (collection == null) {
            return null;
        }
        for (T item : collection) {
            return item;
        }
        return null;
    }

    public static <T> T lastItem(List<T> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(list.size() - 1);
    }

    public static <T> T firstItem(T[] arr) {
        if (arr == null) {
            return null;
        }
        if (arr.length > 0) {
            return arr[0];
        }
        return null;
    }

    public static <T> T lastItem(T[] arr) {
        if (arr == null || arr.length == 0) {
            return null;
        }
        return arr[arr.length - 1];
    }

    /**
     * Both t and arr must be non-null, since the loop calls t.equals on each element; the result
     * is the zero-based position of the first match, or -1 if nothing matches.
     */
    public static <T> int firstIndexOf(T t, T[] arr) {
        int i = 0;
        for (T cur : arr) {
            if (t.equals(cur)) {
                return i;
            }
            ++i;
        }
        return -1;
    }

    public static <T> int firstIndexOf(T t, Collection<T> collection) {
        int i = 0;
        for (T cur : collection) {
            if (t.equals(cur)) {
                return i;
            }
            ++i;
        }
        return -1;
    }

    /**
     * Scans the whole collection and keeps overwriting the last matching position, e.g. t = "b" in
     * [a, b, b] gives 2 where firstIndexOf gives 1.
     */
    public static <T> int lastIndexOf(T t, Collection<T> collection) {
        int last = -1;
        int i = 0;
        for (T cur : collection) {
            if (t.equals(cur)) {
                last = i;
            }
            ++i;
        }
        return last;
    }

    /**
     * A compare result of 0 counts as a match, so elements can match without being equal under
     * equals.
     */
    public static <T> int firstIndexOf(T t, Collection<T> collection, Comparator<T> comparator) {
        int i = 0;
        for (T cur : collection) {
            if (comparator.compare(t, cur) == 0) {
                return i;
            }
            ++i;
        }
        return -1;
    }

    public static <T> int lastIndexOf(T t, Collection<T> collection, Comparator<T> comparator) {
        int last = -1;
        int i = 0;
        for (T cur : collection) {
            if (comparator.compare(t, cur) == 0) {
                last = i;
            }
            ++i;
        }
        return last;
    }

}
