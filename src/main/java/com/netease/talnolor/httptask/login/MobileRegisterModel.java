/*
 * Holds the result of a mobile registration or login: the displayed alias, user name and numeric
 * id, plus the follow-up prompt description in mobileLoginPop.
 */
package com.netease.talnolor.httptask.login;

import com.netease.libs.neimodel.BaseModel;

public class MobileRegisterModel extends BaseModel {
    /**
     * 账号显示名称
     */
    public String aliasSsn;

    /**
     * 用户名称
     */
    public String userName;

    /**
     * 用户id
     */
    public long userId;

    // 后续弹窗展示逻辑
    public MobileLoginPopVO mobileLoginPop;
}
