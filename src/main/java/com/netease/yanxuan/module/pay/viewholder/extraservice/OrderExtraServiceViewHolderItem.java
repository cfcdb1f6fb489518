/*
 * Wraps one SkuServiceExtVO together with whether it is the first and the last of its group, flags
 * that OrderExtraServiceViewHolder turns into row margins; a group of one needs both flags true to
 * get 10 dp on both sides.
 */
package com.netease.yanxuan.module.pay.viewholder.extraservice;

import common.adapter.ItemModel;

import com.netease.talnolor.neimodel.SkuServiceExtVO;

public class OrderExtraServiceViewHolderItem implements ItemModel<SkuServiceExtVO> {
    private boolean isFirst;
    private boolean isLast;
    private SkuServiceExtVO model;

    public OrderExtraServiceViewHolderItem(SkuServiceExtVO model, boolean first, boolean last) {
        this.model = model;
        this.isFirst = first;
        this.isLast = last;
    }

    @Override
    public int getViewType() {
        return ExtraServiceView.ITEM_ORDER_EXTRA_SERVICE;
    }

    /**
     * A null model gives 0; otherwise the id follows the model's hashCode.
     */
    public int getId() {
        SkuServiceExtVO skuServiceExtVO = this.model;
        if (skuServiceExtVO == null) {
            return 0;
        }
        return skuServiceExtVO.hashCode();
    }

    @Override
    public SkuServiceExtVO getDataModel() {
        return this.model;
    }

    public boolean isFirst() {
        return this.isFirst;
    }

    public boolean isLast() {
        return this.isLast;
    }
}
