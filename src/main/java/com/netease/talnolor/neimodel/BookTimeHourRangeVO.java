/*
 * Enabled flag plus start and end times of an hour booking range.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class BookTimeHourRangeVO extends BaseModel {
    public boolean enable;
    public long startTime;
    public long endTime;
}
