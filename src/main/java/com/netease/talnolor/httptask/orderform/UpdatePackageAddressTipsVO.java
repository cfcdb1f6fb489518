/*
 * Wraps a single public tips string on a BaseModel, with no logic.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

public class UpdatePackageAddressTipsVO extends BaseModel{
    public String tips;
}
