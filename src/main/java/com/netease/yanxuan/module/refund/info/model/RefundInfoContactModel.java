package com.netease.yanxuan.module.refund.info.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * The contact row of an after-sale form: phone number, name, and whether the user may edit them.
 */
public class RefundInfoContactModel extends BaseModel {
    private String phoneNum;
    private String name;
    private boolean editable = true;

    public RefundInfoContactModel() {
    }

    public RefundInfoContactModel(String phoneNum, String name, boolean editable) {
        this.phoneNum = phoneNum;
        this.name = name;
        this.editable = editable;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEditable() {
        return editable;
    }
}
