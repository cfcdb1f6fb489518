package com.netease.libs.fennovik.ui.viewholder.item;

import common.adapter.ItemModel;
import com.netease.libs.fennovik.net.model.ChatKfContentWrapperVO;

public class FennoVikResponseBaseItem implements ItemModel<ChatKfContentWrapperVO> {

    private ChatKfContentWrapperVO vo;

    public FennoVikResponseBaseItem(ChatKfContentWrapperVO vo) {
        this.vo = vo;
    }

    public int getId() {
        // Id is per wrapper instance; two items over the same vo still get different ids.
        return hashCode();
    }

    @Override
    public ChatKfContentWrapperVO getDataModel() {
        return vo;
    }

    @Override
    public int getViewType() {
        return 5;
    }

}
