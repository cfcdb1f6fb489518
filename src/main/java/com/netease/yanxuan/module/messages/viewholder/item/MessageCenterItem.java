/*
 * Wraps a MessageCenterVO as list item view type 1. The id is the model's hashCode, so equal
 * models give equal ids.
 */
package com.netease.yanxuan.module.messages.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.messages.MessageCenterVO;

public class MessageCenterItem implements ItemModel<MessageCenterVO> {
    private MessageCenterVO model;

    public MessageCenterItem(MessageCenterVO model) {
        this.model = model;
    }

    @Override
    public MessageCenterVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    public int getId() {
        return model.hashCode();
    }
}
