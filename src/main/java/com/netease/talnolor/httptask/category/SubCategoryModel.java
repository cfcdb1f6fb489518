/*
 * Wraps one first-level category behind a getter and setter. The value stays null until
 * setCategory stores one.
 */
package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;

/**
 * <pre>
 *
 * 子分类和二级分类相关数据
 * </pre>
 */
public class SubCategoryModel extends BaseModel {
    private CategoryL1VO category;

    public CategoryL1VO getCategory() {
        return category;
    }

    public void setCategory(CategoryL1VO category) {
        this.category = category;
    }
}
