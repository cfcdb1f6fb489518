/*
 * Holds the top-level big promotion module: a list of BigPromotionFloorVO floors drawn over one
 * shared background image and color.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 大促
 */
public class IndexBigPromotionModuleV2 extends BaseModel {
    public List<BigPromotionFloorVO> floorList; // 楼层列表
    public String backgroundUrl; // 背景图
    public String backgroundColor;
}
