/*
 * Holds an enable flag and a start time and an end time, both as longs.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class BookTimeHourRangeVO extends BaseModel {
    public boolean enable;
    public long startTime;
    public long endTime;
}
