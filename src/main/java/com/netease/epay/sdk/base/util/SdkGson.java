package com.netease.epay.sdk.base.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The SDK's one Gson.
 */
public class SdkGson {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static Gson getGson() {
        return GSON;
    }

    /**
     * The object of json, or null when json does not parse.
     */
    public static <T> T toObject(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "EP0303");
            return null;
        }
    }
}
