/*
 * Wraps fastjson. toJson serializes with a value filter and without reference detection, and both
 * parse methods turn empty input or any parse failure into null instead of throwing.
 */
package app.stat.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;

import java.math.BigInteger;

public class JsonUtils {


    /**
     * Long 值转为 BigInteger 输出
     */
    private static final ValueFilter filter = new ValueFilter() {
        @Override
        public Object process(Object object, String name, Object value) {
            if (value instanceof Long) {
                return new BigInteger(String.valueOf(value));
            } else {
                return value;
            }
        }
    };

    public static String toJson(Object object) {
        // With circular reference detection disabled, an object reached twice is written in full
        // each time, and a cycle in the graph is not guarded against.
        return JSON.toJSONString(object, filter, SerializerFeature.DisableCircularReferenceDetect);
    }

    public static JSONObject parseJsonObject(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return JSON.parseObject(jsonString, Feature.IgnoreNotMatch);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * A null result means either empty input or a failed parse; DegradeConfigHolder treats both as
     * no data.
     */
    public static <T> T parseJson(String jsonString, Class<T> objectClass) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return JSON.parseObject(jsonString, objectClass, Feature.IgnoreNotMatch);
        } catch (Throwable t) {
            return null;
        }
    }
}
