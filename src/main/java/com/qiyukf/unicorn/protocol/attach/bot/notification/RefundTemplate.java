/*
 * Holds a refund_detail bot notification: a label, a list of extra strings and a State with a name
 * and a type. All values are strings kept as given, and the getters return them without defaults.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.unicorn.api2.msg.attachment.bot.notification.BotNotifyTemplateBase;
import com.qiyukf.unicorn.protocol.attach.AttachObject;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

@TmpId("refund_detail")
public class RefundTemplate extends BotNotifyTemplateBase {

    @AttachTag("label")
    public String label;

    /**
     * Read under the key list but exposed as getExtraList; it is null when never set.
     */
    @AttachTag("list")
    public List<String> extraList;

    @AttachTag("state")
    public State state;

    public List<String> getExtraList() {
        return extraList;
    }

    public String getLabel() {
        return label;
    }

    public State getState() {
        return state;
    }

    public static class State implements AttachObject {

        @AttachTag("name")
        public String name;

        @AttachTag("type")
        public String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
