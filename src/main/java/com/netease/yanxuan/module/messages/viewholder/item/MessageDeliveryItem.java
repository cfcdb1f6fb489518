/*
 * Wraps a MessageVO as list item view type 4. The id comes from the model's hashCode, or is 0 when
 * no model was passed.
 */
package com.netease.yanxuan.module.messages.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.messages.MessageVO;

public class MessageDeliveryItem implements ItemModel<MessageVO> {
    private MessageVO model;

    public MessageDeliveryItem(MessageVO model) {
        this.model = model;
    }

    @Override
    public MessageVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 4;
    }

    public int getId() {
        return model == null ? 0 : model.hashCode();
    }
}
