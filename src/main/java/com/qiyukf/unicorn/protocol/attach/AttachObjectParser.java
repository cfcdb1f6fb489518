/*
 * Reflection-based mapper that copies values from org.json objects into fields annotated with
 * AttachTag. parseObject walks the fields declared on the object's runtime class and picks a
 * conversion by field type. Nested AttachObject fields recurse back into parseObject. List fields
 * go through getObjectList, which reads the element type with getGenericType and converts each
 * array slot with getObjectFromArray, recursing for lists of lists. Conversion errors are printed
 * and swallowed, so a bad value leaves only that field or element unset.
 */
package com.qiyukf.unicorn.protocol.attach;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttachObjectParser {
    /**
     * Returns only the first type argument, so List<String> gives String. A plain Class or a raw
     * List gives null.
     */
    public static Type getGenericType(Type type) {
        if (type instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
            if (actualTypeArguments != null && actualTypeArguments.length > 0) {
                return actualTypeArguments[0];
            }
        }
        return null;
    }

    /**
     * Element types are matched against boxed classes only, since generic arguments can never be
     * primitives. A class outside the listed cases yields null, and the list keeps a null entry in
     * that slot.
     */
    public static Object getObjectFromArray(JSONArray jsonArray, int index, Class<?> cls) {
        if (AttachObject.class.isAssignableFrom(cls)) {
            JSONObject itemObject = jsonArray.optJSONObject(index);
            if (itemObject != null) {
                try {
                    // Needs an accessible no-argument constructor. If construction or parsing
                    // throws, the stack trace is printed and null is returned for this slot.
                    AttachObject attachObject = (AttachObject) cls.newInstance();
                    parseObject(attachObject, itemObject);
                    return attachObject;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
        if (cls == String.class) {
            return jsonArray.optString(index);
        }
        if (cls == Integer.class) {
            return Integer.valueOf(jsonArray.optInt(index));
        }
        if (cls == Long.class) {
            return Long.valueOf(jsonArray.optLong(index));
        }
        if (cls == Float.class) {
            return Float.valueOf((float) jsonArray.optDouble(index));
        }
        if (cls == Double.class) {
            return Double.valueOf(jsonArray.optDouble(index));
        }
        if (cls == Boolean.class) {
            return Boolean.valueOf(jsonArray.optBoolean(index));
        }
        if (cls == JSONObject.class) {
            return jsonArray.optJSONObject(index);
        }
        if (cls == JSONArray.class) {
            return jsonArray.optJSONArray(index);
        }
        if (cls == Object.class) {
            return jsonArray.opt(index);
        }
        return null;
    }

    /**
     * Always returns a non-null list, which is empty for a null or empty array. A null or
     * unhandled element type also gives an empty list, because neither branch runs.
     */
    public static List<Object> getObjectList(JSONArray jsonArray, Type type) {
        ArrayList arrayList = new ArrayList();
        if (jsonArray == null || jsonArray.length() == 0) {
            return arrayList;
        }
        int index = 0;
        if (type instanceof Class) {
            while (index < jsonArray.length()) {
                arrayList.add(getObjectFromArray(jsonArray, index, (Class) type));
                index++;
            }
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            // For List<List<String>> and [["a"],["b","c"]], each slot recurses with String.class
            // and yields [["a"],["b","c"]].
            if ((parameterizedType.getRawType() instanceof Class) && List.class.isAssignableFrom((Class) parameterizedType.getRawType())) {
                // nested lists are parsed recursively with the inner element type
                while (index < jsonArray.length()) {
                    arrayList.add(getObjectList(JSONHelper.getJSONArray(jsonArray, index), getGenericType(parameterizedType)));
                    index++;
                }
            }
        }
        return arrayList;
    }

    // fills every field annotated with AttachTag from the JSON value under the tag's key
    public static void parseObject(Object obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Only fields declared directly on the concrete class are visited, not inherited ones.
        for (Field field : obj.getClass().getDeclaredFields()) {
            AttachTag attachTag = (AttachTag) field.getAnnotation(AttachTag.class);
            if (attachTag != null) {
                // The try sits inside the loop, so a failure on one field does not stop the
                // remaining fields.
                try {
                    Class<?> type = field.getType();
                    String value = attachTag.value();
                    // This is needed for private fields. Primitive fields accept the boxed values
                    // below because Field.set unboxes them.
                    field.setAccessible(true);
                    if (type == String.class) {
                        field.set(obj, JSONHelper.getString(jsonObject, value));
                    } else if (type == Integer.TYPE || type == Integer.class) {
                        field.set(obj, Integer.valueOf(JSONHelper.getInt(jsonObject, value)));
                    } else if (type == Long.TYPE || type == Long.class) {
                        field.set(obj, Long.valueOf(JSONHelper.getLong(jsonObject, value)));
                    } else if (type == Float.TYPE || type == Float.class) {
                        field.set(obj, Float.valueOf((float) JSONHelper.getDouble(jsonObject, value)));
                    } else if (type == Double.TYPE || type == Double.class) {
                        field.set(obj, Double.valueOf(JSONHelper.getDouble(jsonObject, value)));
                    } else if (type == Boolean.TYPE || type == Boolean.class) {
                        // Booleans are read as a string, so Boolean.valueOf gives true only for
                        // "true" in any letter case; every other value gives false.
                        field.set(obj, Boolean.valueOf(JSONHelper.getString(jsonObject, value)));
                    } else if (type == JSONObject.class) {
                        field.set(obj, JSONHelper.getJSONObject(jsonObject, value));
                    } else if (type == JSONArray.class) {
                        field.set(obj, JSONHelper.getJSONArray(jsonObject, value));
                    } else if (type == Object.class) {
                        field.set(obj, JSONHelper.getObject(jsonObject, value));
                    } else if (AttachObject.class.isAssignableFrom(type)) {
                        JSONObject childObject = JSONHelper.getJSONObject(jsonObject, value);
                        // When the key holds no object, the field keeps whatever value it already
                        // had.
                        if (childObject != null) {
                            AttachObject attachObject = (AttachObject) type.newInstance();
                            parseObject(attachObject, childObject);
                            field.set(obj, attachObject);
                        }
                    } else if (List.class.isAssignableFrom(type)) {
                        field.set(obj, getObjectList(JSONHelper.getJSONArray(jsonObject, value), getGenericType(field.getGenericType())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
