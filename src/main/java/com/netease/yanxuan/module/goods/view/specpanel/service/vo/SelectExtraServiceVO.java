/*
 * Pairs a sku id with the extra service sku ids chosen for it.
 */
package com.netease.yanxuan.module.goods.view.specpanel.service.vo;

import com.netease.libs.neimodel.BaseModel;

public class SelectExtraServiceVO extends BaseModel {
    public long skuId;
    /**
     * Unlike the long skuId, these ids sit in one String, not a list.
     */
    public String extraServiceSkuIds;
}
