/*
 * Describes the newcomer purchase entrance. It holds an entry picture and link, slideStr lines of
 * newcomer price text, a list of SimpleItemVO products and raw extra JSON. Like
 * BigPromotionFloorVO, it is typed on StatisticsPayloadData.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.talnolor.tangram.templates.customviews.datas.StatisticsPayloadData;

import java.util.List;

/**
 * 新手新品模块
 */
public class IndexRookiePurchaseEntranceVO extends BaseModel<StatisticsPayloadData> {

    public String schemeUrl;

    public String picUrl;

    public List<String> slideStr; // 新手价文案

    public List<SimpleItemVO> itemList;

    /**
     * Raw fastjson object, so its keys are read without a fixed schema.
     */
    public JSONObject extra;

}
