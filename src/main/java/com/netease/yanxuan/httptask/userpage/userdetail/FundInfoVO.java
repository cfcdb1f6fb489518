/*
 * Holds one fund entry's name, value text, target URL, toast, ordering number and red-dot flag as
 * public fields.
 */
package com.netease.yanxuan.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

public class FundInfoVO extends BaseModel {
    public int sequence;
    public int fundType;
    //0:表示没有小红点
    //1：表示有小红点
    public boolean redDot;
    public String targetUrl;
    public String fundName;
    public String fundValue;
    public String toast;
    public String popIdStr;
}
