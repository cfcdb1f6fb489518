/*
 * Models a mixed-reply bot notification: a label and a list of questions. Each question has its
 * own label, params, target, type and style strings, taken from the JSON keys named in its
 * AttachTag annotations. The class only holds and exposes these values and adds no parsing hook of
 * its own.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.unicorn.api2.msg.attachment.bot.notification.BotNotifyTemplateBase;
import com.qiyukf.unicorn.protocol.attach.AttachObject;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

@TmpId("mix_reply")
public class MixReplyTemplate extends BotNotifyTemplateBase {

    @AttachTag("label")
    private String label;

    /**
     * Tagged with the JSON key "list", not "questions".
     */
    @AttachTag("list")
    private List<MixReplyQuestion> questions;

    public static class MixReplyQuestion implements AttachObject {

        @AttachTag("label")
        private String label;

        @AttachTag("params")
        private String params;

        @AttachTag("target")
        private String target;

        @AttachTag("type")
        private String type;

        @AttachTag("style")
        private String style;

        public String getLabel() {
            return label;
        }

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
    }

    public String getLabel() {
        return label;
    }

    public List<MixReplyQuestion> getQuestions() {
        return questions;
    }
}
