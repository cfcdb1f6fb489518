/*
 * Describes a business line by a type code, the product-line id sent in network requests, and the
 * name used for data points; ORIGINAL_BIZ, with type -2, no request id and the name "unknown",
 * serves as the default.
 */
package com.netease.epay.sdk.base.model;

public class EpayBiz {

    private final static int TYPE_ORIGINAL_BIZ = -2;

    public static EpayBiz ORIGINAL_BIZ = new EpayBiz(TYPE_ORIGINAL_BIZ, null, "unknown");

    public static final String FORGET_PWD_BIZ_VAL = "modifyPwd";
    public String epayNetReqVal; // 用于网络请求数据产品线id字段
    public String dataPointDesp; // epayform_show事件业务名 和 数据采集dataPoint业务名

    public int type = TYPE_ORIGINAL_BIZ;

    public EpayBiz(int type, String epayNetReqVal, String dataPointDesp) {
        this.type = type;
        this.epayNetReqVal = epayNetReqVal;
        this.dataPointDesp = dataPointDesp;
    }

    public String getDataPointDesp(){
        return dataPointDesp;
    }

    /**
     * When isSignForget is true, the request id becomes modifyPwd whatever this instance's own id
     * is.
     */
    public String getEpayNetReqVal(boolean isSignForget) {
        return isSignForget ? FORGET_PWD_BIZ_VAL : epayNetReqVal;
    }

    public int type() {
        return type;
    }
}
