/*
 * Holds a detail_view bot notification built from CardTemplate types: a thumbnail shaped like a
 * card Group, and a Detail made of a label and a list of lists of left/right item pairs.
 * CardPopupTemplate reuses DetailItem for the same pair shape.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.unicorn.api2.msg.attachment.bot.notification.BotNotifyTemplateBase;
import com.qiyukf.unicorn.protocol.attach.AttachObject;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

@TmpId("detail_view")
public class CardDetailTemplate extends BotNotifyTemplateBase {

    @AttachTag("thumbnail")
    public CardTemplate.Group thumbnail;

    @AttachTag("detail")
    public Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public CardTemplate.Group getThumbnail() {
        return thumbnail;
    }

    public static class Detail implements AttachObject {

        @AttachTag("label")
        public String label;

        /**
         * Outer list of inner lists, where each inner element is one left/right pair.
         */
        @AttachTag("list")
        public List<List<DetailItem>> list;

        public String getLabel() {
            return label;
        }

        public List<List<DetailItem>> getList() {
            return list;
        }

        public static class DetailItem implements AttachObject {

            @AttachTag("left")
            public CardTemplate.CardItem left;

            @AttachTag("right")
            public CardTemplate.CardItem right;

            /**
             * Builds a new two-element array on every call, with left at index 0 and right at
             * index 1; a slot is null when that side was never set, so callers must check each
             * entry.
             */
            public CardTemplate.CardItem[] getCardItems() {
                return new CardTemplate.CardItem[]{left, right};
            }
        }
    }

}
