/*
 * Pairs a mobile number with the mobileLoginPop object describing a possible pop-up.
 */
package com.netease.talnolor.httptask.login;

import com.netease.libs.neimodel.BaseModel;

/**
 * 校验手机号码是否需要弹窗
 */
public class MobileLoginCheckModel extends BaseModel {

    public MobileLoginPopVO mobileLoginPop;
    /**
     * 手机号码
     */
    public String mobile;

}
