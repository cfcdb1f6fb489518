/*
 * Stores string values by key in one shared EncryptedPropsCache and converts them on read into
 * boxed numbers, booleans, strings or JSON-mapped objects. Reads run getString or getTyped, then
 * getRaw, then store.readValue. Writes go straight to store.putEncrypted.
 */
package app.account;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import app.setting.EncryptedPropsCache;

/**
 *  数据的存取 基于 key_value
 */
public class PropertyStore {

    /**
     * Static and shared by every caller, so all keys live in the same store.
     */
    public static EncryptedPropsCache store = new EncryptedPropsCache(".yx_kvs", "TALNOLOR_FILE_PROPERTIES");

    /**
     * The converter is chosen by exact class identity, so a primitive class such as int.class
     * matches no branch and goes to JSON parsing. Any parse failure is printed and becomes
     * defaultValue; for example, "12a" read as Integer.class returns the default. Boolean.valueOf
     * never throws and yields false for anything other than "true" in any letter case.
     */
    public static <T> T getTyped(String key, T defaultValue, Class clazz) {
        String value = getRaw(key);
        if (value == null) {
            return defaultValue;
        }

        try {
            if (clazz == Integer.class) {
                return (T) Integer.valueOf(value);
            } else if (clazz == Long.class) {
                return (T) Long.valueOf(value);
            } else if (clazz == Float.class) {
                return (T) Float.valueOf(value);
            } else if (clazz == Double.class) {
                return (T) Double.valueOf(value);
            } else if (clazz == Boolean.class) {
                return (T) Boolean.valueOf(value);
            } else if (clazz == String.class) {
                return (T) value;
            } else {
                return (T) JSON.parseObject(value, clazz, Feature.IgnoreNotMatch);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    public static String getRaw(String key) {
        return store.readValue(key);
    }

    public static String getString(String key, String defaultValue) {
        return getTyped(key, defaultValue, String.class);
    }

    public static Object putString(String key, String value) {
        return store.putEncrypted(key, value);
    }
}
