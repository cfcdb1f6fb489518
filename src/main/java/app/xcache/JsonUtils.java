/*
 * JSON conversion through fastjson. toJson serializes with a filter that passes Long values on as
 * BigInteger. fromJson parses tolerantly and returns null for empty input or on any parse failure.
 */
package app.xcache;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;

import java.math.BigInteger;

public class JsonUtils {

    public static void logParseError(String json, Class cls, Throwable e) {
        String log = "parse error cls:" + cls;
        if (e != null) {
            log += "\nexception:" + e.toString();
        }
    }

    /*********** 序列化 ************************/
    public static String toJson(Object src, boolean isDisableCircularReference) {
        if (src != null) {
            ValueFilter filter = new ValueFilter() {
                @Override
                public Object process(Object object, String name, Object value) {
                    // Each Long value is replaced by a BigInteger built from its decimal string,
                    // so the serializer receives the same number in a different type.
                    if (value instanceof Long) {
                        return new BigInteger(String.valueOf(value));
                    } else {
                        return value;
                    }
                }
            };

            // With circular reference detection off, an object reached twice is written out in
            // full each time instead of as a "$ref" reference.
            if (isDisableCircularReference) {
                return JSON.toJSONString(src, filter, SerializerFeature.DisableCircularReferenceDetect);
            } else {
                return JSON.toJSONString(src, filter);
            }
        }
        return null;
    }


    /***************** 反序列化 *******************/
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // IgnoreNotMatch skips JSON keys that have no matching field; any Throwable is passed
            // to logParseError, and null is returned.
            return JSON.parseObject(json, clazz, Feature.IgnoreNotMatch);
        } catch (Throwable e) {
            logParseError(json, clazz, e);
        }
        return null;
    }
}
