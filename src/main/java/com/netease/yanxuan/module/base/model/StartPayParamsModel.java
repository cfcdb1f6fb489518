/*
 * Carries the parameters for starting a payment: an order id, a payment method code and a platform
 * id. For mini program payment it also carries the program's user name, path and type.
 */
package com.netease.yanxuan.module.base.model;

import com.netease.libs.neimodel.BaseModel;

public class StartPayParamsModel extends BaseModel {
    public String ewOrderId;
    public int payMethod;
    public String platformId;
    // 微信小程序支付（payMethod 75）打开的小程序
    public String miniProgramUserName;
    public String miniProgramPath;
    public int miniProgramType;

    public String getEwOrderId() {
        return ewOrderId;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getMiniProgramUserName() {
        return miniProgramUserName;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public int getMiniProgramType() {
        return miniProgramType;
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
