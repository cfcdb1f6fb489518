/*
 * Plain holder of identity strings for an organisation and one of its members, with public fields
 * and no behaviour; every field defaults to null.
 */
package com.netease.talnolor.httptask.login;

import com.netease.libs.neimodel.BaseModel;

public class QYYLoginModel extends BaseModel {

    /**
     * 组织用户open id
     */
    public String account_openid;

    /**
     * 企业邮箱账号
     */
    public String email;

    /**
     * 员工昵称
     */
    public String nickname;

    /**
     * 组织open id
     */
    public String org_openid;

    /**
     * 员工id
     */
    public String uid;



}
