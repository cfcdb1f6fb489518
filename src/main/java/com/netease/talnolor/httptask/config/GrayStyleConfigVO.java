/*
 * Model with an on/off flag and a remaining time for gray style.
 */
package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

public class GrayStyleConfigVO extends BaseModel {
    public boolean enable;
    public long remainTime;
}
