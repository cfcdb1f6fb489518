/*
 * Describes a value-added service protocol, with a name and description for its spmc entry and a
 * type that tells mainland from overseas.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

/**
 * 增值协议
 */

public class ServiceProtocolVO extends BaseModel {
    /**
     * Values for type: 0 is a mainland protocol and 1 is an overseas one.
     */
    public static final int MAINLAND_PROTOCOL = 0;
    public static final int OVERSEA_PROTOCOL = 1;


    public String spmcName;
    public String spmcDesc;
    public String name;
    //是否为海淘串码协议 或 大陆正常增值协议
    public int type;
}
