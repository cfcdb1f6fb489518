/*
 * Plain holder for the data behind a sort and filter bar row: a color resource id and the
 * SelectorsViewModel holding the current sort and filter choices. The four-argument constructor
 * also carries a second-level category item model and a category group list. Both stay null when
 * the two-argument constructor is used, so code reading them must allow for null.
 */
package com.netease.yanxuan.module.category.model;

import androidx.annotation.ColorRes;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryGroupVO;
import com.netease.talnolor.httptask.category.CategoryL2ItemModel;
import com.netease.yanxuan.module.selector.view.SelectorsViewModel;

import java.util.List;

/**
 * 商品列表排序方式和过滤条件的viewModel
 */
public class CategorySelectorViewModel extends BaseModel {
    @ColorRes
    public int color;
    public SelectorsViewModel selectorsViewModel;
    public CategoryL2ItemModel categoryL2ItemModel;
    public List<CategoryGroupVO> categoryGroupList;

    public CategorySelectorViewModel(int color, SelectorsViewModel selectorsViewModel) {
        this.color = color;
        this.selectorsViewModel = selectorsViewModel;
    }

    public CategorySelectorViewModel(int color, SelectorsViewModel selectorsViewModel, CategoryL2ItemModel categoryL2ItemModel, List<CategoryGroupVO> categoryGroupList) {
        this.color = color;
        this.selectorsViewModel = selectorsViewModel;
        this.categoryL2ItemModel = categoryL2ItemModel;
        this.categoryGroupList = categoryGroupList;
    }
}
