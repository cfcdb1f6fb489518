/*
 * Carries a promotion's title and type plus the popup text for submitting.
 */
package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;

public class SubmitAlertInfoBean extends BaseModel {
    //活动title
    public String promTitle;
    //弹窗文案
    public String reason;

    //活动类型
    public String promType;
}
