/*
 * A reward description made of one title and a list of rule lines.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class RewardDescVO extends BaseModel {
    //标题
    public String title;
    //详细说明
    public List<String> ruleList;
}
