/*
 * Carries an entrance's description, jump URL, experiment type and bubble text. TYPE_CHECK_IN_CASH
 * names type value 1 for comparisons.
 */
package com.netease.yanxuan.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.userpage.userdetail.PointsBubbleVO;

public class PointsEntranceVO extends BaseModel {
    public static final int TYPE_CHECK_IN_CASH = 1; // 签到得现金

    public String centerDesc; // 会员中心现金描述
    public String schemeUrl; // 互动化跳转地址
    /**
     * A missing value leaves 0, the case the comment calls online.
     */
    public int type; // 实验结果类型，0为线上，1为签到得现金,类型在后续会不断添加
    public PointsBubbleVO bubble; // 气泡文案
}
