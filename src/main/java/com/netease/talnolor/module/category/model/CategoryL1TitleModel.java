/*
 * Pairs a category group with the first-level category it belongs to, as the content of the
 * category screen's top title. Both are fixed once constructed.
 */
package com.netease.talnolor.module.category.model;

import com.netease.talnolor.httptask.category.CategoryGroupVO;
import com.netease.talnolor.httptask.category.CategoryL1VO;

/**
 * 分类顶部文案包装类
 */
public class CategoryL1TitleModel {
    public final CategoryGroupVO groupV0;
    public final CategoryL1VO categoryL1VO;

    public CategoryL1TitleModel(CategoryGroupVO groupVo, CategoryL1VO categoryL1VO) {
        this.groupV0 = groupVo;
        this.categoryL1VO = categoryL1VO;
    }
}
