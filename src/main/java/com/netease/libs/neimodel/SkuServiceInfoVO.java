/*
 * Bundles a package description with a list of SKU service entries.
 */
package com.netease.libs.neimodel;

import java.util.List;

public class SkuServiceInfoVO extends BaseModel {
    public String serviceTip; //套餐描述
    public List<SkuServiceExtVO> serviceList; //商品服务列表
}
