/*
 * One page of a second-level category view: products with paging state, switches for the filter
 * and red-packet entry, the filter contents, and the category with its groups and banners.
 * localVirtualGroupId sits beside groupList as a plain id.
 */
package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;
import com.netease.yanxuan.module.category.viewholder.catel2banner.CategoryL2BannerVO;

import java.util.List;

/**
 * <p>
 * 小黄条二级分会场Model
 */
public class CategoryL2ItemModel extends BaseModel {
    public List<CategoryGroupVO> groupList; // second-level categories
    public long localVirtualGroupId;
    public List<CategoryItemVO> itemList;          // 商品列表
    public String itemIdsStr = "";                 // itemIdsStr：多个商品itemId
    public boolean hasMore;                        // 是否还有更多
    public boolean redPacketFlag;                  // 是否显示红包入口
    public boolean showFilter;                     // 是否显示过滤器
    public List<CommonFilterItemVO> filterList;    // 过滤器popLayer内容
    public CategoryL2VO category;
    public List<CategoryL2BannerVO> bannerList;
}
