/*
 * First-level category with its groups, the second-level tabs to show, the full second-level list
 * and its focus banners. subCategoryList and allSubCategoryList are separate lists of the same
 * type.
 */
package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * <pre>
 *
 * 一级分类详细信息数据vo
 * </pre>
 */
public class CategoryL1VO extends BaseModel {
    public List<CategoryGroupVO> categoryGroupList;     // 分类分组列表
    public List<CategoryL2VO> subCategoryList;          // 二级分类标签列表
    public String bannerUrl;                            // 分类顶部图
    public long id;                                     // id
    public String name;                                 // 标题名称
    public List<CategoryL2VO> allSubCategoryList;       // 所有二级分类列表；
    public String frontName;
    public List<CategoryBannerVO> focusBannerList;
}
