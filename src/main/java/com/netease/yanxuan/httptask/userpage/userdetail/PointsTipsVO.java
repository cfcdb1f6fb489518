/*
 * Holds the tip text, icons, link, attendance flag and entrance type, plus popup configuration
 * with a daily count and an interval.
 */
package com.netease.yanxuan.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.userpage.userdetail.SignPopInfoModel;

public class PointsTipsVO extends BaseModel {

    /**
     * Marked deprecated so uses draw a compiler warning; the field stays readable.
     */
    @Deprecated
    public String indexDesc; // 签到的文案，主要是签到得现金，如果在旧版本影响不大
    public String tips;    // 首条提示文案
    public String schemeUrl;  // 跳转url
    public String iconUrl;  // 图标 为空则不显示
    public String topIconUrl;  // 顶部提示图标
    /**
     * Held as a boolean, so true stands for signed in and false for not.
     */
    public boolean hasAttend; // 用户签到的状态,1表示签到，0表示未签到
    public int entranceType; // 入口类型，0是积分，1是签到得现金
    // 获取弹窗配置
    public SignPopInfoModel signPopInfo;
    // 单日弹窗次数
    public int popMaxCount;
    // 从负一屏回退到应用时弹窗的间隔位移
    public int popPeriod;
}
