/*
 * Describes one marketing entrance on the home page. type tells a market activity from a
 * crowdfunding one, and the crowdfunding details sit in the nested ZhongChouVO. It carries
 * statistics payload data through its BaseModel type parameter and keeps an extra JSON object for
 * tracking fields.
 */
package com.netease.talnolor.httptask.home.recommend;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.newrecommend.ZhongChouVO;
import com.netease.talnolor.tangram.templates.customviews.datas.StatisticsPayloadData;

/**
 * 首页营销分类入口
 */
public class IndexActivityEntranceVO extends BaseModel<StatisticsPayloadData> {
    //商品市场活动
    public static final int TYPE_MARKET = 0;
    //商品众筹活动
    public static final int TYPE_CROWD = 1;

    /**
     * Takes the values of TYPE_MARKET (0) or TYPE_CROWD (1) declared above; as a plain int,
     * nothing here rejects other values.
     */
    public int type;

    /*
    活动主标题
     */
    public String title;
    /*
    活动副标题
     */
    public String subTitle;
    /*
    直达URI
     */
    public String schemeUrl;
    /*
    商品原价
     */
    public String originPrice;
    /*
    商品活动价
     */
    public String activityPrice;
    /*
    活动图片
     */
    public String picUrl;
    /*
    底部背景
     */
    public String backgroundUrl;
    /*
    商品利益点
     */
    public String benefitSpot;

    /*
    商品标签
     */
    public String tag;

    /**
     * 埋点用，当做打点扩展字段使用
     */
    public JSONObject extra;

    /*
   众筹信息
    */
    public ZhongChouVO zhongChouInfo;
}
