/*
 * Models an order logistics bot notification: a label, an action with target and p_name, and a
 * list of timestamped logistics entries. The title arrives as a string that itself holds JSON.
 * afterParse turns it into a Title object, and getTitle returns that object rather than the raw
 * string. showComplete is view state set by callers and is not read from the JSON.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import android.text.TextUtils;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.unicorn.api2.msg.attachment.bot.notification.BotNotifyTemplateBase;
import com.qiyukf.unicorn.protocol.attach.AttachObject;
import com.qiyukf.unicorn.protocol.attach.AttachObjectParser;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

import org.json.JSONObject;

@TmpId("order_logistic")
public class LogisticTemplate extends BotNotifyTemplateBase {

    /**
     * Raw JSON text; callers get its parsed form through getTitle.
     */
    @AttachTag("title")
    private String title;

    @AttachTag("label")
    private String label;

    @AttachTag("action")
    private Action action;

    @AttachTag("list")
    private List<Logistic> logisticList;

    /**
     * Has no AttachTag; it is set only in afterParse and stays null when title is empty.
     */
    private Title titleObject;

    /**
     * Transient and untagged, so it starts false and changes only through setShowComplete.
     */
    private transient boolean showComplete;

    /**
     * Non-static, so each Title belongs to an enclosing LogisticTemplate instance.
     */
    public class Title implements AttachObject {

        @AttachTag("label")
        private String label;

        public String getLabel() {
            return label;
        }

        /**
         * Private, but still callable from the enclosing class, which is how afterParse fills it.
         */
        private void fromJson(JSONObject json) {
            AttachObjectParser.parseObject(this, json);
        }
    }

    public static class Action implements AttachObject {

        @AttachTag("target")
        private String target;

        @AttachTag("p_name")
        private String p_name;

        public String getTarget() {
            return target;
        }

        public String getP_name() {
            return p_name;
        }
    }

    public static class Logistic implements AttachObject {

        @AttachTag("timestamp")
        private String timestamp;

        @AttachTag("logistic")
        private String logistic;

        public String getTimestamp() {
            return timestamp;
        }

        public String getLogistic() {
            return logistic;
        }
    }

    @Override
    public void afterParse(JSONObject json) {
        // super runs first so base-class handling is done before the title object is derived.
        super.afterParse(json);
        // A null or empty title skips parsing, leaving getTitle returning null.
        if (!TextUtils.isEmpty(title)) {
            titleObject = new Title();
            JSONObject jsonObject = JSONHelper.parse(title);
            titleObject.fromJson(jsonObject);
        }
    }

    public Action getAction() {
        return action;
    }

    public List<Logistic> getLogisticList() {
        return logisticList;
    }

    public Title getTitle() {
        return titleObject;
    }

    public String getLabel() {
        return label;
    }

    public boolean isShowComplete() {
        return showComplete;
    }

    public void setShowComplete(boolean complete) {
        showComplete = complete;
    }
}
