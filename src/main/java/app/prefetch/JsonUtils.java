package app.prefetch;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;

import java.math.BigInteger;

/**
 * JSON 字符串操作工具类，Long 按 BigInteger 序列化
 */
public class JsonUtils {
    public static String toJsonString(Object object, boolean removeMapNull) {
        // A null object gives null, not the string "null".
        if (object == null) {
            return null;
        }

        // Every Long value is written as a BigInteger before fastjson serializes it.
        ValueFilter valueFilter = new ValueFilter() {
            @Override
            public Object process(Object object, String name, Object value) {
                if (value instanceof Long) {
                    value = new BigInteger(String.valueOf(value));
                }
                return value;
            }
        };
        // When removeMapNull is true, circular reference detection is turned off. Otherwise null
        // map values are written.
        return removeMapNull ?
                JSON.toJSONString(object, valueFilter, SerializerFeature.DisableCircularReferenceDetect) :
                JSON.toJSONString(object, valueFilter, SerializerFeature.WriteMapNullValue);
    }
}
