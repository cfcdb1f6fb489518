/*
 * Wraps a ChatKfContentWrapperVO as a chat list entry with the common response view type; getId
 * returns the wrapper's identity hash, so each new wrapper gets its own id even when it holds the
 * same content.
 */
package com.netease.libs.fennovik.ui.viewholder.item;

import com.netease.libs.aicustomer.ui.viewholder.ViewItemType;
import common.adapter.ItemModel;
import com.netease.libs.fennovik.net.model.ChatKfContentWrapperVO;

public class FennoVikResponseBaseItem implements ItemModel<ChatKfContentWrapperVO> {

    private ChatKfContentWrapperVO vo;

    public FennoVikResponseBaseItem(ChatKfContentWrapperVO vo) {
        this.vo = vo;
    }

    public int getId() {
        return hashCode();
    }

    @Override
    public ChatKfContentWrapperVO getDataModel() {
        return vo;
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_COMMON_RESPONSE;
    }

}
