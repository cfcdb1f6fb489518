/*
 * One entry of SpmcPrivilegeVO.privilegeItems, with an icon URL, a name and a short description.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class SpmcPrivilegeItemVO extends BaseModel {
    //图标url
    public String iconUrl;
    //名称
    public String name;
    //简短描述
    public String simpleDesc;
}
