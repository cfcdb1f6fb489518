/*
 * Turns an attachment into JSON by reflection. The command id comes from the class's @CmdId, and
 * each @AttachTag field is written under its tag. Fields are gathered from the class and then each
 * superclass. Values that are AttachObjects or Lists are turned into JSON objects and arrays, one
 * level at a time. tagsToJson applies the same field walk to any object, so configurations can be
 * stored as JSON.
 */
package com.qiyukf.unicorn.protocol.attach;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.List;

/**
 * An attachment sent as JSON under its @CmdId: "cmd" and every @AttachTag field.
 */
public abstract class YsfAttachmentBase extends YsfAttachment {

    public int getCmdId() {
        // Returns 0 when the class carries no @CmdId.
        CmdId cmdId = getClass().getAnnotation(CmdId.class);
        return cmdId == null ? 0 : cmdId.value();
    }

    /**
     * header is true for the copy that goes on the wire; subclasses add their local-only values
     * when it is false.
     */
    public JSONObject toJsonObject(boolean header) {
        JSONObject json = new JSONObject();
        // "cmd" goes in first, so the has-check in putFields skips any field also tagged "cmd".
        JSONHelper.put(json, "cmd", getCmdId());
        putFields(json, this);
        return json;
    }

    @Override
    public String toJson(boolean send) {
        return toJsonObject(send).toString();
    }

    /**
     * The JSON of an object's @AttachTag fields, the reverse of AttachObjectParser.parseObject.
     */
    public static JSONObject tagsToJson(Object obj) {
        JSONObject json = new JSONObject();
        putFields(json, obj);
        return json;
    }

    private static void putFields(JSONObject json, Object obj) {
        // The walk goes from the concrete class up to its superclasses. If a subclass and a parent
        // tag different fields with the same key, the subclass value is kept and the parent's is
        // skipped.
        for (Class<?> cls = obj.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                AttachTag tag = field.getAnnotation(AttachTag.class);
                if (tag == null || json.has(tag.value())) {
                    continue;
                }
                try {
                    // Private fields are opened up so they can be read.
                    field.setAccessible(true);
                    Object value = toJsonValue(field.get(obj));
                    // Null fields are left out, so a key is absent from the JSON rather than
                    // present with a null value.
                    if (value != null) {
                        JSONHelper.put(json, tag.value(), value);
                    }
                } catch (IllegalAccessException e) {
                    // A field that cannot be read is left out after its stack trace is printed,
                    // and the remaining fields are still written.
                    e.printStackTrace();
                }
            }
        }
    }

    private static Object toJsonValue(Object value) {
        if (value instanceof AttachObject) {
            // A nested AttachObject becomes a JSON object of its own tagged fields.
            return tagsToJson(value);
        }
        if (value instanceof List) {
            // Each list item is converted the same way, so a list of AttachObjects becomes an
            // array of JSON objects.
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        return value;
    }
}
