/*
 * Groups a list of ExtraServiceInfoVO entries with one tip string; both are null until set.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class ItemServiceInfoVO extends BaseModel {
    public List<ExtraServiceInfoVO> serviceList; //服务商品的数据
    public String serviceTip;
}
