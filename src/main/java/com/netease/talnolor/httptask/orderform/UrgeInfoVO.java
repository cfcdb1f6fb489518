/*
 * Holds three texts: an alert title, an alert description and the toast shown after success.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

public class UrgeInfoVO extends BaseModel{

    public String urgeAlertTitle;
    public String urgeAlertDesc;

    /**
     * 催单成功之后弹出的小弹框
     */
    public String toast;
}
