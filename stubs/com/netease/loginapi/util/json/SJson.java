// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.util.json;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.util.json.reflect.TypeToken;

import java.lang.reflect.Field;

/**
 * JSON of the sign-in SDK's objects; a field named by @SerializedKey stands under that key.
 */
public final class SJson {
    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
        @Override
        public String translateName(Field f) {
            SerializedKey key = f.getAnnotation(SerializedKey.class);
            return key != null ? key.value() : f.getName();
        }
    }).create();

    private SJson() {
    }

    public static <T> T fromJson(String json, Class<T> type) throws JsonException {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            throw new JsonException(e);
        }
    }

    public static <T> T fromJson(String json, TypeToken<T> token) throws JsonException {
        try {
            return GSON.fromJson(json, token.getType());
        } catch (RuntimeException e) {
            throw new JsonException(e);
        }
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
