/*
 * Holds a pair bot notification: a label and a nested list of left/right pairs that reuses
 * CardDetailTemplate.Detail.DetailItem, so each pair yields its two CardTemplate.CardItem values
 * through getCardItems.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.unicorn.api2.msg.attachment.bot.notification.BotNotifyTemplateBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

@TmpId("pair")
public class CardPopupTemplate extends BotNotifyTemplateBase {

    @AttachTag("label")
    public String label;

    @AttachTag("list")
    public List<List<CardDetailTemplate.Detail.DetailItem>> list;

    public String getLabel() {
        return label;
    }

    public List<List<CardDetailTemplate.Detail.DetailItem>> getList() {
        return list;
    }
}
