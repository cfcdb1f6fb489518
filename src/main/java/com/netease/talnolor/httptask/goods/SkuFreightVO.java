/*
 * Holds freight text for regular and vip buyers, a title, a type number and the related PolicyVO
 * entries.
 */
package com.netease.talnolor.httptask.goods;

import androidx.compose.runtime.Immutable;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

@Immutable
public class SkuFreightVO extends BaseModel {
    public int type;
    public String freightInfo;
    public String vipFreightInfo;
    public String title;
    public List<PolicyVO> policyList;
}
