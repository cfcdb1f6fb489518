/*
 * Carries a single service sku id for one cart item.
 */
package com.netease.yanxuan.module.goods.view.specpanel.service.servicepurchase;

import com.netease.libs.neimodel.BaseModel;

public class CartItemServiceVO extends BaseModel {
    public long serviceSkuId;
}
