package com.netease.yanxuan.module.home.recommend.viewholder.item;

import support.kit.recycler.adapter.AdapterItem;

/**
 * Spacer row with no data. Every instance reports id 0 and a null model.
 */
public class TagSpaceViewHolderItem implements AdapterItem {
    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_TAG_SPACE_VIEW;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
