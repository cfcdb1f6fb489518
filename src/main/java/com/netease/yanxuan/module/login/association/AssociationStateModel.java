/*
 * Carries the user's account details and linking state, parsed from JSON in the launching Intent
 * and shown by the association fragment; status has three named values.
 */
package com.netease.yanxuan.module.login.association;

import com.netease.libs.neimodel.BaseModel;

public class AssociationStateModel extends BaseModel {
    public long userId;     // 用户 id
    public String userName; // 用户名
    public String avatar;   // 用户头像地址
    public String nickName; // 用户昵称
    public String mobile;   // 手机号
    public String aliasSsn; // ssn
    public boolean force;
    public boolean userFrequency;
    public boolean hasRegister;
    public int status;      // 关联状态

    public static final int STATUS_NO_NEED_BINDING = 0;
    public static final int STATUS_NEED_BINDING = 1;
    public static final int STATUS_SETTING_PHONE = 2;

}
