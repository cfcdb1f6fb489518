/*
 * Wraps a list of channel activity banners, each an IndexItemListModule1VO from the recommend
 * package.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.recommend.IndexItemListModule1VO;

import java.util.List;

/**
 * 新首页 频道坑位活动banner
 */
public class IndexCategoryActBannerVO extends BaseModel {

    public List<IndexItemListModule1VO> categoryActBannerList;

}
