package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

/**
 * @description 奖励领取入口相关
 */

public class RewardReceiveVO extends BaseModel {
    /**
     * true:显示入口
     * false:不显示入口
     */
    public boolean showEntrance;
    /**
     * 跳转scheme
     */
    public String schemeUrl;
    /**
     * 底部提示语
     */
    public String bottomTip;
}
