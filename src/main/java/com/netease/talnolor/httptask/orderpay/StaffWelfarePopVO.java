/*
 * Popup content held in OrderStaffWelfareVO.staffWelfarePop, with a title and tip text.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class StaffWelfarePopVO extends BaseModel {
    /**
     * 弹窗标题
     */
    public String title;
    /**
     * 弹窗tip内容
     */
    public String desc;
}
