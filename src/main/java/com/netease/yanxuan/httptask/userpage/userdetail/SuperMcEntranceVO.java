/*
 * Holds an entrance's name, status text, link, open flag and status code. Two helpers turn the
 * status code into super and paid-super flags.
 */
package com.netease.yanxuan.httptask.userpage.userdetail;

import com.netease.talnolor.statistics.BaseStatisticsModel;

public class SuperMcEntranceVO extends BaseStatisticsModel {
    /*
     * 0-非会员
     * 1-超级会员
     * 2-入群
     * 3-有效
     * 4-客服
     * 5-超快退
     * 6-退出
     * 7-关闭
     * 8-客户长时间未处理退款到账
     * 9＝客户长时间未收货
     * 10＝客户忽略退款原因
     * 11=尊享卡
     */
    public String superMcName;
    public String statusDesc;
    public String jumpUrl;
    public boolean open;

    /**
     * Only codes 1, 3 and 11 are read by the helpers below; every other value makes both return
     * false.
     */
    public int status;
    // 是否展示礼品icon
    public boolean showGiftIcon;

    public boolean isPaidSuper() {
        return status == 3;
    }

    /**
     * Status 3 satisfies both helpers, so a paid super user is always super as well; 1 and 11 are
     * super but not paid.
     */
    public boolean isSuper() {
        return status == 1 || status == 3 || status == 11;
    }
}
