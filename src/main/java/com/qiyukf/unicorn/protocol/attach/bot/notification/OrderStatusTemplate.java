/*
 * Holds an order_status bot notification: a title, a label and a list of Action entries. Each
 * Action keeps type, style, valid_operation, params and target as plain strings; the template only
 * stores these values and exposes them through getters.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.unicorn.api2.msg.attachment.bot.notification.BotNotifyTemplateBase;
import com.qiyukf.unicorn.protocol.attach.AttachObject;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

@TmpId("order_status")
public class OrderStatusTemplate extends BotNotifyTemplateBase {

    @AttachTag("title")
    public String title;

    @AttachTag("label")
    public String label;

    /**
     * The key is list, while the field and getter are named actionList; the list is returned by
     * reference and is null if never set.
     */
    @AttachTag("list")
    public List<Action> actionList;

    public List<Action> getActionList() {
        return actionList;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Unlike CardTemplate.Action, this one has style and valid_operation but no label or title.
     */
    public static class Action implements AttachObject {

        @AttachTag("type")
        public String type;

        @AttachTag("style")
        public String style;

        @AttachTag("valid_operation")
        public String valid_operation;

        @AttachTag("params")
        public String params;

        @AttachTag("target")
        public String target;

        public String getParams() {
            return params;
        }

        public String getStyle() {
            return style;
        }

        public String getTarget() {
            return target;
        }

        public String getType() {
            return type;
        }

        public String getValid_operation() {
            return valid_operation;
        }
    }
}
