/*
 * Wraps one CustomShareItemVO as an adapter item of view type 1; getId returns this wrapper's
 * hashCode, which the class does not override.
 */
package com.netease.yanxuan.module.shoppingcart.share.viewholder;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.shoppingcart.share.viewmodel.CustomShareItemVO;

public class SpuCheckItem implements ItemModel<CustomShareItemVO> {

    public static final int TYPE = 1;

    private CustomShareItemVO customShareItemVO;

    public SpuCheckItem(CustomShareItemVO customShareItemVO) {
        this.customShareItemVO = customShareItemVO;
    }

    public int getId() {
        return hashCode();
    }

    @Override
    public int getViewType() {
        return TYPE;
    }

    @Override
    public CustomShareItemVO getDataModel() {
        return this.customShareItemVO;
    }
}
