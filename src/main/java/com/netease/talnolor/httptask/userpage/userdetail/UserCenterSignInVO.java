/*
 * Describes the sign-in entry: an icon, a button label, a jump url and a list of rich-text
 * segments for its content.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.talnolor.neimodel.ComplexTextVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

/**
 * desc : 签到入口
 */
public class UserCenterSignInVO extends BaseStatisticsModel {
    public String icon; // 签到图标
    public String button; // 按钮文案
    public String schemeUrl;
    public List<ComplexTextVO> content;
}
