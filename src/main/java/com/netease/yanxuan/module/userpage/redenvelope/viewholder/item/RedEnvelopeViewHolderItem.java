/*
 * Wraps a RedEnvelopeItemVO as the item model for view type 241 and exposes it unchanged as the
 * data model.
 */
package com.netease.yanxuan.module.userpage.redenvelope.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.userpage.redenvelope.RedEnvelopeItemVO;

/**
 * 用来装饰RedEnvelopeItem
 *
 */
public class RedEnvelopeViewHolderItem implements ItemModel<RedEnvelopeItemVO> {

    private RedEnvelopeItemVO mModel;

    public RedEnvelopeViewHolderItem(RedEnvelopeItemVO ItemModel) {
        mModel = ItemModel;
    }

    @Override
    public int getViewType() {
        return 241;
    }

    public int getId() {
        // A null VO gets id 0; otherwise the id is the VO's own hashCode.
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public RedEnvelopeItemVO getDataModel() {
        return mModel;
    }
}
