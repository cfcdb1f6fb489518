/*
 * Reads string values by key from a shared SecureStore and converts them to a requested type.
 * Boxed numbers and booleans go through valueOf, strings pass through unchanged, and any other
 * class is parsed by fastjson with mismatched fields ignored. A missing value or any conversion
 * failure yields the caller's default.
 */
package app.prefs.accessors;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import app.prefs.SecureStore;

// 基于文件存储的参数读取，按类型解析
public class PropertyStore {

    public static SecureStore store = new SecureStore(".yx_kvs", "TALNOLOR_FILE_PROPERTIES");

    /**
     * The cast to T is unchecked, so valueType must match T; for example getValue("n", 0,
     * Integer.class) returns 12 for stored "12", while stored "abc" throws inside valueOf, is
     * caught, and returns 0.
     */
    public static <T> T getValue(String key, T defaultValue, Class valueType) {
        String valueString = getRawString(key);
        if (valueString == null) {
            return defaultValue;
        }
        Object value = valueString;
        try {
            if (valueType == Integer.class) {
                value = Integer.valueOf(valueString);
            } else if (valueType == Long.class) {
                value = Long.valueOf(valueString);
            } else if (valueType == Float.class) {
                value = Float.valueOf(valueString);
            } else if (valueType == Double.class) {
                value = Double.valueOf(valueString);
            } else if (valueType == Boolean.class) {
                // Boolean.valueOf never throws: any text other than "true" (case ignored) becomes
                // false rather than the default.
                value = Boolean.valueOf(valueString);
            } else if (valueType == String.class) {
                // pass
            } else {
                value = JSON.parseObject(valueString, valueType, new Feature[]{Feature.IgnoreNotMatch});
            }
            return (T) value;
        } catch (Throwable e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static String getRawString(String key) {
        return store.getEncrypted(key);
    }

    public static String getString(String key, String value) {
        return getValue(key, value, String.class);
    }

    public static Object getObject(String key, String value) {
        return store.putEncrypted(key, value);
    }
}
