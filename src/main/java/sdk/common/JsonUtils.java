/*
 * Wraps fastjson parsing and serialization. Parsing returns null for empty input or for anything
 * thrown, and serialization writes Long values as BigInteger.
 */
package sdk.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;

import java.math.BigInteger;

public class JsonUtils {
    public static JSONObject parseJsonObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, Feature.IgnoreNotMatch);
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Same contract as parseJsonObject but binds to the given class; a caller cannot tell empty
     * input from a parse failure, since both give null.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz, Feature.IgnoreNotMatch);
        } catch (Throwable throwable) {
            return null;
        }
    }

    public static String toJsonString(Object object) {
        // The filter swaps each Long for an equal BigInteger built from its decimal text, so 42L
        // becomes BigInteger 42. With circular reference detection off, repeated objects are
        // written in full rather than as references.
        return JSON.toJSONString(object, new ValueFilter() {
            @Override
            public Object process(Object o, String s, Object value) {
                if (value instanceof Long) {
                    return new BigInteger(String.valueOf(value));
                }
                return value;
            }
        }, SerializerFeature.DisableCircularReferenceDetect);
    }
}
