/*
 * Groups a SKU's service entries with one shared tip string.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class SkuServiceInfoVO extends BaseModel {
    public List<SkuServiceExtVO> serviceList;
    public String serviceTip;
}
