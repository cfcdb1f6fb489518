/*
 * Wraps one SuitItemVO as a suit list row with view type 1 and marks on it whether it is the last
 * row.
 */
package com.netease.yanxuan.module.goods.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.goods.SuitItemVO;

public class SuitItemViewHolderItem implements ItemModel<SuitItemVO> {
    private SuitItemVO itemModel;

    @Override
    public SuitItemVO getDataModel() {
        return itemModel;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    public int getId() {
        return itemModel.hashCode();
    }

    public SuitItemViewHolderItem(SuitItemVO itemModel, boolean isLast) {
        this.itemModel = itemModel;
        // Writes isLast onto the SuitItemVO object itself, so every holder of that object sees the
        // flag; a null item throws here.
        this.itemModel.isLast = isLast;
    }
}
