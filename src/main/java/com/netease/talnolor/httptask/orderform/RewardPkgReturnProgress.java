package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

/**
 * 奖励包裹退货进度
 */

public class RewardPkgReturnProgress extends BaseModel {
    /**
     * 退货进度文案
     */
    public String progressText;
    /**
     * 查看更多链接
     */
    public String targetUrl;
    /**
     * 查看更多链接文案
     */
    public String urlDesc;
}
