/*
 * Bundles an int status, a requiedName string and a list of CartExtraServiceDetailVO entries.
 */
package com.netease.yanxuan.module.goods.view.specpanel.service.vo;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class CartExtraServiceVO extends BaseModel {
    /**
     * A plain int; this class defines no named status values.
     */
    public int status;

    public String requiedName;

    public List<CartExtraServiceDetailVO> serviceDetails;
}
