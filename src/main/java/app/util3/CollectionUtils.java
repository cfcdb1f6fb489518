/*
 * Static helpers that treat null collections, maps and arrays as empty, find positions, take first
 * or last elements, copy values into a new ArrayList and join items into text.
 */
package app.util3;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CollectionUtils {
    /**
     * Returns the position, in iteration order, of the first element the comparator ranks equal to
     * k, calling compare(k, element); -1 if none.
     */
    public static <T> int indexOfByComparator(final T k, final Collection<T> collection, final Comparator<T> comparator) {
        int i = 0;
        for (T t : collection) {
            if (comparator.compare(k, t) == 0) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Uses target.equals, so target must not be null, while null array elements are only compared
     * against.
     */
    public static <T> int indexOfArray(T target, T[] arr) {
        int i = 0;
        for (T a : arr) {
            if (target.equals(a)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Nullable
    public static <T> T lastOrNull(final List<T> c) {
        if(c==null||c.isEmpty()) {
            return null;
        }else {
            return c.get(c.size()-1);
        }
    }

    /**
     * Copies the values in the SparseArray's index order, which is ascending key order, dropping
     * the keys.
     */
    public static<E,T extends E> ArrayList<E> toList(SparseArray<T> targets) {
        ArrayList<E> results = new ArrayList<>();
        for (int i = 0,j=targets.size(); i < j; i++) {
            results.add(targets.valueAt(i));
        }

        return results;
    }
    @SafeVarargs
    public static<E,T extends E> ArrayList<E> asList(T... targets) {
        ArrayList<E> results = new ArrayList<>();
        for (T n : targets) {
            results.add(n);
        }

        return results;
    }

    /**
     * A separator is appended after every item and the trailing one is cut off: a, b, c with ", "
     * builds "a, b, c, ", length 9, and deleting the last 2 chars leaves "a, b, c". A null or
     * empty separator joins items with nothing between them.
     */
    public static <T> String join(@Nullable final Collection<T> c, @Nullable String seperator) {
        if(isEmpty(c)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (T item : c) {
            builder.append(item.toString());
            if (!TextUtils.isEmpty(seperator)) {
                builder.append(seperator);
            }
        }
        if(!TextUtils.isEmpty(seperator)&&builder.length()>0) {
            builder = builder.delete(builder.length()-seperator.length(), builder.length());
        }
        return builder.toString();
    }


    @Nullable
    public static <T> T firstOrNull(@Nullable final Collection<T> c) {
        if (null == c) {
            return null;
        }

        final Iterator<T> iter = c.iterator();
        if (iter.hasNext()) {
            return iter.next();
        }
        return null;
    }

    public static <T> boolean isEmpty(@Nullable final Collection<T> c) {
        return null == c || c.size() == 0;
    }

    public static <K, V> boolean isMapEmpty(@Nullable final Map<K, V> map) {
        return null == map || map.isEmpty();
    }

    public static <T> boolean isArrayEmpty(@Nullable final T[] c) {
        return null == c || c.length == 0;
    }

    /**
     * A null argument yields a fresh ArrayList on each call, so the result can be iterated without
     * a null check.
     */
    public static <T> Collection<T> orEmpty(@Nullable final Collection<T> c) {
        if (null != c) {
            return c;
        }

        return new ArrayList<>();
    }
    public static <T> int sizeOf(@Nullable final Collection<T> c) {
        if (null == c) {
            return 0;
        }

        return c.size();
    }

}
