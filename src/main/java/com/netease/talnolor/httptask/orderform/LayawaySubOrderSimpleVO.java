/*
 * Summary of one sub-order: its id, status text and delay text, a name prefix, a strike-through
 * flag and an int type.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

public class LayawaySubOrderSimpleVO extends BaseModel {

    public boolean crossOutFlag;
    public String delayDesc;
    public String prefixName;
    public String statusDesc;
    public long subOrderId;
    public int type;    // 1：正价商品    2：预售商品   3: 现货和预售商品

}
