/*
 * Holds the core shopping guide. Three entrances share the IndexCommonEntranceVO type,
 * timePurchase holds a TimePurchaseIndexVO2, and staffRcmdList holds DingBossRecommendVO post
 * entries.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.recommend.TimePurchaseIndexVO2;

import java.util.List;

/**
 * 新首页 核心导购组件
 */
public class IndexCoreShoppingGuideModuleVO extends BaseModel {

    public IndexCommonEntranceVO itemTop;
    public IndexCommonEntranceVO itemNew;
    public TimePurchaseIndexVO2 timePurchase;
    public IndexCommonEntranceVO saleCenter;

    public List<DingBossRecommendVO> staffRcmdList; // 版主帖子推荐
}
