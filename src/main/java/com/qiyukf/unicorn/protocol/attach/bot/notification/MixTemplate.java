/*
 * Models a bot notification built from mixed parts. Each part is a MixItem whose type says how to
 * show it and whose detail object holds the rest. The item getters read label, url, params and
 * target straight from detail on every call, so nothing is cached or copied out.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import android.text.TextUtils;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.unicorn.api2.msg.attachment.bot.notification.BotNotifyTemplateBase;
import com.qiyukf.unicorn.protocol.attach.AttachObject;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

import org.json.JSONObject;

@TmpId("static_union")
public class MixTemplate extends BotNotifyTemplateBase {

    @AttachTag("unions")
    private List<MixItem> mixItemList;

    public List<MixItem> getMixItemList() {
        return mixItemList;
    }

    public static class MixItem implements AttachObject {

        @AttachTag("type")
        private String type;

        /**
         * Marked transient while still tagged, so Java serialization skips it even though it
         * carries the item's data.
         */
        @AttachTag("detail")
        private transient JSONObject detail;

        public boolean isImage() {
            return TextUtils.equals(type, "image");
        }

        public boolean isRichText() {
            return TextUtils.equals(type, "richText");
        }

        /**
         * A "link" item is a link only when detail's "type" is "url". With "block" it is a button
         * instead, and with any other value it is neither.
         */
        public boolean isLink() {
            return TextUtils.equals(type, "link") && TextUtils.equals(JSONHelper.getString(detail, "type"), "url");
        }

        public boolean isButton() {
            return TextUtils.equals(type, "link") && TextUtils.equals(JSONHelper.getString(detail, "type"), "block");
        }

        public String getLabel() {
            return JSONHelper.getString(detail, "label");
        }

        /**
         * Reads detail's "url" key whatever the item type.
         */
        public String getImage() {
            return JSONHelper.getString(detail, "url");
        }

        public String getParams() {
            return JSONHelper.getString(detail, "params");
        }

        public String getTarget() {
            return JSONHelper.getString(detail, "target");
        }
    }
}
