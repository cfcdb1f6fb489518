/*
 * Describes a login prompt: type picks one of two prompt kinds, and force marks that the prompt
 * must be shown.
 */
package com.netease.talnolor.httptask.login;

import com.netease.libs.neimodel.BaseModel;

public class MobileLoginPopVO extends BaseModel {
    /**
     * 1 提示本次登陆手机号
     * 2 提示账号升级
     */
    public int type;

    //例如：使用本机号码/账号 ****** 登录
    public String aliasType;

    // true，需要显示提示
    public boolean force;

    public String uid;
}
