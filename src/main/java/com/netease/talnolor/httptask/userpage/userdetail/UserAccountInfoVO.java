/*
 * One linked account with a name, an icon, type codes and contact details; enableOpType holds one
 * of the four constants.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

public class UserAccountInfoVO extends BaseModel {
    public final static int TYPE_BIND = 1; // 可绑定
    public final static int TYPE_UNBIND = 2; // 可解绑
    public final static int TYPE_BIND_CHANGE = 3; // 可换绑
    public final static int UNENABLE = 0; // 不可操作类型
    public String aliasTypeName;
    public String aliasNickName;
    public String iconUrl;
    public boolean related;
    public int aliasType;
    public int frontGroupType;
    public String email; // aliasType为4时存在该字段
    /**
     * Starts as UNENABLE, so an object whose value is never assigned allows no operation.
     */
    public int enableOpType = UNENABLE;
    public String mobile; // aliasType为5时存在该字段
}
