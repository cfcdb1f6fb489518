/*
 * Carries just one extra service sku id, with none of CartExtraServiceDetailVO's other fields.
 */
package com.netease.yanxuan.module.goods.view.specpanel.service.vo;

import com.netease.libs.neimodel.BaseModel;

public class CartServiceDetailVO extends BaseModel {
    public long extraServiceSkuId;
}
