/*
 * Holds a member welfare module. type selects its kind, and title, link, countdown values and the
 * items list describe what is shown.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 新首页 超级会员福利
 */
public class SuperMemWelfareModuleVO extends BaseModel {
    // 1 秒杀 2 会员特价 3 限时免费试用
    public static final int TYPE_FLASH = 1;
    public static final int TYPE_MEMBER_PRICE = 2;
    public static final int TYPE_FREE_TRIAL = 3;

    /**
     * Compare this value with the TYPE_ constants above.
     */
    public int type;
    public String title;

    /**
     * The remaining times and endTime are plain longs.
     */
    public long startRemainTime;
    public long endRemainTime;
    public String schemeUrl;

    public long endTime;

    public List<SuperMemWelfareItemVO> items;

}
