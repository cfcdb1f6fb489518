/*
 * Display fields for one package: the expected shipping date, delay text and a strike-through
 * flag.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

public class LayawayPackageSimpleVO extends BaseModel {

    public boolean crossOutFlag;    //预计发货时间是否有横线
    public String delayDesc;    //延迟描述
    public String expectDeliveryDesc;    //预计发货时间

}
