/*
 * Holds one row of up to two category items, left and right. Alongside them it keeps the category
 * id, the category and second-level names, the tab name and the left item's sequence. Fields are
 * filled through setters. A non-null left item also copies its categoryId into cateId, while
 * setting the right item leaves cateId unchanged.
 */
package com.netease.talnolor.module.category.model;

import com.netease.talnolor.httptask.category.CategoryItemVO;

public class CategoryGoodsModel {

    private String categoryName;
    private CategoryItemVO leftGood;
    private CategoryItemVO rightGood;
    private long cateId;
    private String tabName;
    private int leftSequen;
    private String secondCategoryName;
    /**
     * Public flag, false until a caller sets it.
     */
    public boolean isCardStyle = false;


    /**
     * A null left item clears leftGood but keeps the previous cateId, and a later setCateId call
     * overrides the copied id.
     */
    public void setLeftGood(CategoryItemVO leftGood) {
        this.leftGood = leftGood;
        if (leftGood != null) {
            setCateId(leftGood.categoryId);
        }
    }

    public long getCateId() {
        return cateId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public CategoryItemVO getLeftGood() {
        return leftGood;
    }

    public int getLeftSequen() {
        return leftSequen;
    }

    public CategoryItemVO getRightGood() {
        return rightGood;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public String getTabName() {
        return tabName;
    }

    public void setCateId(long cateId) {
        this.cateId = cateId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setLeftSequen(int leftSequen) {
        this.leftSequen = leftSequen;
    }

    public void setRightGood(CategoryItemVO rightGood) {
        this.rightGood = rightGood;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
