/*
 * Holds one overseas shipping option as a BaseModel with public fields and no logic. Money, weight
 * and timing are kept as text, the method and tracking values are integer codes, and selectFlag
 * marks the chosen option.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

public class OverseaFreightDetailVO extends BaseModel {

    /**
     * 目的地
     */
    public String destination;
    /**
     * 配送时间
     */
    public String deliveryTime;
    /**
     * 追踪信息
     */
    public int traceOption;
    /**
     * 价格
     */
    public String price;
    /**
     * 重量
     */
    public String weight;
    /**
     * 配送方式
     */
    public int deliveryMethod;
    /**
     * 配送方式描述
     */
    public String deliveryMethodDesc;
    /**
     * 配送说明
     */
    public String tip;
    /**
     * 是否为当前选中的配送方式
     */
    public boolean selectFlag;

}
