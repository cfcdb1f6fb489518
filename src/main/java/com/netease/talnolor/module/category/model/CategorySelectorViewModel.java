/*
 * Pairs a color resource with a SelectorsViewModel in a BaseModel subclass; both are set at
 * construction but stay publicly writable.
 */
package com.netease.talnolor.module.category.model;

import androidx.annotation.ColorRes;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.selector.view.SelectorsViewModel;

/**
 * 分类页的选择器
 */
public class CategorySelectorViewModel extends BaseModel {
    /**
     * Expects a color resource id rather than an ARGB value, and the annotation lets lint flag a
     * mismatch.
     */
    @ColorRes
    public int color;
    public SelectorsViewModel selectorsViewModel;

    public CategorySelectorViewModel(@ColorRes int color, SelectorsViewModel selectorsViewModel) {
        this.color = color;
        this.selectorsViewModel = selectorsViewModel;
    }
}
