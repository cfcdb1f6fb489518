/*
 * Model of one category: its id, name and integer type, icon and banner images, two lists of
 * level-two categories, its groups and focus banners, a filter-tab flag and a front name.
 */
package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class YxSelfCategoryVO extends BaseModel {

    public long id;
    public String name;
    public int type;
    public String iconUrl;
    public String bannerUrl;
    public List<CategoryL2VO> subCategoryList;
    public List<CategoryL2VO> allSubCategoryList;
    public List<CategoryGroupVO> categoryGroupList;
    public List<CategoryBannerVO> focusBannerList;

    public boolean showFilterTab;
    public String frontName;

}
