/*
 * Pairs an account suffix with a mobile number, both kept as private strings and read and written
 * only through their plain getters and setters.
 */
package com.netease.talnolor.httptask.login;

import com.netease.libs.neimodel.BaseModel;

public class MobileDomainModel extends BaseModel {

    /**
     * 账号后缀
     */
    private String domain;

    /**
     * 手机号
     */
    private String mobile;

    public String getDomain() {
        return domain;
    }

    public String getMobile() {
        return mobile;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
