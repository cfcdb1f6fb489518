/*
 * Holds one long serverTime value as a public field on top of BaseModel.
 */
package com.netease.talnolor.httptask.all;

import com.netease.libs.neimodel.BaseModel;

public class SeverTimeModel extends BaseModel {
    public long serverTime;
}
