/*
 * Describes one extra service sku by its id, name, short description and text for areas without
 * support.
 */
package com.netease.yanxuan.module.goods.view.specpanel.service.vo;

import com.netease.libs.neimodel.BaseModel;

public class ExtraServiceSkuVO extends BaseModel {
    public long extraServiceSkuId;
    public String name;
    public String simpleDesc;
    public String notSupportAreaDesc;
}
