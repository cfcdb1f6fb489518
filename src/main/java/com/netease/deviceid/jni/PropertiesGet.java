/*
 * Reads system property values through a native library that is loaded once, when the class is
 * initialised.
 */
package com.netease.deviceid.jni;

/**
 * 读取系统属性功能类
 */
public class PropertiesGet {

    static {
        // Runs on first use of the class. Every native call below depends on this library.
        System.loadLibrary("property_get");
    }

    /**
     * 获取系统属性值
     * @param key 系统key
     * @return 系统属性对应value
     */
    public static String get(String key) {
        // Uses the one-argument native lookup, so no default value is supplied.
        return native_get(key);
    }


    private static native String native_get(String key);

    private static native String native_get(String key, String defaultValue);
}
