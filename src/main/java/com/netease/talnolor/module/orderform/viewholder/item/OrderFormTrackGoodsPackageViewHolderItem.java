/*
 * Wraps one PkgOrderSkuPairVO as a package-goods list row and hands that same object back through
 * getDataModel for binding.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.neimodel.PkgOrderSkuPairVO;

public class OrderFormTrackGoodsPackageViewHolderItem implements ItemModel<PkgOrderSkuPairVO> {

    private PkgOrderSkuPairVO mVo;

    public OrderFormTrackGoodsPackageViewHolderItem(PkgOrderSkuPairVO vo) {
        mVo = vo;
    }

    @Override
    public int getViewType() {
        return ViewItemType.VIEW_ITEM_TRACK_LOOK_GOODS_LIST;
    }

    public int getId() {
        // A null vo gives id 0. Otherwise the id is the vo's hashCode, which stays stable only
        // while the vo's hashed state does not change.
        return mVo == null ? 0 : mVo.hashCode();
    }

    @Override
    public PkgOrderSkuPairVO getDataModel() {
        return mVo;
    }
}
