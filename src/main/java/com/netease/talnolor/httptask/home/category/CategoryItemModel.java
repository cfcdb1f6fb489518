/*
 * Groups a category page: level-one info, banners, two category lists, items, a banner URL, a
 * sub-category type and a paging flag.
 */
package com.netease.talnolor.httptask.home.category;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryBannerVO;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO;
import com.netease.talnolor.httptask.category.CategoryL2VO;

import java.util.List;

/**
 * 首页品类Tab，商品列表
 */
public class CategoryItemModel extends BaseModel {
    public CategoryL1SimpleVO categoryL1Info;
    public List<CategoryBannerVO> bannerPic;
    public List<CategoryL2VO> categoryList;
    public List<CategoryL2VO> subCategoryList;
    public List<CategoryItemVO> itemList;
    public String bannerUrl;
    public int subCategoryType;
    /**
     * Starts true, so a response that never sets it still reports more pages; the flag in
     * CategoryItemV2Model starts false instead.
     */
    public boolean hasMore = true;
}
