/*
 * One tag tile: id, name, picture and price text, a new-arrival flag, and statistics payload
 * typing plus extra JSON for tracking.
 */
package com.netease.talnolor.httptask.home.recommend;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.tangram.templates.customviews.datas.StatisticsPayloadData;

public class IndexManuTagVO2 extends BaseModel<StatisticsPayloadData> {
    public long tagId;
    public String name;
    public String picUrl;
    public String priceInfo;
    /*新品上市标志*/
    public boolean newOnShelf;

    /*埋点数据*/
    public JSONObject extra;
}
