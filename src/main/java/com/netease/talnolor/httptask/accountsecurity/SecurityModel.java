/*
 * Groups account security state as public fields: password-set flags, setup URL strings, payment
 * password and fingerprint flags, and the mobile number.
 */
package com.netease.talnolor.httptask.accountsecurity;

import com.netease.libs.neimodel.BaseModel;

public class SecurityModel extends BaseModel {

    public boolean mobilePassSet;//是否设置过密码
    public String  mobilePassSetUrl;//设置密码地址
    public boolean mobileBindV2Degrade;
    public boolean hasPayPassword;//是否有支付密码
    public boolean hasTouchId;//是否有支付指纹
    public String  emailPassSetUrl;
    public String  mobile;//手机号码

}
