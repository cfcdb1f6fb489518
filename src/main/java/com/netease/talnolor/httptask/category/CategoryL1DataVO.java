package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.newrecommend.QuavoZaLabel;

import java.util.List;

/**
 * 一级类目实体-除去基本信息和焦点广告图
 */

public class CategoryL1DataVO extends BaseModel {
    // 二级类目列表，暂时未封装二级类目所属的一级类目
    public List<CategoryL2VO> categoryList;

    // 顶部的tab列表
    public List<CategoryL2VO> categoryTabList;

    // 榜单聚合入口模块
    public List<CategoryRcmdModuleVO> rcmdModuleList;

    // 广告位列表
    public List<CategoryBannerVO> bannerPicList;

    // 一级类目榜单聚合模块标题VO
    public CategoryPriceLimitModuleVO priceLimitModule;

    // 首页列表页组件化动态置顶-itemId集合
    public String itemIds;

    // 首页顶部会场入口(金刚位)
    public List<QuavoZaLabel> quavoZaList;

    // 通栏广告位
    public List<CategoryIndexShuntVO> shuntList;
}
