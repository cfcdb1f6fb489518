/*
 * Holds an unbinding flag with the mobile and mail values it applies to; the flag defaults to
 * false.
 */
package com.netease.talnolor.httptask.login;

import com.netease.libs.neimodel.BaseModel;

public class MobileUnbindingModel extends BaseModel {

    /**
     * 是否需要解绑
     */
    public boolean localNeedUnbindingMobile;

    /**
     * 手机号码
     */
    public String mobileNumber;

    /**
     * 邮箱
     */
    public String mailNumber;

}
