/*
 * Right-hand cell of a save-money row, with a tag, body text and an example.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class SaveMoneyRightVO extends BaseModel {
    //标签文案：如：多买多省（省5～50）
    public String tag;
    //内容文案
    public String content;
    //举例文案
    public String example;
}
