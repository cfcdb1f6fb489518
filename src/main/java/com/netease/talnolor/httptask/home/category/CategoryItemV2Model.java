/*
 * Holds a category page with category and sub-category lists, banners, filter options, items, a
 * sub-category type code and a paging flag.
 */
package com.netease.talnolor.httptask.home.category;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryBannerVO;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;

import java.util.List;

public class CategoryItemV2Model extends BaseModel {
    public List<CategoryL2VO> categoryList;
    public List<CategoryBannerVO> bannerPic;
    public List<CategoryL2VO> subCategoryList;
    public List<CommonFilterItemVO> filterList;
    public List<CategoryItemVO> itemList;
    /**
     * Defaults to false, unlike CategoryItemModel, so a response that omits it ends paging.
     */
    public boolean hasMore;
    public int subCategoryType;
}
