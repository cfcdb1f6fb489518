/*
 * Short user summary: ids, names, avatar, service and member levels, and month card flags;
 * serviceGroup is deprecated.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

public class UserInfoSimpleVO extends BaseModel {
    public String userId;
    public String nickname;
    public String avatar;
    public String userName;
    @Deprecated
    public long serviceGroup;
    public int serviceVipLevel;
    public int memberLevel;
    // 是否是vip客服
    public boolean vipCustomerService;
    public boolean superMc;
    public int superMcStatus;
}
