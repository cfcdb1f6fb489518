/*
 * Banner item for a savings area that extends the statistics base model rather than BaseModel. It
 * holds an integer layout type, display text and picture, a link, a member flag, a source id, an
 * order value, and a fastjson JSONObject of extra reporting fields.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.statistics.BaseStatisticsModel;

public class SpmcBannerVO extends BaseStatisticsModel {

    /**
     * 1 轮播banner  2 大图banner 3 小图banner
     */
    public int type;

    /**
     * 入口名称
     */
    public String label;

    /**
     * 图片url
     */
    public String picUrl;

    /**
     * 远端标记角标文案
     */
    public String tagDesc;

    /**
     * 跳转链接
     */
    public String schemeUrl;

    /**
     * 标题
     */
    public String title;
    /**
     * 小标题
     */
    public String subTitle;

    /**
     * 是否是月卡会员
     */
    public boolean isVipMember;

    /**
     * DOC活动ID
     */
    public int source;

    /**
     * 顺序
     */
    public int sequen;

    /**
     * DOC上报字段
     */
    public JSONObject extra;
}
