/*
 * Groups an item line's service entries with a single tip string, both as public fields.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class SkuServiceInfoVO extends BaseModel {

    /**
     * 服务列表
     */
    public List<SkuServiceExtVO> serviceList;

    public String serviceTip;

}
