/*
 * Holds the data of a bot notification whose template id is action_list: a label plus a list of
 * actions, each made of four string fields. Each field carries an AttachTag key, and the getters
 * return the fields as they stand, so any value never set stays null.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.unicorn.api2.msg.attachment.bot.notification.BotNotifyTemplateBase;
import com.qiyukf.unicorn.protocol.attach.AttachObject;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

@TmpId("action_list")
public class ActionListTemplate extends BotNotifyTemplateBase {

    @AttachTag("label")
    public String label;

    @AttachTag("list")
    public List<Action> actionList;

    public String getLabel() {
        return label;
    }

    public List<Action> getActionList() {
        return actionList;
    }

    /**
     * One entry of actionList; all four values are kept as plain strings, and params is not parsed
     * here.
     */
    public static class Action implements AttachObject {

        @AttachTag("p_name")
        public String p_name;

        @AttachTag("params")
        public String params;

        @AttachTag("target")
        public String target;

        @AttachTag("type")
        public String type;

        public String getP_name() {
            return p_name;
        }

        public String getParams() {
            return params;
        }

        public String getTarget() {
            return target;
        }

        public String getType() {
            return type;
        }
    }
}
