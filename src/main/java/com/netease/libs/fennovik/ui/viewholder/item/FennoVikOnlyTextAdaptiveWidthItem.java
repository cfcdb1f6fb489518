/*
 * Wraps a ChatKfContentWrapperVO as a chat list entry with the adaptive-width text-only view type;
 * its id is this wrapper's identity hash, not the content's, so two wrappers around one object get
 * different ids.
 */
package com.netease.libs.fennovik.ui.viewholder.item;

import com.netease.libs.aicustomer.ui.viewholder.ViewItemType;
import common.adapter.ItemModel;
import com.netease.libs.fennovik.net.model.ChatKfContentWrapperVO;

public class FennoVikOnlyTextAdaptiveWidthItem implements ItemModel<ChatKfContentWrapperVO> {

    private ChatKfContentWrapperVO vo;

    public FennoVikOnlyTextAdaptiveWidthItem(ChatKfContentWrapperVO vo) {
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
        return ViewItemType.ITEM_ONLY_TEXT_ADAPTIVE_WIDTH;
    }
}
