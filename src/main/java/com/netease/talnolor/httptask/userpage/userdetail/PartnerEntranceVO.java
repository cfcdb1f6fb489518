package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

/**
 * @description 推荐有奖相关
 */

public class PartnerEntranceVO extends BaseModel {
    /**
     * true:显示推荐有奖入口
     * false:不显示推荐有奖入口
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
