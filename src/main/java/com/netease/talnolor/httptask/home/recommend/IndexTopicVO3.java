/*
 * One topic card: numeric id, main and sub title, link, picture and price text. It is typed with
 * statistics payload data and carries extra JSON for tracking.
 */
package com.netease.talnolor.httptask.home.recommend;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.tangram.templates.customviews.datas.StatisticsPayloadData;

public class IndexTopicVO3 extends BaseModel<StatisticsPayloadData> {
    public long topicId;
    /*主标题*/
    public String title;
    /*副标题*/
    public String subTitle;
    /*直达URI*/
    public String schemeUrl;
    /*专题图*/
    public String picUrl;
    /*价格信息*/
    public String priceInfo;

    /*埋点打点*/
    public JSONObject extra;
}
