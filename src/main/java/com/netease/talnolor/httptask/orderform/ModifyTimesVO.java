/*
 * Boxed address modification count, initialized to 0 rather than null.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

/**
 * 地址修改次数VO
 *
 */
public class ModifyTimesVO extends BaseModel {
    public Integer modifyTimes = 0;
}
