/*
 * Describes one extra service in a cart by its sku id, its item id and a text description.
 */
package com.netease.yanxuan.module.goods.view.specpanel.service.vo;

import com.netease.libs.neimodel.BaseModel;

public class CartExtraServiceDetailVO extends BaseModel {
    public long extraServiceSkuId;
    public long extraServiceItemId;
    public String desc;
}
