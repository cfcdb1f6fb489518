/*
 * Data holder of a mobile string and a valid day string.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;

/**
 * 专属福利预约成功
 */
public class ManuSubscribeModel extends BaseModel {
    public String mobile;
    public String validDay;
}
