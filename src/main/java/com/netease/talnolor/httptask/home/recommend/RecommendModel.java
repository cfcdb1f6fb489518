/*
 * Top-level home recommendation data: the category version, a newcomer flag, focus images, service
 * descriptions, the floor modules (whose data stays raw JSON) and a festival entrance.
 */
package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class RecommendModel extends BaseModel {
    /*分类的版本号*/
    public String cateListVersion;
    /*是否是新用户*/
    public boolean freshmanFlag;

    /**
     * 焦点图
     */
    public List<IndexFocusVO> focusList;

    /*服务描述*/
    public List<PolicyDescVO> policyDescList;

    /*首页楼层*/
    public List<IndexModelVO> modelList;

    /*节日入口对象*/
    public SpecialDayEntranceVO specialDayEntrance;
}
