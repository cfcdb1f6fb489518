package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * spmc优惠详情
 */
public class SpmcPrivilegeVO extends BaseModel {
    //分组名
    public String groupName;
    //分组描述
    public String groupDescName;
    //明细
    public List<SpmcPrivilegeItemVO> privilegeItems;
}
