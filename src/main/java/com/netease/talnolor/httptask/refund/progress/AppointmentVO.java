/*
 * Holds a booked pickup appointment: the time text, address, contact name and mobile, all as plain
 * strings.
 */
package com.netease.talnolor.httptask.refund.progress;

import com.netease.libs.neimodel.BaseModel;

public class AppointmentVO extends BaseModel {

    /**
     * 客户预约上门时间，以文本形式传递
     */
    public String time;

    /**
     * 预约地址
     */
    public String address;

    /**
     * 联系人
     */
    public String name;

    /**
     * 联系人手机号
     */
    public String mobile;
}
