/*
 * Holds a card_layout bot notification and defines the card types other templates reuse. A card
 * has a label, a list of Group objects and an optional Action; each Group holds a list of lists of
 * CardItem plus its own Action, and each CardItem carries a type, value, color, alignment and an
 * int of style flags. CardDetailTemplate and CardPopupTemplate build on Group and CardItem, so
 * changing their fields changes those templates too.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.unicorn.api2.msg.attachment.bot.notification.BotNotifyTemplateBase;
import com.qiyukf.unicorn.protocol.attach.AttachObject;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

@TmpId("card_layout")
public class CardTemplate extends BotNotifyTemplateBase {

    @AttachTag("label")
    public String label;

    @AttachTag("list")
    public List<Group> groupList;

    @AttachTag("action")
    public Action action;

    public Action getAction() {
        return action;
    }

    public List<Group> getGroupList() {
        return groupList;
    }

    public String getLabel() {
        return label;
    }

    public static class Group implements AttachObject {

        @AttachTag("list")
        public List<List<CardItem>> list;

        @AttachTag("action")
        public Action action;

        public Action getAction() {
            return action;
        }

        public List<List<CardItem>> getList() {
            return list;
        }
    }

    /**
     * Behaviour attached to a card or a group. type is a free string and the TYPE_ constants list
     * the values known here, but nothing in this class checks that type matches one of them.
     */
    public static class Action implements AttachObject {

        public static final String TYPE_URL = "url";
        public static final String TYPE_FLOAT = "float";
        public static final String TYPE_MSG = "block";
        public static final String TYPE_POPUP = "popup";

        @AttachTag("type")
        public String type;

        @AttachTag("target")
        public String target;

        @AttachTag("label")
        public String label;

        @AttachTag("title")
        public String title;

        @AttachTag("params")
        public String params;

        public String getLabel() {
            return label;
        }

        public String getParams() {
            return params;
        }

        public String getTarget() {
            return target;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }

    public static class CardItem implements AttachObject {

        public static final String ALIGN_RIGHT = "right";
        public static final String ALIGN_CENTER = "center";
        public static final String ALIGN_LEFT = "left";

        public static final String TYPE_TEXT = "text";
        public static final String TYPE_IMG = "image";

        /**
         * Bit masks for flag, each on its own bit so they can be combined with OR; for example,
         * bold plus underline is 0x01 | 0x04 = 0x05.
         */
        public static final int FLAG_BOLD = 0x01;
        public static final int FLAG_ITALIC = 0x02;
        public static final int FLAG_UNDERLINE = 0x04;
        public static final int FLAG_SINGLE_LINE = 0x08;

        @AttachTag("type")
        public String type;

        @AttachTag("value")
        public String value;

        @AttachTag("color")
        public String color;

        @AttachTag("align")
        public String align;

        /**
         * A primitive int, so it is 0, meaning no flags, when never set.
         */
        @AttachTag("flag")
        public int flag;

        public String getAlign() {
            return align;
        }

        public String getColor() {
            return color;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        /**
         * True when any bit of f is also set in flag. With flag 0x05, hasFlag(FLAG_BOLD) gives 5 &
         * 1 = 1, so true, and hasFlag(FLAG_ITALIC) gives 5 & 2 = 0, so false. A combined mask
         * returns true if either bit is set, and hasFlag(0) is always false.
         */
        public boolean hasFlag(int f) {
            return (flag & f) != 0;
        }
    }
}
