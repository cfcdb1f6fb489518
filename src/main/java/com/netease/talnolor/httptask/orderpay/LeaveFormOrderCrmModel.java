/*
 * Holds text for a dialog with left and right buttons, plus a pop id string, tips and an extra
 * JSON object.
 */
package com.netease.talnolor.httptask.orderpay;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

public class LeaveFormOrderCrmModel extends BaseModel {
    public String dialogContent;
    public String rightBtnContent;
    public String leftBtnContent;
    public String popIdStr;
    public JSONObject extra;
    public String tips;

}
