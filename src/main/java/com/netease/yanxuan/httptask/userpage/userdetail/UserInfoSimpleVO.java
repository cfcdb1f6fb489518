/*
 * Holds a user's identity, level and superMc fields. Two helpers read superMcStatus with the same
 * codes as SuperMcEntranceVO's status checks.
 */
package com.netease.yanxuan.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

public class UserInfoSimpleVO extends BaseModel {
    public boolean vipCustomerService;//是否vip客服
    public String userId;
    public String userName;
    public int memberLevel; // 是否有服务权益
    public int serviceVipLevel; // 服务等级
    public String avatar;
    public String nickname;
    public int proLevel;
    public int superMcStatus;
    public boolean newUserGuideSwitch;
    /**
     * A separate flag from superMcStatus; neither helper below reads it.
     */
    public boolean superMc;
    @Deprecated
    public long serviceGroup;
    public boolean familyCard; //是否是家庭成员

    // 是否是付费超级会员
    public boolean isPaidSuper() {
        return superMcStatus == 3;
    }

    // 是否是超级会员
    public boolean isSuper() {
        // Status 3 passes both helpers, so every paid super user is also super; 1 and 11 are super
        // only.
        return superMcStatus == 1 || superMcStatus == 3 || superMcStatus == 11;
    }
}
