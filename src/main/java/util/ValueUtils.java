package util;

import java.util.Collection;

/**
 * Checks for values that carry nothing: null, an empty text, an empty list.
 */
public class ValueUtils {

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isEmpty(Collection<?> value) {
        return value == null || value.isEmpty();
    }
}
