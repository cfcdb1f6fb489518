/*
 * One red envelope: price and name as text, start and end times as longs, an id, and two integer
 * type codes.
 */
package com.netease.talnolor.httptask.userpage.redenvelope;

import com.netease.libs.neimodel.BaseModel;

/**
 * @description 红包VO
 */

public class RedEnvelopeVO extends BaseModel {
    public String price;
    public String desc;
    public long endTime;
    public long startTime;
    public long id;
    public String name;
    public String timeDesc;
    public String tag;
    public int redEnvelopeType;
    public int type;


    // local state 本地变量
    public boolean isRefershFlag;
}
