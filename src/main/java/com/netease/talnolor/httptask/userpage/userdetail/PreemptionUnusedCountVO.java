/*
 * Holds one int count, which is zero when it was never set.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

/**
 * description :未使用的优先购名额个数
 */

public class PreemptionUnusedCountVO extends BaseModel {
    public int count;
}
