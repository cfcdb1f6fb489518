package com.netease.yanxuan.module.base.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * The getters and setters wrap the public fields without checks; an unset payMethod reads 0.
 */
public class StartPayParamsModel extends BaseModel {
    public String ewOrderId;
    public int payMethod;
    public String platformId;

    public String getEwOrderId() {
        return ewOrderId;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setEwOrderId(String ewOrderId) {
        this.ewOrderId = ewOrderId;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }
}
