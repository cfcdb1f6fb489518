/*
 * Reads JSON with android.util.JsonReader, without reflection. convert(String, Class) wraps the
 * text in a reader and passes it to convert(JsonReader, Class, Boolean). That method recognizes
 * only IdCardFrontInfo and IdCardBackInfo, by class name, and fills their info map from one named
 * field. It returns null for any other class, for a null reader or after an IOException. handleMap
 * and handleArray are separate generic walkers that turn an object or array into nested maps and
 * collections of String, Long, Double, Boolean and null, calling each other for nested values.
 * Each of them consumes exactly one value, so the reader must sit just before it.
 */
package com.netease.epay.sdk.face.mmodel;

import android.text.TextUtils;
import android.util.JsonReader;

import androidx.annotation.Keep;

import java.io.IOException;
import java.io.StringReader;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

@Keep
public final class MsonUtil {

    /**
     * Always closes the reader it creates, because close is passed as true; callers get null
     * rather than an exception on an I/O failure or an unsupported class.
     */
    public static final <T> T convert(final String json, final Class<T> clazz) {
        return convert(new JsonReader(new StringReader(json)), clazz, true);
    }

    /**
     * Reads one array; the reader must be just before '['. A null container becomes a
     * LinkedHashSet, so first-seen order is kept but equal elements collapse: [1, 1, "a"] yields
     * {1, "a"}. A container passed in is appended to and returned.
     */
    public static Collection handleArray(Collection container, JsonReader jsonReader) throws IOException {
        jsonReader.beginArray();
        if (container == null) {
            container = new LinkedHashSet();
        }

        while (jsonReader.hasNext()) {
            switch (jsonReader.peek()) {
                case BEGIN_OBJECT:
                    container.add(MsonUtil.handleMap(null, jsonReader));
                    break;
                case BEGIN_ARRAY:
                    container.add(MsonUtil.handleArray(null, jsonReader));
                    break;
                case STRING:
                    container.add(jsonReader.nextString());
                    break;
                case NULL:
                    container.add(null);
                    break;
                case NUMBER:
                    // The number is read as text and tried as Long first, then as Double: "42"
                    // gives 42L and "4.2" gives 4.2. "9223372036854775808", one past
                    // Long.MAX_VALUE, fails as Long and becomes the Double 9.223372036854776E18.
                    // If both parses fail, the element is dropped and only a stack trace is
                    // printed.
                    String number = jsonReader.nextString();
                    try {
                        container.add(Long.parseLong(number));
                    } catch (NumberFormatException e) {
                        try {
                            container.add(Double.parseDouble(number));
                        } catch (NumberFormatException e2) {
                            e2.printStackTrace();
                        }

                    }
                    break;
                case BOOLEAN:
                    container.add(jsonReader.nextBoolean());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }

        jsonReader.endArray();
        return container;
    }

    /**
     * handle the json object
     */
    public static Map handleMap(Map container, JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();

        if (container == null) {
            container = new HashMap();
        }

        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            switch (jsonReader.peek()) {
                case BEGIN_OBJECT:
                    container.put(key, MsonUtil.handleMap(null, jsonReader));
                    break;
                case BEGIN_ARRAY:
                    container.put(key, MsonUtil.handleArray(null, jsonReader));
                    break;
                case STRING:
                    container.put(key, jsonReader.nextString());
                    break;
                case NULL:
                    container.put(key, null);
                    break;
                case NUMBER:
                    String numberString = jsonReader.nextString();
                    try {
                        container.put(key, Long.parseLong(numberString));
                    } catch (NumberFormatException e) {
                        try {
                            container.put(key, Double.parseDouble(numberString));
                        } catch (NumberFormatException e2) {
                            e2.printStackTrace();
                        }

                    }
                    break;
                case BOOLEAN:
                    container.put(key, jsonReader.nextBoolean());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }

        jsonReader.endObject();
        return container;
    }

    /**
     * Picks the target by comparing class names, so only the two id-card classes are produced; any
     * other class, or a null reader, falls through to return null without reading. The finally
     * block closes the reader only when close is true, so a caller reading a larger stream can
     * keep it open.
     */
    public static final <T> T convert(JsonReader jsonReader, final Class<T> clazz, final Boolean close) {
        try {
            if (TextUtils.equals(clazz.getName(), com.netease.epay.sdk.face.mmodel.IdCardFrontInfo.class.getName())) {
                if (jsonReader != null) {
                    jsonReader.beginObject();
                    final com.netease.epay.sdk.face.mmodel.IdCardFrontInfo ret = new com
                            .netease.epay.sdk.face.mmodel.IdCardFrontInfo();
                    // Walks the top-level object: only the named field is read and every other
                    // field is skipped whole. For example,
                    // {"idCardFrontInfo":{"name":"A","no":"1"},"x":[1]} gives info = {name=A,
                    // no=1} in that order, since the inner map is a LinkedHashMap. If the field is
                    // absent, info stays null; if it repeats, the last one wins.
                    while (jsonReader.hasNext()) {
                        switch (jsonReader.nextName()) {
                            case "idCardFrontInfo": {
                                jsonReader.beginObject();
                                final Map<java.lang.String, java.lang.String> last$$ = new LinkedHashMap<java
                                        .lang.String, java.lang.String>();
                                while (jsonReader.hasNext()) {
                                    final java.lang.String key$$ = jsonReader.nextName();
                                    // Inner values are read with nextString, which also returns
                                    // JSON numbers as their text.
                                    last$$.put(key$$, jsonReader.nextString());
                                }
                                jsonReader.endObject();
                                ret.info = last$$;
                            }
                            break;
                            default:
                                jsonReader.skipValue();
                        }
                    }
                    jsonReader.endObject();
                    return (T) ret;
                }
            } else if (TextUtils.equals(clazz.getName(), com.netease.epay.sdk.face.mmodel.IdCardBackInfo.class
                    .getName())) {
                if (jsonReader != null) {
                    jsonReader.beginObject();
                    final com.netease.epay.sdk.face.mmodel.IdCardBackInfo ret = new com
                            .netease.epay.sdk.face.mmodel.IdCardBackInfo();
                    // Same walk as the front-side branch, keyed on "idCardBackInfo".
                    while (jsonReader.hasNext()) {
                        switch (jsonReader.nextName()) {
                            case "idCardBackInfo": {
                                jsonReader.beginObject();
                                final Map<java.lang.String, java.lang.String> last$$ = new LinkedHashMap<java
                                        .lang.String, java.lang.String>();
                                while (jsonReader.hasNext()) {
                                    final java.lang.String key$$ = jsonReader.nextName();
                                    last$$.put(key$$, jsonReader.nextString());

                                }
                                jsonReader.endObject();
                                ret.info = last$$;
                            }
                            break;
                            default:
                                jsonReader.skipValue();
                        }
                    }
                    jsonReader.endObject();
                    return (T) ret;

                }
            }
        } catch (IOException e) {
            // JsonReader reports malformed or truncated input as an IOException; it is only
            // printed, and control reaches the final return null after the reader is closed.
            e.printStackTrace();
        } finally {
            if (jsonReader != null && close) {
                try {
                    jsonReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached for an unsupported class, a null reader, or after an IOException.
        return null;
    }
}
