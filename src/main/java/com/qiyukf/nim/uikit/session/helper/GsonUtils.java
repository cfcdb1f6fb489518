/*
 * Keeps one shared pretty-printing Gson instance, and fromJson parses a JSON string into the given
 * class with it.
 */
package com.qiyukf.nim.uikit.session.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtils {
    private static Gson gson = new GsonBuilder().setPrettyPrinting().create();

    public static void print(String tag, Object obj) {
    }

    public static <T> T fromJson(String str, Class<T> clazz) {
        return gson.fromJson(str, clazz);
    }
}
