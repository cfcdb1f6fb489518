/*
 * Records whether a service protocol has been agreed to, along with the ServiceProtocolVO it
 * refers to. The three constructors let a caller give neither value, only the agreement flag, or
 * both. Any value not given stays false or null.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class ProtocolModel extends BaseModel {

    private boolean isAgree;
    private ServiceProtocolVO protocolVO;

    public ProtocolModel() {
    }

    public ProtocolModel(boolean isAgree) {
        this.isAgree = isAgree;
    }

    public ProtocolModel(boolean isAgree, ServiceProtocolVO protocolVO) {
        this.isAgree = isAgree;
        this.protocolVO = protocolVO;
    }

    public ServiceProtocolVO getProtocolVO() {
        return protocolVO;
    }

    public boolean isAgree() {
        return isAgree;
    }

    public void setIsAgree(boolean isAgree) {
        this.isAgree = isAgree;
    }

    public void setProtocolVO(ServiceProtocolVO protocolVO) {
        this.protocolVO = protocolVO;
    }
}
