/*
 * Models a form-type bot notification: a label, params and a list of form items, plus a hasCommit
 * flag that callers can change. Each FormItem holds one field's id, type, label, required flag and
 * value, and the Java type its value must have depends on the item type. checkValue decides
 * whether that value satisfies the required flag.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import android.text.TextUtils;

import com.qiyukf.unicorn.api2.msg.attachment.bot.notification.BotNotifyTemplateBase;
import com.qiyukf.unicorn.protocol.attach.AttachObject;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

import org.json.JSONObject;

@TmpId("bot_form")
public class FormNotifyTemplate extends BotNotifyTemplateBase {

    @AttachTag("forms")
    private List<FormItem> formItemList;

    @AttachTag("label")
    private String label;

    @AttachTag("params")
    private String params;

    /**
     * Mutable through setHasCommit, so it can differ from what was parsed.
     */
    @AttachTag("hasCommit")
    private boolean hasCommit;

    public List<FormItem> getFormItemList() {
        return formItemList;
    }

    public String getLabel() {
        return label;
    }

    public String getParams() {
        return params;
    }

    public boolean hasCommit() {
        return hasCommit;
    }

    public void setHasCommit(boolean hasCommit) {
        this.hasCommit = hasCommit;
    }

    public static class FormItem implements AttachObject {

        @AttachTag("id")
        private String id;

        @AttachTag("type")
        private String type;

        @AttachTag("label")
        private String label;

        /**
         * Stored as an int; only 1 means required, so 0, 2 or any other number all count as
         * optional.
         */
        @AttachTag("required")
        private int required;

        /**
         * Declared as Object because image items are expected to hold a JSONObject while other
         * items hold a String.
         */
        @AttachTag("value")
        private Object value;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getLabel() {
            return label;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        public boolean isImageType() {
            return TextUtils.equals(type, "image");
        }

        public boolean isRequired() {
            return required == 1;
        }

        /**
         * Returns null for image items even when value is a String, and for any non-String value.
         */
        public String getStringValue() {
            if (!isImageType() && value instanceof String) {
                return (String) value;
            }
            return null;
        }

        public JSONObject getJsonValue() {
            if (isImageType() && value instanceof JSONObject) {
                return (JSONObject) value;
            }
            return null;
        }

        /**
         * A non-required item always passes. A required text item fails with value "" and passes
         * with "abc". A required image item passes only when its value is a JSONObject; a String
         * value fails it.
         */
        public boolean checkValue() {
            if (!isRequired()) {
                return true;
            }

            return !TextUtils.isEmpty(getStringValue()) || getJsonValue() != null;
        }
    }
}
