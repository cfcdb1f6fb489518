/*
 * Top-tab data listing native first-level categories and H5 category pages side by side, with
 * new-item text and a newcomer flag.
 */
package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.H5FragmentInfo;

import java.util.List;

public class CategoryTabModel extends BaseModel {
    public List<CategoryL1VO> categoryList;
    public List<H5FragmentInfo> h5CategoryList;

    public String categoryNewItem;  // 顶tab上对应的新品文案
    public boolean freshmanFlag;    // 新人类目
}
