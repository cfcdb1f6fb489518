/*
 * Holds a bound command code, the numeric type of its source and a time value.
 */
package com.netease.talnolor.httptask.commandverify;

import com.netease.libs.neimodel.BaseModel;

/**
 * 类描述：被绑定的口令码
 */
public class CommandCodeBindVO extends BaseModel {
    //口令码
    public String commandCode;
    //口令码来源类型
    public int source;
    public long time;
}
