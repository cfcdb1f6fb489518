/*
 * Static helpers for null-tolerant emptiness checks, searching, filtering, copying and joining of
 * collections, arrays, maps and SparseArrays; most treat null as empty, and the isEmpty and
 * isNullOrEmpty overloads forward to the type-specific checks.
 */
package util.collection;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class CollectionUtils2 {

    /**
     * Builds a new list of the elements the predicate accepts; a null collection yields an empty
     * list.
     */
    public static <T> Collection<T> filter(@NonNull Collection<T> collection, @NonNull Predicate2<T> predicate2) {
        List<T> list = new ArrayList<>();
        if (collection != null) {
            for (T t : collection) {
                if (predicate2.test(t)) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    /**
     * Position of the first element the comparator ranks equal to t, or -1 if none.
     */
    public static <T> int indexOfWith(T t, Collection<T> collection, Comparator<T> comparator) {
        int i = 0;
        for (T t2 : collection) {
            if (comparator.compare(t, t2) == 0) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Calls t.equals on each entry, so t must not be null; returns -1 when nothing matches.
     */
    public static <T> int indexOfArray(T t, T[] tArr) {
        int i = 0;
        for (T t2 : tArr) {
            if (t.equals(t2)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * First element in iteration order, or null for a null or empty collection.
     */
    public static <T> T first(Collection<T> collection) {
        if (collection == null) {
            return null;
        }
        for (T t : collection) {
            return t;
        }
        return null;
    }

    public static <T> boolean isCollectionEmpty(Collection<T> collection) {
        return collection == null || collection.size() == 0;
    }

    public static <K, V> boolean isMapEmpty(Map<K, V> map) {
        return map == null || map.isEmpty();
    }

    public static <T> boolean isArrayEmpty(T[] tArr) {
        return tArr == null || tArr.length == 0;
    }

    public static <T> boolean isEmpty(Collection<T> collection) {
        return isCollectionEmpty(collection);
    }

    public static <K, V> boolean isEmpty(Map<K, V> map) {
        return isMapEmpty(map);
    }

    public static <T> boolean isNullOrEmpty(T[] tArr) {
        return isArrayEmpty(tArr);
    }

    public static <T> T last(List<T> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(list.size() - 1);
    }

    /**
     * Copies values in index order, which is ascending key order.
     */
    public static <E, T extends E> ArrayList<E> valuesOf(SparseArray<T> sparseArray) {
        ArrayList<E> arrayList = new ArrayList<>();
        for (int i = 0; i < sparseArray.size(); i++) {
            arrayList.add(sparseArray.valueAt(i));
        }
        return arrayList;
    }

    public static <E, T extends E> ArrayList<E> asList(T... tArr) {
        ArrayList<E> arrayList = new ArrayList<>();
        for (E e : tArr) {
            arrayList.add(e);
        }
        return arrayList;
    }

    public static <T> Collection<T> orEmpty(Collection<T> collection) {
        // A new empty list is made for each null input.
        return collection == null ? new ArrayList<>() : collection;
    }

    public static <T> int size(Collection<T> collection) {
        if (collection == null) {
            return 0;
        }
        return collection.size();
    }

    /**
     * Appends the delimiter after every item and then cuts the trailing one, e.g. ["a","b"] with
     * "," gives "a,b," then "a,b"; a null or empty delimiter just concatenates.
     */
    public static <T> String join(Collection<T> collection, @Nullable String delimiter) {
        if (isCollectionEmpty(collection)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        boolean isDelimiterEmpty = TextUtils.isEmpty(delimiter);
        for (T item : collection) {
            stringBuilder.append(item.toString());
            if (!isDelimiterEmpty) {
                stringBuilder.append(delimiter);
            }
        }
        return (isDelimiterEmpty || stringBuilder.length() <= 0 ?
                stringBuilder : stringBuilder.delete(
                    stringBuilder.length() - delimiter.length(), stringBuilder.length())).toString();
    }
}
