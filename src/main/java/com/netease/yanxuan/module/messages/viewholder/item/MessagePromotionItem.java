/*
 * Wraps a MessageVO as list item view type 3. getId returns the model's hashCode, or 0 if the
 * constructor got null.
 */
package com.netease.yanxuan.module.messages.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.messages.MessageVO;

public class MessagePromotionItem implements ItemModel<MessageVO> {
    private MessageVO model;

    public MessagePromotionItem(MessageVO model) {
        this.model = model;
    }

    @Override
    public MessageVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    public int getId() {
        return model == null ? 0 : model.hashCode();
    }
}
