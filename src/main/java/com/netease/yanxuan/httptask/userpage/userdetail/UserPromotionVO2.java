/*
 * Holds one promotion slot's picture URL, jump URL, ordering number and a free-form fastjson
 * JSONObject of extra data.
 */
package com.netease.yanxuan.httptask.userpage.userdetail;

import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.statistics.BaseStatisticsModel;

public class UserPromotionVO2 extends BaseStatisticsModel {
    public String picUrl;
    public String schemeUrl;
    public int sequence;
    public JSONObject extra;
}
