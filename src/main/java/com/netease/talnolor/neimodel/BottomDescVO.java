package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

/**
 * 订单底部描述信息
 */
public class BottomDescVO extends BaseModel {
    /**
     * icon
     */
    public String icon;
    /**
     * 底部描述信息
     */
    public String message;
}
