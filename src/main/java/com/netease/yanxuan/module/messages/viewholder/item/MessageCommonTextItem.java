/*
 * Wraps a MessageVO as list item view type 6. getId uses the model's hashCode and falls back to 0
 * when the model is null.
 */
package com.netease.yanxuan.module.messages.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.messages.MessageVO;

public class MessageCommonTextItem implements ItemModel<MessageVO> {
    private MessageVO model;

    public MessageCommonTextItem(MessageVO model) {
        this.model = model;
    }

    @Override
    public MessageVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 6;
    }

    public int getId() {
        return model == null ? 0 : model.hashCode();
    }
}
