/*
 * Keeps a contact's name and mobile as public fields, also reachable through getters and setters,
 * and both stay null until set.
 */
package com.netease.talnolor.httptask.refund.info;

import com.netease.libs.neimodel.BaseModel;

/**
 * The contact of an after-sale request: name and mobile.
 */
public class RefundContactVO extends BaseModel {

    public String name;

    public String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
