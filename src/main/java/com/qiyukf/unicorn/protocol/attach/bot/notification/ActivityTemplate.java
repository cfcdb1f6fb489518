/*
 * Holds a bot notification with template id active_page: text content, an image string and one
 * nested action with a label and a url. The getters return the stored fields directly, with no
 * defaults.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.unicorn.api2.msg.attachment.bot.notification.BotNotifyTemplateBase;
import com.qiyukf.unicorn.protocol.attach.AttachObject;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

@TmpId("active_page")
public class ActivityTemplate extends BotNotifyTemplateBase {

    @AttachTag("content")
    public String content;

    @AttachTag("img")
    public String img;

    /**
     * A single object, not a list; it is null when no action value was set.
     */
    @AttachTag("action")
    public Action action;

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public Action getAction() {
        return action;
    }

    public static class Action implements AttachObject {

        @AttachTag("label")
        public String label;

        @AttachTag("url")
        public String url;

        public String getLabel() {
            return label;
        }

        public String getUrl() {
            return url;
        }
    }
}
