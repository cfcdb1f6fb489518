/*
 * Holds the sign-in area bubble picture and the url opened when the bubble is tapped.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

/**
 * desc : 签到挂件
 */
public class SignPopInfoModel extends BaseModel {
    public String popPicUrl; // 签到区标注气泡
    public String jumpUrl; // 签到区标注气泡点击跳转
}
